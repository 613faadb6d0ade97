/*
 * Emergency introduction screen built around a full background image. Tapping the image opens
 * NomalRegisterActivity with the "ischild" extra set to true.
 */
package com.pj.myregistermain.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.base.BaseActivity;

public class ChildEmergencyActivity extends BaseActivity implements View.OnClickListener{
	private TextView mTvTitle = null;
	private ImageView mIvBack = null;
	private ImageView mIvBg = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_childemergency);
		initView();
		initEvent();
	}
	
	private void initView() {
		mTvTitle = (TextView) getViewById(R.id.title);
		mTvTitle.setText("急诊介绍");
		// The background image is the only clickable element, and initEvent must run after this so
		// the view exists.
		mIvBg = (ImageView) getViewById(R.id.childemergency_iv_background);
	}
	
	private void initEvent() {
		mIvBg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i = null;
		switch (v.getId()) {
		case R.id.childemergency_iv_background:
			i = new Intent(this,NomalRegisterActivity.class);
			// Marks the registration screen as opened from this child emergency page. This
			// activity is not finished, so Back returns here.
			i.putExtra("ischild", true);
			startActivity(i);
			break;
		default:
			break;
		}
	}
}
