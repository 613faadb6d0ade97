/*
 * Dialog that shows up to two identity card images loaded by URL with Glide and closes from its OK
 * text. setCardUrl must be called before show, since show reads the stored URLs.
 */
package com.pj.myregistermain.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.tool.StringUtils;

public class ShowIdCardDialog extends Dialog implements View.OnClickListener {
	private TextView mTvOk = null;
	private ImageView mIvOneCard = null;
	private ImageView mIvTwoCard = null;
	private String oneCardUrl = null;
	private String twoCardUrl = null;
	public ShowIdCardDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_showidcard);
		initView();
		initEvent();
	}

	private void initView(){
		mTvOk = (TextView) findViewById(R.id.showidcard_tv_ok);
		mIvOneCard = (ImageView) findViewById(R.id.showidcard_iv_cardone);
		mIvTwoCard = (ImageView) findViewById(R.id.showidcard_iv_cardtwo);
	}

	public void setCardUrl(String oneUrl, String twoUrl){
		oneCardUrl = oneUrl;
		twoCardUrl = twoUrl;
	}

	private void initEvent(){
		mTvOk.setOnClickListener(this);
	}

	@Override
	public void show() {
		// super.show runs onCreate on the first show, so the image views exist only after this
		// call.
		super.show();
		// When StringUtils.isEmpty reports a URL empty, its image view is hidden instead of
		// loaded.
		if (!StringUtils.isEmpty(oneCardUrl)){
			Glide.with(getContext()).load(oneCardUrl).into(mIvOneCard);
		}else{
			mIvOneCard.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(twoCardUrl)){
			Glide.with(getContext()).load(twoCardUrl).into(mIvTwoCard);
		}else{
			mIvTwoCard.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the OK text is wired to this listener, and it dismisses the dialog.
		switch (v.getId()){
			case R.id.showidcard_tv_ok:
				dismiss();
				break;
		}
	}
}
