/*
 * Offers two package entry points, and each opens its own order-creation screen for a result. When
 * either returns RESULT_OK, this chooser finishes too, so a completed order takes the user back
 * past the chooser.
 */
package com.pj.myregistermain.activity.main.healthmanagement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityChooseHmPackageBinding;

/**
 * 健康管理：选择基础服务包或增值服务包
 */
public class ChooseHMPackageActivity extends BaseActivity {
    /**
     * One request code serves both order screens. onActivityResult handles them identically and
     * never checks which one returned.
     */
    private static final int REQUEST_ORDER = 1;
    private ActivityChooseHmPackageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_hm_package);
        binding.setTitle("健康管理");
        binding.cfivBase.setOnClickListener(this);
        binding.cfivTeam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cfiv_base:
                startActivityForResult(new Intent(this, CreatBaseHMOrderActivity.class), REQUEST_ORDER);
                break;
            case R.id.cfiv_team:
                startActivityForResult(new Intent(this, CreatCusHMOrderActivity.class), REQUEST_ORDER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel or back press from the order screen yields a result other than RESULT_OK, so
        // the chooser stays open for another pick.
        super.onActivityResult(requestCode, resultCode, data);
        // 下单成功后下单页以RESULT_OK结束，本页随之关闭
        if (requestCode == REQUEST_ORDER && resultCode == RESULT_OK) {
            finish();
        }
    }
}
