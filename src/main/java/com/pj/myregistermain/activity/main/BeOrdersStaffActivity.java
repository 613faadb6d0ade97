/*
 * Contact screen that sets its title and hands a tap on the contact image to CallPhone.call. Other
 * screens open it through the static startActivity helper, which sends no extras.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.tool.CallPhone;

/**
 * @Description: 想加入我们
 */

public class BeOrdersStaffActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIvContactUs;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_orders_staff);
        mIvContactUs = (ImageView) findViewById(R.id.iv_contact_us);
        tvTitle = (TextView) findViewById(R.id.title);
        mIvContactUs.setOnClickListener(this);
        tvTitle.setText("联系我们");
    }

    /**
     * Static launcher that takes the calling Activity. It is separate from the instance
     * startActivity(Intent) because its parameters differ.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, BeOrdersStaffActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the contact image registers this listener, so no other id reaches the switch.
        switch (v.getId()) {
            case R.id.iv_contact_us:
                CallPhone.call(this, "");
                break;
        }
    }
}
