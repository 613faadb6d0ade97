/*
 * Profile screen that shows the stored user's nickname, sex and avatar, and lets the user change
 * each. A name comes from an input dialog, a sex from a sex dialog, and an avatar from a gallery
 * or camera pick that is cropped square and compressed. Every change goes through updateUserInfo,
 * which sends a multipart POST with OkHttpFile. UpdateUserListener turns the result into a Handler
 * message, and handleMessage dismisses the progress dialog and either applies the new user or
 * shows an error toast. On success the user is saved in MyApplication and an Event.UserLogin is
 * posted on EventBus. This activity is registered for that event, so its onEvent refreshes the
 * views again, including the avatar.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityMyInfomationBinding;
import com.pj.myregistermain.dialog.InputDialog;
import com.pj.myregistermain.dialog.SexDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ImageCompression;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInformationActivity extends BaseActivity {
    private ActivityMyInfomationBinding binding;
    private User user;
    private SexDialog sexDialog;
    private InputDialog inputDialog;

    /**
     * AUTH_REAL_NAME is a request code checked in onActivityResult. UPDATE_COMPLETED and
     * UPDATE_ERROR are Handler message codes. They sit in different switches, so AUTH_REAL_NAME
     * and UPDATE_COMPLETED can both be 1 without clashing.
     */
    private static final int AUTH_REAL_NAME = 1;
    private static final int UPDATE_COMPLETED = 1;
    public static final int UPDATE_ERROR = 2;

    HttpUtils httpUtils;
    private Dialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_infomation);
        // Registered here and unregistered in onDestroy. While registered, onEvent receives every
        // Event.UserLogin, including the one dealUpdateSuccess posts.
        EventBus.getDefault().register(this);
        user = MyApplication.getInstance().getUser_2();
        init();
        // initView also creates progressDialog and httpUtils. updateUserInfo creates
        // progressDialog itself when no user was present here.
        if (user != null) {
            initView(user);
        }
    }

    private void init() {
        // The activity itself is the click listener; its onClick tells the three rows apart by
        // view id.
        binding.rlSexContainer.setOnClickListener(this);
        binding.rlNameContainer.setOnClickListener(this);
        binding.rlImageContainer.setOnClickListener(this);
        binding.setTitle("个人资料");
    }

    private void initView(User user) {
        progressDialog = DialogUtil.getLoadingDialog(this);
        // Falls back to the login name when there is no nickname.
        if (user.getNickName() == null) {
            binding.tvName.setText(user.getLoginName());
        } else {
            binding.tvName.setText(user.getNickName());
        }
        // Sex 0 shows as 男 and any other value as 女.
        String s = user.getSex() == 0 ? "男" : "女";
        binding.tvSex.setText(s);
        httpUtils = HttpUtils.getInstance(this);
        Glide.with(this).load(user.getAvatar()).into(binding.ivHeaderImg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_image_container:
                uploadImg();
                break;
            case R.id.rl_name_container:
                inputDialog = InputDialog.getDialog(this).isCancelable(true)
                        .setButtonText("提交").setContentHint("＊名字为汉字")
                        .setTitle("输入新的姓名");
                inputDialog.setOnInputDialogClick(new InputDialog.OnInputDialogClick() {
                    @Override
                    public void onBtnClick() {
                        String newName = inputDialog.getContent();
                        // An empty entry or a name over the limit shows a toast and leaves the
                        // dialog open; the dialog closes only after a request is sent.
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtils.showShort("名字不能为空");
                        } else {
                            if (checkNameRule(newName)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("nickname", newName);
                                // An empty file map sends a text-only update.
                                updateUserInfo(map, new HashMap<String, File>());
                                inputDialog.dismissDialog();
                            }
                        }
                    }
                });
                inputDialog.showDialog();
                break;
            case R.id.rl_sex_container:
                sexDialog = SexDialog.getDialog(this);
                sexDialog.setOnSelectedListener(new SexDialog.OnSelectedListener() {
                    @Override
                    public void getSex(int sex) {
                        Map<String, String> map = new HashMap<>();
                        // The chosen sex is sent as a string, for example "1".
                        map.put("sex", "" + sex);
                        updateUserInfo(map, new HashMap<String, File>());
                    }
                });
                sexDialog.showDialog();
                break;
        }
    }

    /**
     * Checks only the length: 20 characters pass and 21 are rejected with a toast. The characters
     * themselves are not checked against the hint.
     */
    private boolean checkNameRule(String name) {
        final int lenth = 20;
        if (name.length() > lenth) {
            ToastUtils.showShort(this, "昵称不能超过20个字");
            return false;
        } else {
            return true;
        }
    }



    /**
     * The request code passed to forResult must match the case in onActivityResult.
     */
    private void uploadImg() {
        //打开相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(true)// 是否裁剪
                .compress(true)
                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 压缩方式
                .withAspectRatio(1, 1)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and super.onActivityResult is also called only in
        // that case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // The picker is in single-selection mode with compression on, so the one
                    // result's compressed path is used.
                    String path = result.get(0).getCompressPath();
                    Bitmap mybitmapcom = ImageCompression.comp(path);
                    // The new avatar is shown as soon as it is picked, before the server confirms
                    // the upload.
                    binding.ivHeaderImg.setImageBitmap(mybitmapcom);
                    images = new HashMap<>();
                    images.put("file", new File(path));
                    updateUserInfo(new HashMap<String, String>(), images);
                    break;
                // Returning with this request code closes the profile screen.
                case AUTH_REAL_NAME:
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Holds the file map from the last avatar pick; updateUserInfo receives it as a parameter
     * rather than reading this field.
     */
    private Map<String, File> images;

    // 调用接口修改用户信息
    private void updateUserInfo(Map<String, String> params, Map<String, File> images) {
        // The dialog is null when onCreate found no user and skipped initView, so it is created
        // here.
        if (progressDialog == null) {
            progressDialog = DialogUtil.getLoadingDialog(this);
        }
        progressDialog.show();
        String path = "user/update";
        final OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
        // Text params and files go out in one multipart request under the field name file. The
        // listener keeps a reference to this activity so it can reach the handler.
        okHttpFile.loadPost(path, params, images, "file", new UpdateUserListener(this),"3");
    }

    /**
     * Does no UI work itself: every outcome is sent to the activity's handler as a message.
     */
    private static class UpdateUserListener implements OkHttpFile.UploadListener {
        MyInformationActivity activity;

        public UpdateUserListener(MyInformationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.e("sss", s);

            // A null body, the literal body "error" or a non-OK code all end in the same
            // UPDATE_ERROR message.
            if (s != null) {
                if (!s.equals("error")) {
                    Gson gson = new Gson();
                    ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
                    if (objectReporse.getCode() == Constants.CODE_OK) {
                        Gson gsonUser = new GsonBuilder().create();
                        // The body is parsed a second time, as UserReporse, to get the updated
                        // user out of object.
                        UserReporse userReporse = gsonUser.fromJson(s, UserReporse.class);
                        User user = userReporse.getObject();
                        Message msg = Message.obtain();
                        msg.what = UPDATE_COMPLETED;
                        msg.obj = user;
                        activity.handler.sendMessage(msg);
                    } else {
                        activity.handler.sendEmptyMessage(UPDATE_ERROR);
                    }
                } else {
                    activity.handler.sendEmptyMessage(UPDATE_ERROR);
                }
            } else {
                activity.handler.sendEmptyMessage(UPDATE_ERROR);
            }
        }

        @Override
        public void onError(String msg) {
            activity.handler.sendEmptyMessage(UPDATE_ERROR);
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there. Every
     * message dismisses the progress dialog first.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            switch (msg.what) {
                case UPDATE_COMPLETED:
                    User user = (User) msg.obj;
                    dealUpdateSuccess(user);
                    break;
                case UPDATE_ERROR:
                    dealError();
                    break;
            }
        }
    };

    private void dealError() {
        ToastUtils.showShort(this, "信息修改失败，请稍后再试");
    }

    /**
     * Shows the nickname directly, with no login-name fallback as in initView. The posted event
     * comes back to this activity's onEvent.
     */
    private void dealUpdateSuccess(User user) {
        MyApplication.getInstance().setUser(user);
        binding.tvName.setText(user.getNickName());
        String s = user.getSex() == 0 ? "男" : "女";
        binding.tvSex.setText(s);
        ToastUtils.showShort(this, "信息修改成功");
        EventBus.getDefault().post(new Event.UserLogin(user));
    }

    /**
     * Reads the user back from MyApplication, then reloads the avatar with the @!thumb suffix
     * added to its URL.
     */
    public void onEvent(Event.UserLogin event) {
        user = MyApplication.getInstance().getUser_2();
        binding.tvName.setText(user.getNickName());
        String s = user.getSex() == 0 ? "男" : "女";
        binding.tvSex.setText(s);
        Glide.with(this).load(user.getAvatar() + "@!thumb").into(binding.ivHeaderImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregisters from EventBus and then deletes the picker's cached files.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
