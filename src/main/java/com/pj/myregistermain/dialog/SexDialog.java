/*
 * Bottom-anchored sex picker opened from an Activity, whose window manager supplies the display
 * width. The constructor inflates the view, wires all three options to this object and sizes the
 * window through initDialog. onClick maps the man option to 0 and the woman option to 1, passes
 * that code to getSex and then dismisses. The cancel option dismisses without reporting anything.
 */
package com.pj.myregistermain.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class SexDialog implements View.OnClickListener {

	BaseDialog mDialogSelectSex;
	private TextView mDialogMan;
	private TextView mDialogWoman;
	private TextView mDialogSexCancel;
	private Activity activity;
	OnSelectedListener onSelectedListener;

	/**
	 * Codes passed to getSex: 0 means man and 1 means woman.
	 */
	private static final int MAN =0;
	private static final int WOMAN=1;


	public SexDialog(Activity context) {
		this.activity = context;
		if (mDialogSelectSex == null) {
			mDialogSelectSex = new BaseDialog(context, R.style.dialog_down);
			View view = View.inflate(context, R.layout.dialog_information_sex, null);
			mDialogMan = (TextView)view.findViewById(R.id.dialog_man);
			mDialogWoman = (TextView)view.findViewById(R.id.dialog_woman);
			mDialogSexCancel = (TextView)view.findViewById(R.id.dialog_sex_bottom_cancel);

			mDialogMan.setOnClickListener(this);
			mDialogWoman.setOnClickListener(this);
			mDialogSexCancel.setOnClickListener(this);

			mDialogSelectSex.setContentView(view);
			initDialog(mDialogSelectSex);
			// Runs after initDialog, so the back key cannot close the dialog.
			mDialogSelectSex.setCancelable(false);
		}
	}

	public static SexDialog getDialog(Activity mContext) {
		return new SexDialog(mContext);
	}

	/**
	 * Sets the window width to the full display width in pixels, for example 1080 on a screen 1080
	 * pixels wide, so the sheet spans the screen along the bottom.
	 */
	private void initDialog(BaseDialog dialog) {
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		params.width = width;
		dialog.setCanceledOnTouchOutside(true);
		dialogWindow.setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// With no listener set, no option closes the dialog, cancel included.
		if (onSelectedListener != null){
			switch (v.getId()) {
				case R.id.dialog_man:
					onSelectedListener.getSex(MAN);
					break;
				case R.id.dialog_woman:
					onSelectedListener.getSex(WOMAN);
					break;
				default:
					break;
			}
			mDialogSelectSex.dismiss();
		}
	}

	public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
		this.onSelectedListener = onSelectedListener;
	}

	public void dismissDialog(){
		mDialogSelectSex.dismiss();
	}

	public void showDialog(){
		mDialogSelectSex.show();
	}

	public interface OnSelectedListener{
		void getSex(int sex);
	}
}
