/*
 * Lets a user submit or cancel identity verification for one patient, who is passed in through the
 * "patient" intent extra. initView sets up the screen from two fields. The card type picks the
 * slots: 1 means ID card with front and back photos, any other value a single passport photo. The
 * status picks the actions: statuses 0 and 3 allow picking images and submitting, and status 1
 * allows only cancelling. Tapping an image slot records it in which and opens the picture
 * selector, and onActivityResult stores the chosen compressed path and shows a preview. Submit
 * uploads the files, and the listener reports back through handler, so the dialog, toast, events
 * and finish run on the main thread. Cancel posts a request and returns the updated patient as the
 * activity result.
 */
package com.pj.myregistermain.activity.personal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.PatientReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ImageCompression;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientVerifiedActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvCardNumber;
    private TextView imagePassport;
    private TextView imageIdcard1;
    private TextView imageIdCard2;
    private TextView submit;
    private ImageView ivExample;
    private LinearLayout id_card_container;

    /**
     * Patient being verified; read from the intent in onCreate and replaced by the server's copy
     * after a successful cancel or upload.
     */
    private Patient mPatient;
    /**
     * Loading dialog shown by uploadFile and dismissed only by dealSubmitSuccess or
     * dealSubmitError; the cancel request does not use it.
     */
    private Dialog progressDialog;
    HttpUtils httpUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_verified);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        imagePassport = (TextView) findViewById(R.id.image_passport);
        imageIdcard1 = (TextView) findViewById(R.id.image_id_card_1);
        imageIdCard2 = (TextView) findViewById(R.id.image_id_card_2);
        submit = (TextView) findViewById(R.id.submit);
        ivExample = (ImageView) findViewById(R.id.iv_example);
        id_card_container = (LinearLayout) findViewById(R.id.id_card_container);
        tvTitle = (TextView) findViewById(R.id.title);
        httpUtils = HttpUtils.getInstance(this);
        progressDialog = DialogUtil.getLoadingDialog(this);

        // Must be read before initView, which dereferences mPatient without a null check, so every
        // caller has to supply this extra, as both static launchers below do.
        mPatient = (Patient) getIntent().getSerializableExtra("patient");
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        tvTitle.setText("身份认证");
        tvName.setText(mPatient.getName());
        // Card type 1 keeps the two ID-card slots; any other value hides them and shows the
        // passport slot with the passport example image. The submit branch in onClick makes the
        // same split when deciding which photos are required.
        if (mPatient.getCardType() == 1) {
            tvCardNumber.setText(mPatient.getIdcard() + "(身份证)");
        } else {
            tvCardNumber.setText(mPatient.getIdcard() + "(护照)");
            id_card_container.setVisibility(View.GONE);
            imagePassport.setVisibility(View.VISIBLE);
            ivExample.setBackgroundResource(R.drawable.patient_verified_passport_example);
        }
        // Status sets the button label and the click wiring: 0 (submit for review) and 3
        // (verification failed) allow picking photos and submitting, 1 (under review) only allows
        // cancelling and shows the stored photos, and 2 (verified) attaches no listener to submit.
        // Any other value keeps the layout's label and leaves submit without a listener.
        switch (mPatient.getStatus()) {
            case 0:
                submit.setText("提交审核");
                canSubmitListener();
                break;
            case 1:
                // onClick tells cancel from submit by comparing the button text with this exact
                // string, so the two literals must stay identical.
                submit.setText("取消审核");
                submit.setOnClickListener(this);
                imageIdcard1.setClickable(false);
                imageIdCard2.setClickable(false);
                showCard();
                break;
            case 2:
                submit.setText("已认证");
                imageIdcard1.setClickable(false);
                imageIdCard2.setClickable(false);
                showCard();
                break;
            case 3:
                submit.setText("认证失败");
                canSubmitListener();
                break;
        }
    }

    private void canSubmitListener() {
        submit.setOnClickListener(this);
        imagePassport.setOnClickListener(this);
        imageIdcard1.setOnClickListener(this);
        imageIdCard2.setOnClickListener(this);
    }

    /**
     * Each stored image URL is loaded by Glide into the matching slot's background, and a slot is
     * skipped when the certification info is null or its URL is empty. The placeholder text is
     * cleared at once, before the image arrives, so a slow load leaves the slot without its label.
     */
    private void showCard() {
        if (mPatient.getCertificationInfo() != null && !StringUtils.isEmpty(mPatient.getCertificationInfo().getIdcardFrontImg())) {
            Glide.with(this).load(mPatient.getCertificationInfo().getIdcardFrontImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imageIdcard1.setBackgroundDrawable(resource.getCurrent());
                }
            });
            imageIdcard1.setText("");
        }
        if (mPatient.getCertificationInfo() != null && !StringUtils.isEmpty(mPatient.getCertificationInfo().getIdcardBackImg())) {
            Glide.with(this).load(mPatient.getCertificationInfo().getIdcardBackImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imageIdCard2.setBackgroundDrawable(resource.getCurrent());
                }
            });
            imageIdCard2.setText("");
        }
        if (mPatient.getCertificationInfo() != null && !StringUtils.isEmpty(mPatient.getCertificationInfo().getPassportImg())) {
            Glide.with(this).load(mPatient.getCertificationInfo().getPassportImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    imagePassport.setBackgroundDrawable(resource.getCurrent());
                }
            });
            imagePassport.setText("");
        }
    }


    /**
     * Both launchers store the patient under the key that onCreate reads. Use this one when the
     * caller needs the updated patient back, which the cancel path returns as RESULT_OK under the
     * same key.
     */
    public static void startActivityForResult(Activity activity, Patient object, int requestCode) {
        Intent intent = new Intent(activity, PatientVerifiedActivity.class);
        intent.putExtra("patient", object);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, Patient object) {
        Intent intent = new Intent(activity, PatientVerifiedActivity.class);
        intent.putExtra("patient", object);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (submit.getText().equals("取消审核")) {
                    cancelVerified();
                    break;
                }
                // The patient id goes in as a text part. The photo parts are named file1 for the
                // passport and file2 and file3 for the ID front and back.
                Map<String, File> images = new HashMap<>();
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("", mPatient.getId() + "");
                if (mPatient.getCardType() == 1) {
                    // Both ID sides are required, and a missing one shows a toast and uploads
                    // nothing. The paths are set only in onActivityResult, so they stay null until
                    // a photo is picked for that slot.
                    if (StringUtils.isEmpty(imageIdCardPath1) || StringUtils.isEmpty(imageIdCardPath2)) {
                        ToastUtils.showShort(PatientVerifiedActivity.this, "请上传身份证正反面照片");
                        return;
                    }
                    images.put("file2", new File(imageIdCardPath1));
                    images.put("file3", new File(imageIdCardPath2));
                } else {
                    if (StringUtils.isEmpty(imagePassportPath)) {
                        ToastUtils.showShort(PatientVerifiedActivity.this, "请上传护照正面照");
                        return;
                    }
                    images.put("file1", new File(imagePassportPath));
                }
                uploadFile(stringMap, images);
                break;
            case R.id.image_passport:
                // which records the tapped slot (0 passport, 1 ID front, 2 ID back), so
                // onActivityResult knows where the returned picture belongs; the selector result
                // itself carries no slot.
                which = 0;
                openImageSelector();
                break;
            case R.id.image_id_card_1:
                which = 1;
                openImageSelector();
                break;
            case R.id.image_id_card_2:
                which = 2;
                openImageSelector();
                break;
        }
    }

    /**
     * Handles the cancel response. On CODE_OK it swaps in the server's patient, broadcasts it on
     * EventBus, returns it as RESULT_OK under the "patient" key and closes the screen. Any other
     * code, or a network error, only shows a retry toast and leaves the screen as it was.
     */
    private static class CancelRealNameAuth implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            // Dates in the cancel response are parsed with this pattern; the upload listener's
            // Gson sets no date format.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            PatientReporse objectReporse = gson.fromJson(s, PatientReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort(activity, "认证申请已取消");
                activity.mPatient = objectReporse.getObject();
                EventBus.getDefault().post(activity.mPatient);
                Intent intent = new Intent();
                intent.putExtra("patient", activity.mPatient);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                ToastUtils.showShort(activity, "请求失败稍后再试");
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort(activity, "请求失败稍后再试");
        }

        PatientVerifiedActivity activity;

        public CancelRealNameAuth(PatientVerifiedActivity activity) {
            this.activity = activity;
        }
    }


    /**
     * The patient id is sent both in the URL path and as the form field "id". No loading dialog is
     * shown for this request.
     */
    private void cancelVerified() {
        String url = "patient/" + mPatient.getId() + "/cancelRealnameAuth";
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mPatient.getId()));
        httpUtils.loadPostByHeader(url, map, new CancelRealNameAuth(this));
    }

    /**
     * Local paths of the compressed photos picked for each slot. They stay null until a photo is
     * picked, and submit uploads these files, not the preview bitmaps.
     */
    private String imageIdCardPath1;
    private String imageIdCardPath2;
    private String imagePassportPath;
    private int which;

    /**
     * Last selector result, passed back through selectionMedia so the gallery opens with that
     * image preselected. All three slots share it, so opening another slot preselects the picture
     * chosen for the previous one.
     */
    private List<LocalMedia> list1 = new ArrayList<>();

    //打开图片选择器
    private void openImageSelector() {
        // The request code has to match the check in onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如果单独开启了压缩,则压缩后的图片将会更加小
                .compress(true)// 是否压缩 true or false
                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(list1)// 是否传入已选图片 List<LocalMedia> list
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Shows the loading dialog, which only the handler messages dismiss, then posts the text parts
     * and files to the patient's submitRealnameAuth endpoint.
     */
    private void uploadFile(Map<String, String> stringMap, Map<String, File> images) {
        progressDialog.show();
        String path = "patient/" + mPatient.getId() + "/submitRealnameAuth";

        OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
        okHttpFile.loadPost(path, stringMap, images, "files", new UploadListener(PatientVerifiedActivity.this), "3");
    }

    /**
     * Inner listener. It writes the outer mPatient directly but signals through activity.handler,
     * so the UI work runs on the handler's thread rather than on the thread that delivers the
     * upload callback.
     */
    private class UploadListener implements OkHttpFile.UploadListener {
        PatientVerifiedActivity activity;

        public UploadListener(PatientVerifiedActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String string) {
            PatientReporse objectReporse = null;
            try {
                Gson gson = new GsonBuilder().create();
                objectReporse = gson.fromJson(string, PatientReporse.class);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // On CODE_OK the returned patient is marked status 1 (under review) before the
                // completion message is sent; a null response or any other code becomes
                // UPLOAD_ERROR.
                if (objectReporse != null && objectReporse.getCode() == Constants.CODE_OK) {
                    mPatient = objectReporse.getObject();
                    mPatient.setStatus(1);
                    activity.handler.sendEmptyMessage(UPLOAD_COMPLETED);
                } else {
                    activity.handler.sendEmptyMessage(UPLOAD_ERROR);
                }
            }
        }

        @Override
        public void onError(String paramString) {
            activity.handler.sendEmptyMessage(UPLOAD_ERROR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled picker and other request codes; a non-empty result replaces list1
        // for the next opening.
        if (data != null && resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                list1 = PictureSelector.obtainMultipleResult(data);
                if (list1.size() > 0) {
                    // Takes the compressed file, since the selector was opened with
                    // compress(true). Submit later uploads this same path, while comp only
                    // produces the preview bitmap.
                    String path = list1.get(0).getCompressPath();
                    Bitmap mybitmapcom = ImageCompression.comp(path);
                    switch (which) {
                        case 0:
                            setImageBackgroud(imagePassport, mybitmapcom);
                            imagePassportPath = path;
                            break;
                        case 1:
                            imageIdCardPath1 = path;
                            setImageBackgroud(imageIdcard1, mybitmapcom);
                            break;
                        case 2:
                            imageIdCardPath2 = path;
                            setImageBackgroud(imageIdCard2, mybitmapcom);
                            break;
                    }
                }
            } catch (Exception e) {
                // A failure while reading or decoding the result, before the switch, is printed
                // and dropped, and the slot keeps its earlier path and preview.
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the bitmap in the slot's background, using setBackground on API 16 and up and
     * setBackgroundDrawable below that. It then clears the placeholder text so the label doesn't
     * draw over the photo.
     */
    private void setImageBackgroud(TextView image, Bitmap mybitmapcom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundV16Plus(image, mybitmapcom);
        } else {
            setBackgroundV16Minus(image, mybitmapcom);
        }
        image.setText("");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setBackgroundV16Plus(View view, Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    private void setBackgroundV16Minus(View view, Bitmap bitmap) {
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Message codes that the upload listener sends to handler.
     */
    private static final int UPLOAD_COMPLETED = 0;
    private static final int UPLOAD_ERROR = 1;
    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * the main thread. handleMessage therefore runs there, whatever thread the upload callback
     * uses.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_COMPLETED:
                    dealSubmitSuccess();
                    break;
                case UPLOAD_ERROR:
                    dealSubmitError();
                    break;
            }
        }
    };

    private void dealSubmitError() {
        // Dismisses the dialog shown in uploadFile and keeps the screen open, so the user can
        // submit again.
        progressDialog.dismiss();
        ToastUtils.showShort(this, "请求失败，稍后再试");
    }

    /**
     * The family list refreshes on OnFamilyMemberInfoChange, the member's detail screen on
     * PatientVertified. Unlike cancel, this path sets no activity result.
     */
    private void dealSubmitSuccess() {
        // The listener has already updated mPatient, but neither event posted below carries it;
        // both are built with no arguments.
        progressDialog.dismiss();
        ToastUtils.showShort(this, "提交成功");
        Event.OnFamilyMemberInfoChange patientVertified = new Event.OnFamilyMemberInfoChange();
        EventBus.getDefault().post(patientVertified);
        EventBus.getDefault().post(new Event.PatientVertified());
        finish();
    }
}
