/*
 * Shows a patient-order notice whose title, detail text and buttons are chosen from the two codes
 * passed to setType. The constructor only stores the click listener. The views are looked up in
 * onCreate, which the platform runs the first time show is called, and show then fills them in.
 * setType must therefore be called before show, and it can be called again before a later show.
 * Clicks on the cancel, ok and single confirm buttons all go to the one listener, which tells them
 * apart by view id.
 */
package com.pj.myregistermain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class NewPatientDetailDialog extends Dialog {

	private TextView mTvDetial = null;
	private TextView mTvCancle = null;
	private TextView mTvOk = null;
	private TextView tvConfirm = null;
	private TextView tvTitle;
	private LinearLayout llButton;

	private View.OnClickListener listener;
	/**
	 * 提示类型，决定显示的文字和按钮
	 */
	private int type = -1;

	/**
	 * Order category. It stays -1 until setType runs, and with -1 or any code other than 1 or 2,
	 * show leaves the layout's texts and visibility as they are.
	 */
	private int mOrdertype = -1;

	public NewPatientDetailDialog(Context mContext, int theme,
			View.OnClickListener listener) {
		super(mContext, theme);
		this.listener = listener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_patientorderdetail);

		initView();
		initEvent();
	}

	private void initView() {
		mTvDetial = (TextView) findViewById(R.id.patientorderdetail_dl_tv_detail);
		mTvCancle = (TextView) findViewById(R.id.patientorderdetial_dl_tv_cancle);
		mTvOk = (TextView) findViewById(R.id.patientorderdetial_dl_tv_ok);
		tvConfirm = (TextView) findViewById(R.id.tv_confirm);
		llButton = (LinearLayout) findViewById(R.id.ll_button);
		tvTitle = (TextView) findViewById(R.id.patientorderdetail_dl_tv_title);
	}

	public void setType(int type ,int mOrdertype) {
		this.type = type;
		this.mOrdertype = mOrdertype;
	}

	private void initEvent() {
		mTvCancle.setOnClickListener(listener);
		mTvOk.setOnClickListener(listener);
		tvConfirm.setOnClickListener(listener);
	}

	@Override
	public void show() {
		// super.show runs first because it triggers onCreate on the first showing; before that,
		// every view field is still null.
		super.show();
		// In category 1, codes 1, 2, 3, 5 and 6 show the two-button row and hide the single
		// confirm, and code 4 does the reverse. Any other code leaves the views unchanged.
		if (mOrdertype == 1){
			if (type == 1) {
				mTvDetial.setText("转上午普通专家号");
				llButton.setVisibility(View.VISIBLE);
				tvConfirm.setVisibility(View.GONE);
			} else if (type == 2) {
				mTvDetial.setText("转下午普通专家号");
				llButton.setVisibility(View.VISIBLE);
				tvConfirm.setVisibility(View.GONE);
			} else if (type == 3) {
				mTvDetial.setText("转下午普通号");
				llButton.setVisibility(View.VISIBLE);
				tvConfirm.setVisibility(View.GONE);
			} else if (type == 4) {
				mTvDetial.setText("今日号满");
				llButton.setVisibility(View.GONE);
				tvConfirm.setVisibility(View.VISIBLE);
			} else if (type == 5) {
				mTvDetial.setText("挂号转预约");
				llButton.setVisibility(View.VISIBLE);
				tvConfirm.setVisibility(View.GONE);
			} else if (type == 6){
				mTvDetial.setText("预约转挂号");
				llButton.setVisibility(View.VISIBLE);
				tvConfirm.setVisibility(View.GONE);
			}
		}else if (mOrdertype == 2){
			// Category 2 handles only code 1, which also replaces the title and offers just the
			// single confirm button.
			if (type == 1) {
				tvTitle.setText("停诊订单确认");
				mTvDetial.setText("请确认后取消订单，支付金额将在您确认后两个工作日内退回原支付账户");
				llButton.setVisibility(View.GONE);
				tvConfirm.setVisibility(View.VISIBLE);
			}
		}

	}
}
