/*
 * Picker screen that returns a registration type to its caller, which must start it for a result.
 * A tap on normal returns type 0 and a tap on expert returns type 1, both with RESULT_OK. Cancel
 * closes the screen without a result.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;

public class ChooseTypeActivity extends BaseActivity implements View.OnClickListener {

	private TextView mTvCancel;
	private TextView mTvExpert;
	private TextView mTvNormal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_type);
		mTvCancel = (TextView) findViewById(R.id.cancel);
		mTvExpert = (TextView) findViewById(R.id.type_expert);
		mTvNormal = (TextView) findViewById(R.id.type_normal);
		mTvNormal.setOnClickListener(this);
		mTvExpert.setOnClickListener(this);
		mTvCancel.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// The Intent is created on every click but is attached as a result only for the two type
		// ids.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.type_normal:
				intent.putExtra("type", 0);
				setResult(Activity.RESULT_OK, intent);
				break;
			case R.id.type_expert:
				intent.putExtra("type", 1);
				setResult(Activity.RESULT_OK, intent);
				break;
		}
		// Runs for every click. For cancel no result is set, so the caller receives
		// Activity.RESULT_CANCELED with no data.
		finish();
	}

}
