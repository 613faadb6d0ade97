/*
 * Runs the user's referral-sharing screen. On creation it wires the views, tabs and QR image, then
 * fetches share data with a GET request. A response whose code equals Constants.CODE_OK fills in
 * the invitation code, the reward text and both share links, and builds two pager fragments that
 * share one Bundle of totals. Sharing needs that data: showShare opens the platform popup, the
 * activity's onClick routes the platform buttons to a ShareTool, and results come back through
 * platformActionListener. A separate dialog posts another user's invitation code, and ShareSDK is
 * stopped in onDestroy.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.pj.myregistermain.bean.ShareEntity;
import com.pj.myregistermain.bean.ShareInfo;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.ShareInfoResponse;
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
import com.pj.myregistermain.ui.SharePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener for the share icon and the code text. It is also passed
 * to SharePopupWindow, whose share_* button ids are handled in onClick.
 */
public class SharesActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView qrCode;
    private ViewPager viewPager;
    private HttpUtils httpUtils;
    /**
     * Shown before each network request; every success and error callback dismisses it.
     */
    private Dialog loadingDialog;
    private  FragmentPagerAdapter adapter;
    private   DialogSelfCode dialog;

    /**
     * Filled by setBundle with the income fragment at index 0 and the ranking fragment at index 1.
     * This order matches the two tabs added in init.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(2);
    /**
     * Reused as the POST body for each invite-code submission; putting "referrercode" again
     * replaces the earlier value.
     */
    private Map<String , String > map = new HashMap<>();

    private NewShareIncomeFragment mShareIncomeFragment = null;
    /**
     * These four stay null until a CODE_OK share response arrives; the text share button checks
     * mCode before opening the popup.
     */
    private  String mCode = null;
    private  String mCodeUrl = null;
    private  String mWeiChatUrl = null; //微信端App分享连接
    private  String mOtherUrl = null;//其他App分享连接

    private TextView mTvSharePrice=null;
    private TextView mTvSharePriceInfo=null;
    private TextView mTvShare=null;
    private TextView mTvCode=null;
    private ImageView  mIvShare = null ;

    private SharePopupWindow mSharePop = null ;//分享POP;
    private  ShareTool mShareTools = null;

    private   String shareTxt  = "扫我赚钱，冲刺易约挂号达人榜";
    private   String shareTitle = "“享”有钱，快分享";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shares);
        init();
        // Asks for the first page with 10 entries per page.
        getShareData(10 , 1);

    }
    private  void  getShareData(int pagesize , int pageIndex){
        // For example, pagesize 10 and pageIndex 1 give "share?pageSize=10&pageNo=1".
        String path = "share?pageSize="+pagesize+"&pageNo="+pageIndex;
        if(loadingDialog != null ){
            loadingDialog.show();
        }
       httpUtils.loadGetByHeader(path, new StringAsyncTask() {
           @Override
           public Object onPostExecut(String s) {
               // Dismissed before parsing, so the dialog closes whatever code the server returns.
               loadingDialog.dismiss();
               ShareInfoResponse mResponse = new Gson().fromJson(s, ShareInfoResponse.class);
               // The payload object is read before the code is checked; it is only used in the
               // CODE_OK branch.
               ShareInfo mInfoEntity = mResponse.getObject();
               if(mResponse.getCode() == Constants.CODE_OK){
                 mCode = mInfoEntity.getInvitationCode() ;
                 mCodeUrl = mInfoEntity.getQrcodeUrl();
                 mTvCode.setText(mInfoEntity.getInvitationCode());
                    mWeiChatUrl =  mInfoEntity.getAppShareLink4Wx();
                   mOtherUrl = mInfoEntity.getAppShareLink4Other();
                 // Only the first share rule is shown, using its "money" and "desctiption"
                 // entries. With no rules, both price views keep their layout text.
                 if(mInfoEntity.getShareRules().size() != 0 ){
                   mTvSharePrice.setText("￥"+mInfoEntity.getShareRules().get(0).get("money"));
                   mTvSharePriceInfo.setText(mInfoEntity.getShareRules().get(0).get("desctiption"));
                 }
                 // The pager gets its adapter only here, so after a failed or non-OK response it
                 // stays empty.
                 setBundle(mInfoEntity.getTotalShareNum(), mInfoEntity.getTotalGainMoney() , mInfoEntity.getAvailableMoney(), mInfoEntity.getRate(), mInfoEntity.isHasUnfinishedWithdrawalLog());
               }else{
                   ToastUtils.showShort(SharesActivity.this , mResponse.getMsg());
               }
               return null;
           }

           @Override
           public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
               ToastUtils.showShort(SharesActivity.this , "网络异常!");
           }
       }
       );


    }
    /**
     * One Bundle instance is given to both fragments, so both receive the same keys. isApply is
     * stored under "hasUnfinishedWithdrawalLog", and code and codeUrl come from the fields set
     * just before this call.
     */
    private void setBundle(int totalShareNum, double totalGainMoney , double availableMoney , double rate  , boolean isApply){
        mShareIncomeFragment = new NewShareIncomeFragment();
        NewShareRankingFragment mRankingFragment = new NewShareRankingFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("totalShareNum" ,totalShareNum );
        mBundle.putDouble("totalGainMoney", totalGainMoney);
        mBundle.putDouble("availableMoney", availableMoney);
        mBundle.putDouble("rate" ,rate);
        mBundle.putString("code" , mCode);
        mBundle.putString("codeUrl" , mCodeUrl);
        mBundle.putBoolean("hasUnfinishedWithdrawalLog", isApply);
        mShareIncomeFragment.setArguments(mBundle);
        mRankingFragment.setArguments(mBundle);
        fragments.add(mShareIncomeFragment);
        fragments.add(mRankingFragment);
        // Pages are served straight from the fragments list by position; after one call the count
        // is 2.
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        };
        viewPager.setAdapter(adapter);

    }

    /**
     * viewPager is looked up only after the tab listener is registered. That works because the
     * listener reads viewPager only when a tab is later selected. The QR image is loaded last,
     * once qrCode is bound.
     */
    private void init() {
        // The same activity is passed as both constructor arguments.
        mSharePop = new SharePopupWindow(SharesActivity.this,SharesActivity.this );
        httpUtils = HttpUtils.getInstance(this);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        qrCode = (ImageView) findViewById(R.id.qr_code);

        mIvShare = (ImageView)findViewById(R.id.sahres_iv_share);
        mIvShare.setOnClickListener(this);
        mTvSharePrice = (TextView)findViewById(R.id.shares_tv_yourprice);
        mTvSharePriceInfo = (TextView)findViewById(R.id.shares_tv_yourpriceinfo);
        mTvShare = (TextView) findViewById(R.id.shares_tv_share);
        mTvCode = (TextView)findViewById(R.id.shares_tv_code);
        mTvCode.setOnClickListener(this);
        // Copies the displayed code to the clipboard unless the text is empty. It returns true to
        // mark the long press as handled.
        mTvCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!StringUtils.isEmpty(mTvCode.getText().toString())){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                     //将文本内容放到系统剪贴板里。
                    cmb.setText(mTvCode.getText().toString());
                    ToastUtils.showShort(SharesActivity.this , "已复制");
                }
                return true;
            }
        });

        TextView mTvSeeRule = (TextView)findViewById(R.id.shares_tv_seerule);
        mTvSeeRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity( new Intent(SharesActivity.this , ShareRuleActivity.class));
            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the share data arrives this tap does nothing, since mCode is still null.
                if(mCode != null){
                    showShare();
                }
            }
        });

        TextView right = (TextView) findViewById(R.id.title_right);
        right.setBackgroundResource(R.drawable.icon_share_plzcode_bg);
        // Padding values are converted from dp with AppUtils.dip2px.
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
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_50ce7b));
        tabLayout.addTab(tabLayout.newTab().setText("我的分享"));
        tabLayout.addTab(tabLayout.newTab().setText("分享达人榜"));
        // Selecting a tab moves the pager. The TabLayoutOnPageChangeListener added below moves the
        // tab when the user swipes, which keeps the two in step both ways.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(listener);

        getQRCode();
    }

    /**
     * 生成二维码 调用了工具类QRCodeUtil
     */
    private void getQRCode(){
        // The QR image is cached as a file per user code and reused; once it exists it is never
        // regenerated, even if the base link changes.
        final String filePath = getFileRoot(this) + "/QRImage_" + MyApplication.getInstance().getUser_2().getSelfcode() + ".jpg";
        // A null bitmap means no readable image exists at the path yet, so one is generated.
        if(getQRCodeFile()==null){
            // Generation runs on a worker thread; the image is 300 by 300 with the app icon drawn
            // in the middle as a logo.
            new Thread(new Runnable() {
                @Override
                public void run() {//在子线程中生成二维码
                    // The encoded text is the value of system parameter 14, then "?type=1;data=",
                    // then the user's self code. For example, base "B" and code "C" give
                    // "B?type=1;data=C".
                    boolean success = QRCodeUtil.createQRImage(/*
                 * 二维码里面包含的链接和用户的邀请码
                 */
                            MyApplication.getInstance().getSysParameterList().get(14)
                                    .getValue()+
                                    "?type=1;data="+
                                    MyApplication.getInstance().getUser_2().getSelfcode()
                            , 300, 300,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.icon) /* 二维码中间显示的logo */,
                            filePath /* 生成到本地的二维码存放路径 */);

                    if (success) {//生成二维码成功
                        // The worker thread may not touch views, so the saved file is decoded and
                        // shown on the UI thread.
                        runOnUiThread(new Runnable() {//由于是子线程无法操作ui界面，runOnUiThread方法
                            @Override
                            public void run() {
                                qrCode.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            }
                        });
                    }
                }
            }).start();
        }else{

            // The file is decoded again here rather than reusing the bitmap from the null check.
            qrCode.setImageBitmap(getQRCodeFile());
        }
    }
    /**
     * Builds the same path as filePath in getQRCode; the two must stay identical or the cached
     * image is never found.
     */
    private  Bitmap getQRCodeFile(){
        return BitmapFactory.decodeFile(getFileRoot(this)+"/QRImage_"+MyApplication.getInstance().getUser_2().getSelfcode()+".jpg");
    }

    /**
     * 获取文件根目录
     */
    private String getFileRoot(Context context) {
        // Prefers the app-specific external files directory when storage is mounted and that
        // directory is available, and otherwise uses internal storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * Each call shows the popup and then creates a fresh ShareTool set up with mOtherUrl. The
     * WeChat buttons in onClick replace these parameters with mWeiChatUrl before sharing.
     */
    public void showShare() {
        mSharePop.showAtLocation(mIvShare, Gravity.CENTER,0,0);
        mShareTools = new ShareTool(SharesActivity.this);
        mShareTools.initShareParams(setShareEntity(mOtherUrl));
        mShareTools.setPlatformActionListener(platformActionListener);

    }
    /**
     * Image, title and text are fixed; only the link changes between platforms.
     */
    private ShareEntity setShareEntity(String url){
        ShareEntity mShareEntity = new ShareEntity();
        mShareEntity.setImageUrl("http://images.example/share.jpg");
        mShareEntity.setTitle(shareTitle);
        mShareEntity.setText(shareTxt);
        mShareEntity.setUrl(url);
        return mShareEntity;
    }

    /**
     * A new dialog is built on each call and replaces the dialog field.
     */
    private void inputInviteCode(){
        final EditText editText;
        dialog = new DialogSelfCode(this, R.style.dialog_style);
        dialog.setCustomDialog();
        editText = dialog.getEditText();
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so whitespace alone counts as empty and only shows a
                // toast.
                if (TextUtils.isEmpty(editText.getText().toString().trim())){
                    ToastUtils.showLong(getApplication(), "请输入邀请码");
                }else{
                    map.put("referrercode", editText.getText().toString().trim());
                    // The request is sent first, then the input dialog closes and the loading
                    // dialog shows. PostInviteCode dismisses the loading dialog when the request
                    // ends.
                    httpUtils.loadPostByHeader("user/fillInvitationCode", map, new PostInviteCode(SharesActivity.this));
                    dialog.dismiss();
                    loadingDialog.show();
                }
            }
        });
        dialog.show();
    }



    /**
     * A static nested class, so it holds the activity only through the explicit field and reaches
     * loadingDialog through it.
     */
    private  static class  PostInviteCode implements StringAsyncTask{
        private SharesActivity activity;

        public PostInviteCode(SharesActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object onPostExecut(String s) {
            activity.loadingDialog.dismiss();
            ObjectReporse reporse = new Gson().fromJson(s, ObjectReporse.class);
            if (reporse.getCode() == Constants.CODE_OK){
                ToastUtils.showShort(activity, "提交成功");
            }else{
                // Uses a generic failure text when the server message is empty.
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
    public void onClick(View v){
        // These checks are separate ifs followed by a switch, so every click is tested against all
        // of them.
        if(v == mTvCode){
            ToastUtils.showShort(this , "长按复制!");
        }
        if(v == mIvShare){
            showShare();
        }
        switch (v.getId()){
            //点击分享
            case R.id.share_weixin:
                // mShareTools is created in showShare, which is the only place the popup is shown.
                // The WeChat and Moments cases reset its parameters to the WeChat link. QQ, Qzone
                // and Sina use the parameters set in showShare with mOtherUrl.
                mSharePop.dismiss();
                mShareTools.initShareParams(setShareEntity(mWeiChatUrl));//微信分享
                mShareTools.setPlatformActionListener(platformActionListener);
                mShareTools.share("Wechat");
                break;
            case R.id.share_pyq:
                mSharePop.dismiss();
                mShareTools.initShareParams(setShareEntity(mWeiChatUrl));//朋友圈分享
                mShareTools.setPlatformActionListener(platformActionListener);
                mShareTools.share("WechatMoments");
                break;
            case R.id.share_qq:
                mSharePop.dismiss();
                mShareTools.qq();
                break;
            case R.id.share_qzone:
                mSharePop.dismiss();
                mShareTools.qzone();
                break;
            case R.id.share_sina:
                mSharePop.dismiss();
                mShareTools.sina();
                break;
            case R.id.share_delete:
                mSharePop.dismiss();
                break;

        }




    }
    //分享回调
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Failure and success each show a toast; onCancel is empty, so a cancelled share gives no
        // feedback.
        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            Toast.makeText(SharesActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Platform arg0, int arg1,
                               HashMap<String, Object> arg2) {
            Toast.makeText(SharesActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {

        }
    };
    @Override
    protected void onDestroy() {
        // ShareSDK is stopped before the superclass finishes destroying the activity.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }


}
