/*
 * Shows the user's invite-and-share screen: on creation it wires up the views, builds or loads a
 * QR image for the user's own code, and requests share data from the server. A successful share
 * response fills the invitation code, the success description and two share links into fields. The
 * QQ, WeChat and Moments buttons read those links later. Until that response arrives, the code and
 * both links are null, and the code view is empty. The user can also copy the code with a long
 * press, or submit someone else's code through a dialog that posts to the server.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.NewShareInfo;
import com.pj.myregistermain.bean.ShareEntity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.DialogSelfCode;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.QRCodeUtil;
import com.pj.myregistermain.tool.ShareTool;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 新的分享界面。调用第三方分享
 */

public class NewShareActivity extends BaseActivity {

    /**
     * Request body for submitting a referrer code. It is reused across submissions and only ever
     * gets the "referrercode" key, so each put replaces the previous value.
     */
    private Map<String, String> map = new HashMap<>();
    private DialogSelfCode dialog;
    /**
     * Filled only by a successful share response. While it is null, taps on the share text view
     * are ignored.
     */
    private String mCode = null;
    private String mCodeUrl = null;

    /**
     * Link used for WeChat and Moments shares. mOtherUrl is the link used by the generic share
     * panel and by QQ.
     */
    private String mWeiChatUrl = null;
    private String mOtherUrl = null;

    private HttpUtils httpUtils;
    private ImageView qrCode;

    private ShareTool mShareTools = null;
    private TextView mTvShare;
    private TextView mTvSuccess = null;
    private TextView mTvCode;
    /**
     * Starts as an empty entity so the rule and income links can be read before the response
     * arrives. The response's object later replaces it.
     */
    private NewShareInfo.NewShareInfoEntity mData = new NewShareInfo.NewShareInfoEntity();

    //分享布局的TextView
    private TextView mTvWechat = null;
    private TextView mTvQq = null;
    private TextView mTvMonment = null;

    private String shareTxt = "扫我赚钱，冲刺品简挂号达人榜";
    private String shareTitle = "“享”有钱，快分享";
    private TextView mTvSharePriceInfo;
    private TextView mTvSharePrice;

    /**
     * Shown while the share request or the invite-code request is in flight. Every success and
     * error callback dismisses it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newshares);
        // init must run first: the request below shows loadingDialog, and its callback writes into
        // text views that init looks up.
        init();

        // Page size 10, page 1, which produces "share?pageSize=10&pageNo=1".
        getShareData(10, 1);
    }

    /**
     * 初始化控件
     */
    private void init() {
        mTvWechat = getViewById(R.id.newshare_tv_sharewechat);
        mTvWechat.setOnClickListener(this);
        mTvQq = getViewById(R.id.newshare_tv_shareqq);
        mTvQq.setOnClickListener(this);
        mTvMonment = getViewById(R.id.newshare_tv_sharemoment);
        mTvMonment.setOnClickListener(this);

        httpUtils = HttpUtils.getInstance(this);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        qrCode = (ImageView) findViewById(R.id.qr_code);
        mTvSuccess = getViewById(R.id.newshare_tv_sharesuccessnum);
        mTvSuccess.setOnClickListener(this);
        mTvSharePrice = (TextView) findViewById(R.id.shares_tv_yourprice);
        mTvSharePriceInfo = (TextView) findViewById(R.id.shares_tv_yourpriceinfo);
        //分享布局
        mTvShare = (TextView) findViewById(R.id.shares_tv_share);
        //邀请码
        mTvCode = (TextView) findViewById(R.id.shares_tv_code);
        mTvCode.setOnClickListener(this);
        mTvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies only once the code view has text, that is, after share data has loaded.
                // Returning true consumes the long press, so no ordinary click follows it.
                if(!StringUtils.isEmpty(mTvCode.getText().toString())){
                    //获得剪贴板
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //设置剪贴板的值
                    clipboard.setText(mTvCode.getText().toString());
                    //提示已复制
                    ToastUtils.showShort(NewShareActivity.this,"已复制");
                }

                return true;
            }
        });

        //查看分享规则 要先拿到Url
        TextView mTvSeeRule = (TextView) findViewById(R.id.shares_tv_seerule);
        mTvSeeRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享规则
                if (mData != null) {
                    ShareRuleActivity.startActivityAgreement(NewShareActivity.this, mData.getDocLink(), "分享规则", false);
                }
            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a successful share response has set mCode.
                if(mCode != null)
                    showShare();
            }
        });

        //输入邀请码
        TextView right = (TextView) findViewById(R.id.title_right);
        right.setBackgroundResource(R.drawable.icon_share_plzcode_bg);
        right.setPadding(AppUtils.dip2px(5), AppUtils.dip2px(2), AppUtils.dip2px(5), AppUtils.dip2px(2));
        right.setText("输入邀请码");
        right.setTextSize(AppUtils.dip2px(5));
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputInviteCode();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("应用分享");

        // Runs last in init because it writes into the qrCode view looked up above.
        getQRCode();
    }

    /**
     * 根据Url字符串去转换二维码
     */
    private void getQRCode(){
        // The QR image is cached per user code in app-specific storage, so it is generated
        // once and reused on later visits; getFileRoot falls back to internal storage when
        // external storage is not mounted or unavailable.
        final String filePath = getFileRoot(this) + "/QRImage_" + MyApplication.getInstance().getUser_2().getSelfcode() + ".jpg";
        // A null result means the cached file is missing or could not be decoded, so a new image
        // is generated.
        Bitmap bitmap = getQRCodeFile();
        if(bitmap == null) {
            // Generation and file writing run off the main thread. The ImageView update is posted
            // back with runOnUiThread because views may only be touched on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The encoded text is a system parameter value followed by "?type=1;data=" and
                    // the user's self code. For example, code "AB12" gives
                    // "<value>?type=1;data=AB12". The app icon bitmap is passed in, and the
                    // 300x300 image is written to filePath.
                    boolean success = QRCodeUtil.createQRImage(MyApplication.getInstance().getSysParameterList().get(14).getValue() + "?type=1;data=" + MyApplication.getInstance().getUser_2().getSelfcode(), 300, 300,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon), filePath);
                    if (success) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the image back from the file that was just written rather
                                // than keeping it in memory.
                                qrCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            }
                        });
                    }
                }
            }).start();
        }else{
            qrCode.setImageBitmap(getQRCodeFile());
        }
    }

    /**
     * 获取分享数据
     * @param pagesize
     * @param pageIndex
     */
    private void getShareData(int pagesize,int pageIndex){
        // The path is relative and is passed to loadGetByHeader, which receives "4" as its last
        // argument.
        String path = "share?pageSize=" + pagesize + "&pageNo=" + pageIndex;
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        httpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String response) {
                // Dismissed before parsing so the dialog closes whatever the response contains.
                loadingDialog.dismiss();
                Gson gson = new Gson();
                //封装Object数据得到实体类
                NewShareInfo mResponse = gson.fromJson(response, NewShareInfo.class);
                NewShareInfo.NewShareInfoEntity mInfoEntity = mResponse.object;
                // mData is replaced before the code check, so the rule and income links come from
                // this response even when it is not OK.
                mData = mResponse.object;
                // Only on CODE_OK are the code, the links and the description copied. Otherwise
                // the server's message is toasted and the earlier values stay.
                if (mResponse.getCode() == Constants.CODE_OK){
                    mCode = mInfoEntity.getInvitationCode();
                    mCodeUrl = mInfoEntity.getQrcodeUrl();
                    mTvCode.setText(mInfoEntity.getInvitationCode());
                    mWeiChatUrl = mInfoEntity.getAppShareLink4Wx();
                    mOtherUrl = mInfoEntity.getAppShareLink4Other();
                    mTvSuccess.setText(mInfoEntity.getResultDesc());
                }else{
                    ToastUtils.showShort(NewShareActivity.this, mResponse.getMsg());
                }

                return null;
            }
            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtils.showShort(NewShareActivity.this, "网络异常!");
            }
        }, "4");


    }

    /**
     * 读取本地保存的二维码图片
     */
    private Bitmap getQRCodeFile(){
        // Builds the same path as getQRCode. The two must stay identical or the cached image is
        // never found.
        return BitmapFactory.decodeFile(getFileRoot(this) + "/QRImage_" + MyApplication.getInstance().getUser_2().getSelfcode() + ".jpg");
    }
    private String getFileRoot(Context context) {
        // External app storage is used only when it is mounted and getExternalFilesDir returns
        // non-null. Otherwise internal files storage is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }
    /**
     * 调用第三方提供的分享方式
     */
    public void showShare() {
        //分享框体
        mShareTools = new ShareTool(this);
        // A new ShareTool is built on every call, loaded with mOtherUrl. The WeChat and Moments
        // buttons then overwrite these params with mWeiChatUrl.
        mShareTools.initShareParams(setShareEntity(mOtherUrl));
        mShareTools.setPlatformActionListener(platformActionListener);
    }

    /**
     * 分享到的内容
     */
    private ShareEntity setShareEntity(String url){
        ShareEntity mShareEntity = new ShareEntity();
        // Every share uses this fixed image URL and the fixed title and text fields. Only the link
        // varies.
        mShareEntity.setImageUrl("http://images.example/share-banner.jpg");
        mShareEntity.setTitle(shareTitle);
        mShareEntity.setText(shareTxt);
        mShareEntity.setUrl(url);
        return mShareEntity;
    }

    /**
     * 输入邀请码
     */
    private void inputInviteCode() {
        // A fresh dialog is built on each call, and the positive listener reads from this
        // instance's EditText.
        dialog = new DialogSelfCode(this, R.style.dialog_style);
        dialog.setCustomDialog();
        final EditText editText = dialog.getEditText();
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed. Blank input only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showLong(getApplication(), "请输入邀请码");
                } else {
                    map.put("referrercode", editText.getText().toString().trim());
                    // The reply is handled by PostInviteCode, which dismisses the loadingDialog
                    // shown just after the request is sent.
                    httpUtils.loadPostByHeader("user/fillInvitationCode", map, new PostInviteCode(NewShareActivity.this));
                    dialog.dismiss();
                    loadingDialog.show();
                }
            }
        });
        dialog.show();
    }

    /**
     * 内部类，网络请求，提交邀请码
     */
    private static class PostInviteCode implements StringAsyncTask {

        private NewShareActivity activity;

        public PostInviteCode(NewShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String response) {
            activity.loadingDialog.dismiss();
            ObjectReporse reporse = new Gson().fromJson(response, ObjectReporse.class);
            if (reporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort(activity, "提交成功");
            } else {
                // Falls back to "提交失败" when the server sends no message.
                ToastUtils.showShort(activity, TextUtils.isEmpty(reporse.getMsg()) ? "提交失败" : reporse.getMsg());
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            activity.loadingDialog.dismiss();
            ToastUtils.showShort(activity, "提交失败");
        }
    }

    @Override
    public void onClick(View v) {
        // This if chain handles the code and success views. A plain tap on the code only hints
        // that a long press copies it.
        if(v == mTvCode) {
            ToastUtils.showShort(this,"长按复制!");
        }else if(v == mTvSuccess){
            if(mData != null) {
                //跳转
                ShareRuleActivity.startActivityAgreement(this, mData.getDescLink(), "分享收入", true);
            }
        }
        // The switch runs after the if chain and matches the three share buttons by id.
        switch (v.getId()){
            case R.id.newshare_tv_sharewechat:
                // showShare first loads mOtherUrl. The next line replaces it with mWeiChatUrl
                // before sharing to the "Wechat" platform.
                showShare();
                mShareTools.initShareParams(setShareEntity(mWeiChatUrl));
                mShareTools.setPlatformActionListener(platformActionListener);
                mShareTools.share("Wechat");
                break;
            case R.id.newshare_tv_shareqq:
                showShare();
                // QQ keeps the params set by showShare, so it shares mOtherUrl.
                mShareTools.qq();
                break;
            case R.id.newshare_tv_sharemoment:
                showShare();
                mShareTools.initShareParams(setShareEntity(mWeiChatUrl));
                mShareTools.setPlatformActionListener(platformActionListener);
                mShareTools.share("WechatMoments");
                break;
        }
    }

    /**
     * Attached to every ShareTool built here. Completion and error show a toast, and cancellation
     * is silent.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Toast.makeText(NewShareActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Toast.makeText(NewShareActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    /**
     * 第三方分享结束
     */
    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before the base class tears the activity down.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
