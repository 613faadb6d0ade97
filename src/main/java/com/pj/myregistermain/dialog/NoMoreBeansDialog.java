/*
 * Wraps a BaseDialog that shows a fixed notice with one confirm button. The setters return this,
 * so calls can be chained before showDialog.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;

import com.pj.myregistermain.R;

public class NoMoreBeansDialog implements View.OnClickListener {
	Context context;
	private BaseDialog mBaseDialog;
	OnConfirmClickListener listener;


	public NoMoreBeansDialog(Context context){
		this.context = context;
		mBaseDialog = new BaseDialog(context);
		View view = View.inflate(context, R.layout.dialog_no_more_bean, null);
		mBaseDialog.setContentView(view);
		view.findViewById(R.id.tv_confirm).setOnClickListener(this);

	}
	public static NoMoreBeansDialog getDialog(Context context) {
		return new NoMoreBeansDialog(context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The confirm tap only notifies the listener, if one is set. It does not close the
			// dialog, so the listener or caller must call dismissDialog.
			case R.id.tv_confirm:
				if (listener != null) {
					listener.onConfirmClick();
				}
				break;
		}
	}
	public NoMoreBeansDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
		this.listener = listener;
		return this;
	}
	public NoMoreBeansDialog isCancelable(boolean b) {
		mBaseDialog.setCanceledOnTouchOutside(b);
		mBaseDialog.setCancelable(true);
		return this;
	}
	public void dismissDialog() {
		mBaseDialog.dismiss();
	}
	public void showDialog() {
		mBaseDialog.show();
	}

	public interface OnConfirmClickListener {
		void onConfirmClick();
	}

}
