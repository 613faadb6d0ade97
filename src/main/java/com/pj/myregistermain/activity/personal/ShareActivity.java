/*
 * Shows the signed-in user's own invite code and a QR image built from it, and lets the user copy
 * the code, share it through OnekeyShare, or submit someone else's referrer code to the server.
 * The QR image is cached as a JPEG in the app's file directory, and its file name is built from
 * the code displayed on screen. If that file exists it is shown directly; otherwise a background
 * thread writes it and the UI thread then displays it. A submitted code goes out through HttpUtils
 * with PostInviteCode as the callback, which closes the shared loading dialog and reports the
 * server result. ShareSDK is initialized when the activity is created and stopped when it is
 * destroyed.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogSelfCode;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.QRCodeUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享
 */

public class ShareActivity extends BaseActivity implements View.OnClickListener ,View.OnLongClickListener{
    private Context mContext;
    private String code = "";
    private TextView selfCode; //我的邀请码
    private TextView goShare; //分享注册

    private TextView inputInviteCode; //输入邀请码

    private DialogSelfCode dialog;
    private HttpUtils httpUtils;
    private Dialog loadingDialog;
    /**
     * Request parameters, reused across submissions; the only key, referrercode, is overwritten on
     * each submit.
     */
    private Map<String,String> map;
    /**
     * A single callback instance, created in init and shared by every submission.
     */
    private PostInviteCode postInviteCode;
    private ImageView shareImg;//二维码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        mContext = this;
        init();


    }

    private void init(){

        selfCode = (TextView)findViewById(R.id.self_invite_code);
        goShare = (TextView)findViewById(R.id.go_share);
        goShare.setOnClickListener(this);
        inputInviteCode = (TextView)findViewById(R.id.input_invite_code);
        inputInviteCode.setOnClickListener(this);
        shareImg = (ImageView)findViewById(R.id.share_img);
        shareImg.setOnLongClickListener(this);

        User user = MyApplication.getInstance().getUser_2();

        // With no user or an empty code the label is blank, so the QR cache file becomes
        // "QRImage_.jpg".
        if(user != null && !TextUtils.isEmpty(user.getSelfcode())){
            selfCode.setText(user.getSelfcode());
        }else{
            selfCode.setText("");
        }
        map = new HashMap<String, String>();
        postInviteCode = new PostInviteCode(this);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        httpUtils = HttpUtils.getInstance(this);

        selfCode.setOnClickListener(this);
        selfCode.setOnLongClickListener(this);
        // Must run after the label is filled, because getQRCode and getQRCodeFile take the file
        // name from the label text.
        getQRCode();
    }

    private void getQRCode(){
        // For example, root "/data/files" and code "AB12" give "/data/files/QRImage_AB12.jpg".
        final String filePath = getFileRoot(this) + "/QRImage_" + selfCode.getText() + ".jpg";
        final User user = MyApplication.getInstance().getUser_2();
        if(user == null){
            return;
        }

        // A null result means the file is missing or cannot be decoded, so a new 300x300 image
        // with the app icon in the centre is generated and written to filePath.
        if(getQRCodeFile() == null){
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The QR content is the value of entry 14 in the system parameter list,
                    // followed by "?type=1;data=" and the user's own code; the list must hold at
                    // least 15 entries; the user is read before the thread starts and is not
                    // null here.
                    boolean success = QRCodeUtil.createQRImage(MyApplication.getInstance().getSysParameterList().get(14).getValue() + "?type=1;data="+ user.getSelfcode(), 300, 300,
                            BitmapFactory.decodeResource(ShareActivity.this.getResources(), R.mipmap.icon),filePath);
                    if(success){
                        // The bitmap is decoded on the worker thread's behalf but set on the main
                        // thread, since views may only be changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareImg.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            }
                        });

                    }
                }
            }).start();



        }else{
            shareImg.setImageBitmap(getQRCodeFile());
        }

    }

    private Bitmap getQRCodeFile(){
        // Must build the same path as getQRCode, or the cached image is never found and a new one
        // is generated each time.
        return BitmapFactory.decodeFile(getFileRoot(this) + "/QRImage_" + selfCode.getText() + ".jpg");
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_share://注册

               showShare();

                break;
            case R.id.input_invite_code: //输入邀请码

                inputInviteCode();
                break;

            case R.id.self_invite_code:
                // A plain tap only hints that a long press copies the code; the copy happens in
                // onLongClick.
                ToastUtils.showShort(this,"长按复制");
                break;

        }
    }

    /**
     * 输入邀请码
     */
    private void inputInviteCode(){


        // A new dialog is built on each tap, so no earlier input carries over.
        dialog = new DialogSelfCode(this,R.style.dialog_style);
        dialog.setCustomDialog();
        final EditText editText = dialog.getEditText();

        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Input that is blank after trimming is rejected with a toast, and no request is
                // sent.
                if(TextUtils.isEmpty(editText.getText().toString().trim())){

                    ToastUtils.showLong(getApplication(),"请输入邀请码");
                    return;
                }
                map.put("referrercode",editText.getText().toString().trim());
                // The loading dialog shown next is dismissed by PostInviteCode in both its success
                // and its error callback.
                httpUtils.loadPostByHeader("user/fillInvitationCode",map,postInviteCode);
                dialog.dismiss();
                loadingDialog.show();
            }
        });

        dialog.show();
    }




    @Override
    public boolean onLongClick(View v) {

        // Only the invite-code label has a case here; a long press on the QR image reaches this
        // method but matches no case.
        switch (v.getId()){
            case R.id.self_invite_code: //复制自己的邀请码
            // Uses the android.text clipboard class, whose setText stores plain text.
            @SuppressWarnings("deprecation") ClipboardManager cmb = (ClipboardManager)  getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(selfCode.getText());
                ToastUtils.showShort(this,"已复制");
        }


        // Returning false leaves the long-press event unconsumed.
        return false;
    }

    /**
     * 提交邀请码后返回
     */
    private static class PostInviteCode implements StringAsyncTask{


        /**
         * Nested class is static and holds its activity explicitly, so it reaches the activity's
         * private loadingDialog and uses it as the Context for toasts.
         */
        private ShareActivity activity;

        public PostInviteCode(ShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String result) {



            activity.loadingDialog.dismiss();
            // The body is parsed into ObjectReporse; success is decided only by the code matching
            // Constants.CODE_OK.
            ObjectReporse reporse  = new Gson().fromJson(result,ObjectReporse.class);

            if(reporse.getCode() == Constants.CODE_OK){
                ToastUtils.showShort(activity,"提交成功");
            }else{
                // The server message is shown when present, otherwise a generic failure text.
                ToastUtils.showShort(activity,TextUtils.isEmpty(reporse.getMsg()) ? "提交失败" : reporse.getMsg());
            }



            return null;
        }

        @Override
        public void onError(VolleyError error) {
            // On a network error the dialog is closed as well, so the loading indicator does not
            // stay on screen.
            activity.loadingDialog.dismiss();
            ToastUtils.showShort(activity,"提交失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the SDK that onCreate started, before the base class tears down.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    private void showShare() {
        // The SDK is initialized again on each share, before the share panel is built.
        ShareSDK.initSDK(this);

        // The share text appends the code as currently displayed, so it ends with nothing when the
        // label is blank.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("品简挂号");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pj.myregistermain");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("欢迎使用《品简挂号》，推荐码：" +selfCode.getText());
        //网络图片的url地址
        oks.setImageUrl("http://images.example/deba975f-058b-4cd7-9a31-405d626d10b1.jpg");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.pj.myregistermain");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("示例科技");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://www.site.example");
        // 启动分享GUI
        oks.show(this);
    }

// 获取图片的本地路径
    private String getImagePath() {
        // Builds an android.resource URI from the drawable's package, type and entry names,
        // queries its DATA column, and returns the value in the first row.
        Resources r = getResources();
        Uri picUri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                        r.getResourcePackageName(R.drawable.share_img) + "/" +
                        r.getResourceTypeName(R.drawable.share_img) + "/" +
                        r.getResourceEntryName(R.drawable.share_img) );
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(picUri, proj, null, null, null);
        int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(actual_image_column_index);
    }



    /** 获取SDCard的目录路径功能 **/
    private String getFileRoot(Context context) {
        String root;
        // The app-specific external directory is used when storage is mounted and that directory
        // is available; in every other case the internal files directory is used.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                root = external.getAbsolutePath();
            } else {
                root = context.getFilesDir().getAbsolutePath();
            }
        } else {
            root = context.getFilesDir().getAbsolutePath();
        }
        return root;
    }
}
