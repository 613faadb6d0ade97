/*
 * Escort service home page with three entries. Each entry launches its own order form for a result
 * and tags it with the serviceType code it stands for. A RESULT_OK return from any form closes
 * this home page as well.
 */
package com.pj.myregistermain.activity.main.pz;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityPzHomePageBinding;

/**
 * 陪诊服务首页：全程陪诊(serviceType 0)、代取报告(1)、代取药品(2)
 */
public class PzHomePageActivity extends BaseActivity {
    private static final int REQUEST_ORDER = 1;
    private ActivityPzHomePageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pz_home_page);
        binding.setTitle("陪诊服务");
        binding.rlPz.setOnClickListener(this);
        binding.rlGetReport.setOnClickListener(this);
        binding.rlGetDrugs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view id outside the three entries. The null check below then skips
        // the launch.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_pz:
                intent = new Intent(this, CreatPZOrderActivity.class);
                // The codes are fixed per entry: 0 escort, 1 report, 2 drugs.
                // PzAppointmentSuccessActivity branches on the same numbers.
                intent.putExtra("serviceType", 0);
                break;
            case R.id.rl_get_report:
                intent = new Intent(this, CreatGetReportActivity.class);
                intent.putExtra("serviceType", 1);
                break;
            case R.id.rl_get_drugs:
                intent = new Intent(this, CreatGetDrugsActivity.class);
                intent.putExtra("serviceType", 2);
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, REQUEST_ORDER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 下单页提交成功后以RESULT_OK结束，本页随之关闭
        if (requestCode == REQUEST_ORDER && resultCode == RESULT_OK) {
            finish();
        }
    }
}
