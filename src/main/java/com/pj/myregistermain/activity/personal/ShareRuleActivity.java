/*
 * Web page screen built on AgreementActivity. When no url extra is given it loads the income rules
 * page with its title, and it offers a static launcher that passes url, title and the IS_MAIN
 * flag.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.constant.Constants;

/**
 * 分享规则/分享收入说明网页；没有传入url时显示收益规则
 */
public class ShareRuleActivity extends AgreementActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The defaults are written into the intent before super.onCreate, so the parent already
        // sees URL and TITLE when it sets up.
        if (getIntent().getStringExtra(URL) == null) {
            getIntent().putExtra(URL, Constants.incomeRules);
            getIntent().putExtra(TITLE, "分享规则");
        }
        super.onCreate(savedInstanceState);
    }

    public static void startActivityAgreement(Activity activity, String url, String title, boolean ishow) {
        Intent intent = new Intent(activity, ShareRuleActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(IS_MAIN, ishow);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }
}
