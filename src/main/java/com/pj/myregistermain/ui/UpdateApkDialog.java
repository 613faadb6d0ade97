/*
 * Update prompt dialog that shows a version label and a description. Cancel dismisses it, while
 * the OK button is left for the caller to wire through getSubmit.
 */
package com.pj.myregistermain.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class UpdateApkDialog extends Dialog implements View.OnClickListener {
	private TextView mTvVersion = null;
	private TextView mTvInfo = null;
	private TextView mTvCancle = null;
	private TextView mTvOk = null;
	private String versonName = "";
	private String info = "";
	public UpdateApkDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_updateapk);
		initView();
		initEvent();
	}

	private void initView(){
		mTvVersion = (TextView) findViewById(R.id.updateapk_dl_tv_version);
		mTvInfo = (TextView) findViewById(R.id.updateapk_dl_tv_info);
		mTvCancle = (TextView) findViewById(R.id.updateapk_dl_tv_cancle);
		mTvOk = (TextView) findViewById(R.id.updateapk_dl_tv_ok);
	}

	private void initEvent(){
		mTvCancle.setOnClickListener(this);
	}

	/**
	 * Values are only stored for show to apply, so call this before show; text set here does not
	 * reach views already on screen.
	 */
	public void setDialog(String desc, String version){
		versonName = version;
		info = desc;
	}

	@Override
	public void show() {
		// The text views are created in onCreate, which super.show triggers on the first show, so
		// the texts are set after it.
		super.show();
		mTvVersion.setText("最新版本" + versonName);
		mTvInfo.setText(info);
	}

	/**
	 * Returns null until onCreate has run on the first show.
	 */
	public TextView getSubmit(){
		return mTvOk;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.updateapk_dl_tv_cancle:
				dismiss();
				break;
		}
	}
}
