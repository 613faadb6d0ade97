/*
 * Hub screen for the user's orders. It sets the title and registers the activity itself as the
 * click listener of four entry views. onClick then maps each view id to one order-list activity
 * and starts it. No data is passed along.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityMyorderBinding;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {
    private ActivityMyorderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myorder);

        initTitle();
        initListener();
    }

    private void initListener() {
        // Passing this works because the activity is a View.OnClickListener, and all four entries
        // share the one onClick below.
        binding.normalOrder.setOnClickListener(this);
        binding.pzOrder.setOnClickListener(this);
        binding.specialOrder.setOnClickListener(this);
        binding.severeIllnessOrder.setOnClickListener(this);
    }

    private void initTitle() {
        binding.setTitle("我的订单");
    }

    @Override
    public void onClick(View v) {
        // The intent variable declared in the first case is reused by the later cases, since they
        // share the switch's scope. A click from any other view id starts nothing.
        switch (v.getId()) {
            case R.id.normal_order:
                Intent intent = new Intent(MyOrderActivity.this, NormalOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.special_order:
                intent = new Intent(MyOrderActivity.this, SpecialOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.pz_order:
                intent = new Intent(MyOrderActivity.this, PzOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.severe_illness_order:
                intent = new Intent(MyOrderActivity.this, SIOrderListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
