/*
 * Shows a promotion page in a WebView under a fixed title, with one button that closes the screen
 * and another that opens the ShareSDK one-key share panel. The share panel carries a fixed title,
 * text, image and links. A per-platform callback resets the link and text when the chosen platform
 * is named "SinaWeibo". The activity itself is passed as the click listener, so both buttons are
 * routed through onClick.
 */
package com.pj.myregistermain.activity.main.banner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityRedBagBinding;

public class RedBagActivity extends BaseActivity {
    private ActivityRedBagBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_bag);
        initTitle();
        initWebView();
        setListener();
    }

    /**
     * Both views share the activity as their listener, and onClick tells them apart by view id.
     */
    private void setListener() {
        binding.tvGo.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
    }

    /**
     * The wide viewport together with overview mode makes the page fit the screen width, and zoom
     * is turned off. DOM storage is enabled so the loaded page can use web storage.
     */
    private void initWebView() {
        WebSettings settings = binding.webview.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        binding.webview.loadUrl("https://www.clinic-app.example/wx/banner/orderCpltCoupons/page4App.html");
    }

    private void initTitle() {
        binding.setTitle("活动详情");
    }

    @Override
    public void onClick(View v) {
        // Clicks on any id other than these two fall through and are ignored.
        switch (v.getId()) {
            case R.id.tv_go:
                finish();
                break;
            case R.id.tv_share:
                showShare();
                break;
        }
    }

    private void showShare() {
        // The SDK is initialised on every share tap, before the share panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("200000万就医现金狂撒啦！人人有份！");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://www.clinic-app.example/wx/banner/orderCpltCoupons/page4Wx.html");
        // text是分享文本
        oks.setText("去医院看病也能减免现金？快来安康挂号一起围观");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://images.clinic-app.example/deba975f-058b-4cd7-9a31-405d626d10b1.jpg");
        // url是分享链接
        oks.setUrl("https://www.clinic-app.example/wx/banner/orderCpltCoupons/page4Wx.html");
        // site是分享此内容的网站名称
        oks.setSite("安康医疗");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://www.clinic-app.example/wx/banner/orderCpltCoupons/page4Wx.html");
        // 新浪微博单独设置链接和文本
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // This runs once for the platform the user picks, before sending. Only the platform
            // named "SinaWeibo" has its link and text overwritten; every other platform uses the
            // values set on oks above.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Putting the constant first keeps the comparison from throwing when the platform
                // name is null.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setUrl("https://www.clinic-app.example/wx/banner/orderCpltCoupons/page4Wx.html");
                    paramsToShare.setText("去医院看病也能减免现金？快来安康挂号一起围观");
                }
            }
        });
        // Opens the share panel over this activity.
        oks.show(this);
    }
}
