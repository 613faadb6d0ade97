/*
 * Confirmation screen shown after an escort-type order is booked. Confirming opens the order
 * detail screen that matches serviceType for serialNo and then finishes, so back never lands on
 * this confirmation again.
 */
package com.pj.myregistermain.activity.main.pz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.GetDrugsOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.GetReportOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.base.BaseActivity;

/**
 * 陪诊类订单(到院支付)预约成功，确认后按serviceType打开对应的订单详情
 */
public class PzAppointmentSuccessActivity extends BaseActivity {
    private String serialNo;
    private int serviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_success);
        ((TextView) findViewById(R.id.title)).setText("预约成功");
        serialNo = getIntent().getStringExtra("serialNo");
        // Uses the same codes as PzHomePageActivity: 1 is report and 2 is drugs. A value of 0, a
        // missing extra or any other value falls through to the escort order detail.
        serviceType = getIntent().getIntExtra("serviceType", 0);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The back arrow is hidden, so the confirm button is the visible way out and it always
        // routes to an order detail.
        findViewById(R.id.image_left).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                Intent intent;
                if (serviceType == 1) {
                    intent = new Intent(this, GetReportOrderDetailActivity.class);
                } else if (serviceType == 2) {
                    intent = new Intent(this, GetDrugsOrderDetailActivity.class);
                } else {
                    intent = new Intent(this, PzOrderDetailActivity.class);
                }
                // serialNo is passed on exactly as received, including null when the launcher
                // omitted it.
                intent.putExtra("serialNo", serialNo);
                startActivity(intent);
                finish();
                break;
        }
    }
}
