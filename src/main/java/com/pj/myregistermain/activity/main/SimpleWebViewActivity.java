/*
 * Shows the page named by the "url" extra under the title from the "title" extra, with a loading
 * dialog until progress reaches 80. Network images stay blocked until onPageFinished lifts the
 * block, so the first load fetches the page before its images. Link taps go through
 * shouldOverrideUrlLoading, and onDestroy tears down the WebView.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivitySimpleWebViewBinding;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;

public class SimpleWebViewActivity extends BaseActivity {
    private ActivitySimpleWebViewBinding binding;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_web_view);
        initData();
    }

    private void initData() {
        binding.setTitle(getIntent().getStringExtra("title"));
        loadingDialog = DialogUtil.getLoadingDialog(this);
        // Declared final so that the WebViewClient below can turn image loading back on.
        final WebSettings setting = binding.webview.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setAllowFileAccess(true);
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setBlockNetworkImage(true);
        // The dialog is shown before loading starts, and onProgressChanged dismisses it.
        loadingDialog.show();
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lifted on each finished page, so images load once the page is done.
                setting.setBlockNetworkImage(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only bare "tel:" URLs, with digits only, open the dialer; every other
                // navigation is consumed and does nothing.
                if (url.matches("^tel:\\d*$"))
                    CallPhone.call(SimpleWebViewActivity.this, url.substring("tel:".length()));
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can pass 80 several times, so dismiss may be called repeatedly;
                // dismissing a dialog that is not showing has no effect.
                if (newProgress >= 80)
                    loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources once the activity is destroyed.
        binding.webview.destroy();
    }


}
