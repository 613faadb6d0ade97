/*
 * Shows the start screen for half a second, then opens the guide on first launch or MainActivity
 * otherwise, passes on two launch flags, and finishes itself.
 */
package com.pj.myregistermain.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

/**
 * 启动页，跳转引导页或者MainActivity
 */
public class StartPageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        SharedPreferencesUtils sharedPreferences = SharedPreferencesUtils.getInstance();
        // A missing is_first_enter key counts as a first launch, so a fresh install goes to
        // GuideActivity.
        final boolean isfirt = sharedPreferences.getBoolean("is_first_enter", true);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        Intent intent = null;
                        if(isfirt){
                            intent = new Intent(StartPageActivity.this,GuideActivity.class);
                        }else {
                            intent = new Intent(StartPageActivity.this,MainActivity.class);
                        }
                        // EXTRA_BUNDLE is always forwarded and is false when absent, while
                        // switchToSign is added only when the launching intent set it to true.
                        intent.putExtra("EXTRA_BUNDLE",getIntent().getBooleanExtra("EXTRA_BUNDLE",false));
                        if (getIntent().getBooleanExtra("switchToSign",false)){
                            intent.putExtra("switchToSign",true);
                        }
                        startActivity(intent);
                        // Finishing removes the start page from the back stack, so Back on the
                        // next screen does not return here.
                        finish();
                    }
                }, 500);
    }
}
