/*
 * Severe illness home page with one button that opens the application form for a result. The page
 * closes only when the form ends with result code 30, so a cancel or back press returns the user
 * here.
 */
package com.pj.myregistermain.activity.main.severeillness;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivitySevereIllnessBinding;

/**
 * 重疾服务首页，"立即预约"进入重疾服务申请
 */
public class HomeSevereIllnessActivity extends BaseActivity {
    private static final int REQUEST_CREATE = 1;
    // 申请页提交成功后的结果码
    private static final int FINISH = 30;
    private ActivitySevereIllnessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_severe_illness);
        binding.setTitle("重疾服务");
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                startActivityForResult(new Intent(this, CreatSevereIllnessActivity.class), REQUEST_CREATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the custom code 30, not RESULT_OK. Any other result, RESULT_OK included, leaves
        // this page open.
        if (requestCode == REQUEST_CREATE && resultCode == FINISH) {
            finish();
        }
    }
}
