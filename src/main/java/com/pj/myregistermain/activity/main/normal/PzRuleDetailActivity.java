/*
 * Shows escort-service rule details: a web page from the "url" extra in a WebView, a price line
 * and a confirm button that just closes the screen. A Double "price" extra replaces the shown
 * price and hides the struck-through normal price. The loading dialog shown before the load is
 * dismissed once page progress reaches 80. Network images stay blocked until the page finishes.
 */
package com.pj.myregistermain.activity.main.normal;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityPzRuleDetailBinding;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;

/**
 * 陪诊规则详情
 */
public class PzRuleDetailActivity extends BaseActivity {

    private ActivityPzRuleDetailBinding binding;
    private String showPriceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pz_rule_detail);
        initView();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /**
     * 初始化
     */
    private void initView() {
        binding.setTitle("陪诊");
        // Draws the normal price with a strike-through line.
        binding.tvNoramlPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The extra must be a Double or absent. For example, 50.0 shows as "50.0元" and hides the
        // struck-through price, while an absent extra keeps the layout's own text.
        Double pzFee = (Double) getIntent().getSerializableExtra("price");
        if (pzFee != null) {
            binding.tvNoramlPrice.setVisibility(View.GONE);
            binding.textView2.setText(pzFee + "元");
        }

    }

    /**
     * 展示加载
     */
    private void initData() {
        final Dialog loadingDialog = DialogUtil.getLoadingDialog(this);
        final WebSettings setting = binding.webview.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setAllowFileAccess(true);
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Network images are held back during the load and unblocked in onPageFinished.
        setting.setBlockNetworkImage(true);
        loadingDialog.show();
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setting.setBlockNetworkImage(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only "tel:" links made of digits open the dialer; every other navigation
                // returns true, so the WebView does not load it.
                if (url.matches("^tel:\\d*$")) {
                    // Strips the scheme before dialling, so "tel:12345" passes "12345", and a bare
                    // "tel:" also matches the pattern and passes an empty string.
                    CallPhone.call(PzRuleDetailActivity.this, url.substring("tel:".length()));
                }
                return true;
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The dialog is dismissed at 80% progress instead of waiting for 100.
                if (newProgress >= 80)
                    loadingDialog.dismiss();
            }
        });
    }
}
