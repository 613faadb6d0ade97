/*
 * Shows the guide screen once. Tapping start records that the guide has been seen, opens
 * MainActivity with the two switch flags this screen was launched with, and closes itself so back
 * does not return here.
 */
package com.pj.myregistermain.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

/**
 * 引导页，首次进入时显示，之后启动页直接进入MainActivity
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.tv_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start:
                // Clearing is_first_enter is what lets the launch screen skip the guide next time.
                // It is stored before navigating away.
                SharedPreferencesUtils.getInstance().putBoolean("is_first_enter", false);
                Intent intent = new Intent(this, MainActivity.class);
                // Each flag defaults to false when the launching intent lacks it, so MainActivity
                // always receives an explicit value for both.
                intent.putExtra(Constants.SWITCHTOMSG, getIntent().getBooleanExtra(Constants.SWITCHTOMSG, false));
                intent.putExtra(Constants.SWITCHTOSIGN, getIntent().getBooleanExtra(Constants.SWITCHTOSIGN, false));
                startActivity(intent);
                finish();
                break;
        }
    }
}
