/*
 * Collects a name, an ID card number and up to three pictures, checks them, and uploads them in
 * one background request. Tapping a picture area stores a slot number in which and builds a
 * single-pick picker. A result with request code 10607 is decoded, compressed for preview and its
 * path saved in the slot that which names. On submit, the text goes into stringMap and the chosen
 * files into images, and Asy posts both to "user/submitVefifyInfo". When the server replies with
 * code "0", the user held by MyApplication is updated with verify status 1 and the screen closes.
 */
package com.pj.myregistermain.activity.Main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.FilesAsyncTask;
import com.pj.myregistermain.tool.IdcardUtils;
import com.pj.myregistermain.tool.ImageCompression;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */
public class AouthenticationActivity extends FragmentActivity implements View.OnClickListener, FilesAsyncTask {
    /**
     * image1 and image2 preview the pictures picked through idcard1 and idcard2, image3 previews
     * the personal photo, and weichat_c is the toggle icon for isAcceptSpecialOrder.
     */
    private ImageView weichat_c, image1, image2, image3;
    private RelativeLayout idcard1, idcard2;
    private TextView textview_commit;
    private EditText name, idcard;
    /**
     * Slot (1, 2 or 3) that the next picker result fills; onClick sets it before building each
     * picker and onActivityResult reads it, so it must be set before the result arrives.
     */
    private int which = 1;
    /**
     * Paths of the picked files for slots 1, 2 and 3; each stays null until its slot is picked,
     * and submit checks them with TextUtils.isEmpty.
     */
    private String image1path1, image1path2, image1path3;
    private String nameStr, idcardStr;
    /**
     * Form fields sent with the upload under the keys "name", "idcard" and "isAcceptSpecialOrder".
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * Files for the upload under the keys "file1", "file2" and "file3", matching the three slots.
     */
    private Map<String, File> images = new HashMap<>();
    private ProgressDialog progressDialog;
    /**
     * Flipped by weichat_c and sent as the text "true" or "false"; when true, submitting without
     * any ID card side is rejected.
     */
    private boolean isAcceptSpecialOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        // Views must be found before setlistener attaches listeners to them.
        findview();
        setlistener();
    }

    private void findview() {
        idcard1 = (RelativeLayout) findViewById(R.id.idcard1);
        image1 = (ImageView) findViewById(R.id.image1);
        image3 = (ImageView) findViewById(R.id.image3);
        idcard2 = (RelativeLayout) findViewById(R.id.idcard2);
        image2 = (ImageView) findViewById(R.id.image2);
        textview_commit = (TextView) findViewById(R.id.textview_commit);
        name = (EditText) findViewById(R.id.name);
        idcard = (EditText) findViewById(R.id.idcard);
        weichat_c = (ImageView) findViewById(R.id.weichat_c);
    }

    private void setlistener() {
        idcard1.setOnClickListener(this);
        idcard2.setOnClickListener(this);
        textview_commit.setOnClickListener(this);
        weichat_c.setOnClickListener(this);
        image3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_commit:
                nameStr = name.getText().toString().trim();
                idcardStr = idcard.getText().toString().trim();
                // Checks run in a fixed order: name, ID number, number format, personal photo,
                // then the two ID sides. Only the first failing check shows a message.
                if (TextUtils.isEmpty(nameStr)) {
                    ToastUtils.showLong(getApplicationContext(), "请填写姓名！");
                } else if (TextUtils.isEmpty(idcardStr)) {
                    ToastUtils.showLong(getApplicationContext(), "请填写身份证号码！");
                } else {
                    boolean b = IdcardUtils.validateCard(idcardStr);
                    if (b) {
                        if (TextUtils.isEmpty(image1path3)) {
                            ToastUtils.showLong(getApplicationContext(), "请选择本人照片");
                        } else if (TextUtils.isEmpty(image1path1) && TextUtils.isEmpty(image1path2)) {
                            // accepting special orders requires both sides of the ID card
                            if (isAcceptSpecialOrder) {
                                ToastUtils.showLong(getApplicationContext(), "请上传身份证正反面！");
                            } else {
                                stringMap.put("name", nameStr);
                                stringMap.put("idcard", idcardStr);
                                // In this branch the flag is false, so the field is sent as
                                // "false".
                                stringMap.put("isAcceptSpecialOrder", isAcceptSpecialOrder + "");
                                if (!TextUtils.isEmpty(image1path3)) {
                                    images.put("file3", new File(image1path3));
                                }

                                // Indeterminate dialog that cannot be cancelled by the user; only
                                // Asy.onPostExecute dismisses it.
                                progressDialog = ProgressDialog.show(this, "", "", true, false);
                                new Asy().execute();
                            }
                        } else if (!TextUtils.isEmpty(image1path1) && !TextUtils.isEmpty(image1path2)) {
                            stringMap.put("name", nameStr);
                            stringMap.put("idcard", idcardStr);
                            stringMap.put("isAcceptSpecialOrder", isAcceptSpecialOrder + "");
                            if (!TextUtils.isEmpty(image1path3)) {
                                images.put("file3", new File(image1path3));
                            }
                            if (!TextUtils.isEmpty(image1path1)) {
                                images.put("file1", new File(image1path1));
                            }
                            if (!TextUtils.isEmpty(image1path2)) {
                                images.put("file2", new File(image1path2));
                            }

                            progressDialog = ProgressDialog.show(this, "", "", true, false);
                            new Asy().execute();
                        } else {
                            ToastUtils.showLong(getApplicationContext(), "请同时上传身份证正反面！");
                        }
                    } else {
                        ToastUtils.showLong(getApplicationContext(), "身份证号码不合法，请重新输入！");
                    }
                }
                break;
            case R.id.weichat_c:
                // The icon is set to the state the flag will have after the flip below.
                if (isAcceptSpecialOrder) {
                    weichat_c.setImageResource(R.mipmap.picture_w_unchick);
                } else {
                    weichat_c.setImageResource(R.mipmap.picture_order_checked);
                }
                isAcceptSpecialOrder = !isAcceptSpecialOrder ? true : false;
                break;
            case R.id.image3:
                // Slot 3 is the personal photo; the picker allows one picture, offers the camera,
                // and has no crop.
                which = 3;
                new PickConfig.Builder(this)
                        .maxPickSize(1)
                        .isneedcamera(true)
                        .spanCount(4)
                        .isneedcrop(false)
                        .isneedactionbar(false)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;
            case R.id.idcard1:
                which = 1;
                new PickConfig.Builder(this)
                        .maxPickSize(1)
                        .isneedcamera(true)
                        .spanCount(4)
                        .isneedcrop(false)
                        .isneedactionbar(false)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;
            case R.id.idcard2:
                which = 2;
                new PickConfig.Builder(this)
                        .maxPickSize(1)
                        .isneedcamera(true)
                        .spanCount(4)
                        .isneedcrop(false)
                        .isneedactionbar(false)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent or a result other than RESULT_OK leaves every slot unchanged.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 10607:

                        // Only the first path is used; the pickers are built with maxPickSize(1).
                        ArrayList<String> extra = data.getStringArrayListExtra("data");
                        if (extra.size() > 0) {
                            String  s = extra.get(0);

                            ContentResolver resolver = getContentResolver();

                            Bitmap bitmap = null;
                            try {
                                // If the file cannot be opened, the stack trace is printed and
                                // bitmap stays null.
                                bitmap = BitmapFactory.decodeStream(new FileInputStream(new File(s)));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The compressed bitmap is only for preview; the stored path still
                            // points at the full-size file that gets uploaded.
                            Bitmap mybitmapcom = ImageCompression.comp(bitmap);

                            // For example, which == 2 puts the preview into image2 and the path
                            // into image1path2; any other value stores nothing.
                            switch (which) {
                                case 1:
                                    image1.setImageBitmap(mybitmapcom);
                                    image1path1 = s;
                                    break;
                                case 2:
                                    image2.setImageBitmap(mybitmapcom);
                                    image1path2 = s;
                                    break;
                                case 3:
                                    image3.setImageBitmap(mybitmapcom);
                                    image1path3 = s;
                                    break;
                            }

                        }
                        break;
                }
            }

        }
    }

    /**
     * These FilesAsyncTask callbacks only log. The submit result is handled by Asy.onPostExecute.
     */
    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("sss", s);
        return null;
    }

    @Override
    public void onError(Throwable volleyError) {
        LogUtil.e("sss", volleyError.getMessage());

    }

    /**
     * Runs the multipart upload off the UI thread using the stringMap and images filled by
     * onClick, then handles the reply on the UI thread.
     */
    private class Asy extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String path = "user/submitVefifyInfo";
            OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
            // Blocks in the background until OkHttpFile returns the response text. The string
            // "error" is treated as failure in onPostExecute.
            return okHttpFile.load(path, stringMap, images, "files");
        }

        @Override
        protected void onPostExecute(String s) {
            LogUtil.e("ss",s);
            progressDialog.dismiss();
            // Failure result: show a retry message and stay on the screen so the user can submit
            // again.
            if ("error".equals(s)) {
                ToastUtils.showLong(getApplicationContext(), "提交验证失败，请稍后再试！");
            } else {
                Gson gson = new Gson();
                ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
                // Any code other than "0" is a rejection; the server's msg is shown, or a generic
                // retry text when msg is empty.
                if ("0".equals(objectReporse.getCode())) {
                    ToastUtils.showLong(getApplicationContext(), "提交验证成功！");
                    // The user from getUser_2 gets the submitted name and ID number and verify
                    // status 1, is written back with setUser, and then the activity finishes.
                    MyApplication myApplication = (MyApplication) AouthenticationActivity.this.getApplication();
                    User user = myApplication.getUser_2();
                    user.setName(nameStr);
                    user.setIdcard(idcardStr);
                    user.setVerifyStatus(1);
                    myApplication.setUser(user);
                    AouthenticationActivity.this.finish();
                } else {
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showLong(getApplicationContext(), "提交验证失败，请稍后再试");
                    } else {
                        ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                    }
                }
            }
            super.onPostExecute(s);
        }
    }
}
