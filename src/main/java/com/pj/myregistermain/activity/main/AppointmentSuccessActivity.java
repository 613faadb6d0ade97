/*
 * Booking-success screen whose only control is a confirm button. The button opens the detail page
 * for the order serial number passed in, then closes this screen. The "ordertype" extra decides
 * which detail screen opens.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;

/**
 * 预约成功界面
 */
public class AppointmentSuccessActivity extends Activity {

    private String serialNo;
    private Context context;
    private int orderType;// 订单类型，2 为特需订单，其他为普通订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_success);

        context = this;

        TextView title = (TextView) findViewById(R.id.title);
        title.setText("预约成功");
        serialNo = getIntent().getStringExtra("serialNo");
        // A missing "ordertype" extra defaults to 1, which leads to the normal order detail
        // screen.
        orderType = getIntent().getIntExtra("ordertype", 1);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
        		Intent intent = null;
        		
        		if(orderType == 2){
					//特需订单详情
        			intent = new Intent(context,
        					SpecialOrderDetialsActivity.class);
				}else{
					//普通订单详情
					intent = new Intent(context,
							NormalOrderDetialsActivity.class);
				}
        		// Both extras are forwarded unchanged, so the detail screen receives the same
        		// serial number and type.
        		intent.putExtra("serialNo", serialNo);
        		intent.putExtra("ordertype", orderType);
				startActivity(intent);
				// Finishing here means Back from the detail page skips the success screen.
				finish();
            }
        });
        // The left title button is hidden, leaving confirm and the system Back as the ways out.
        findViewById(R.id.image_left).setVisibility(View.GONE);
    }
}
