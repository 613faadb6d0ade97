/*
 * Shows a fixed web page in a WebView under a set title, with a loading dialog that stays up until
 * the page reports 80% progress. Network images are blocked during the first load and unblocked
 * once the page finishes, so text renders before pictures. Links inside the page never navigate
 * the WebView; only tel: links made of digits are handed to CallPhone.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityAboutUsBinding;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;

public class AboutUS extends BaseActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        init();
    }
    private void init() {
        binding.setTitle("关于我们");
        final Dialog loadingDialog=DialogUtil.getLoadingDialog(AboutUS.this);
        WebSettings setting=binding.webview.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setAllowFileAccess(true);
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Stays blocked until onPageFinished turns it back off, so images are fetched only after
        // the page itself has loaded.
        setting.setBlockNetworkImage(true);
        loadingDialog.show();
        binding.webview.loadUrl("https://www.registerapp.example/htmldoc/aboutUs.html");
        binding.webview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setting.setBlockNetworkImage(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true consumes every link: for example tel:123 matches and calls 123,
                // while tel:+123 or an http link does nothing at all.
                if(url.matches("^tel:\\d*$")){
                    CallPhone.call(AboutUS.this, url.substring("tel:".length()));
                }
                return true;
            }
        });

        binding.webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Dismissed at 80% rather than 100%; later progress values call dismiss again on
                // the already dismissed dialog.
                if (newProgress >= 80) {// 加载到80%就ok了
                    loadingDialog.dismiss();
                }
            }
        });
    }





}
