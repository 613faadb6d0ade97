/*
 * Wraps a BaseDialog holding a title, content text and up to two buttons, configured through
 * chained setters and shown with showDialog. Button clicks go to an IOnSimpleDialogCilck listener.
 * Neither button dismisses, so callers close the dialog with dismissDialog.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;

/**
 *带标题栏的简单的对话框
 */
public class SimpleTitleDialog implements View.OnClickListener {


	TextView dialog_yan_content;
	TextView dialog_simple_button1;
	TextView dialog_simple_button2;
	BaseDialog dialog;

    TextView dialog_title;
	public  SimpleTitleDialog(Context context){
		dialog = new BaseDialog(context);
		View view =  View.inflate(context, R.layout.pj_title_simple_dialog,null);
		dialog.setContentView(view);
		dialog_yan_content = (TextView) view.findViewById(R.id.dialog_yan_content);
		dialog_simple_button1 = (TextView) view.findViewById(R.id.dialog_simple_button1);
		dialog_simple_button2 = (TextView) view.findViewById(R.id.dialog_simple_button2);
		dialog_title = (TextView)view.findViewById(R.id.dialog_title);

		dialog_simple_button1.setOnClickListener(this);
		dialog_simple_button2.setOnClickListener(this);
	}
	public static SimpleTitleDialog getDialog(Context context){
		return new SimpleTitleDialog(context);
	}

	/**
	 * 第一个button可以写也可以不写.
	 * 如果只写了第一个按钮.那么第二个按钮会gone.
	 */
	public SimpleTitleDialog setButton1Text(String text) {
		// Order matters: this hides button 2 and setButton2Text shows it again, so for two buttons
		// call this first. A null text changes nothing.
		if(text != null){
			dialog_simple_button2.setVisibility(View.GONE);
			dialog_simple_button1.setText(text);
		}
		return this;
	}
	/**
	 * Same effect as isCancelable: one flag covers both the back key and outside touches.
	 */
	public SimpleTitleDialog setCancelable(boolean cancelable){
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setCancelable(cancelable);
		return this;
	}
	public SimpleTitleDialog setButton2Text(String text) {
		if(text != null){
			dialog_simple_button2.setVisibility(View.VISIBLE);
			dialog_simple_button2.setText(text );
		}
		return this;
	}
	/**
	 * Only the text is set; its colour stays as the layout defines it. A null text changes
	 * nothing.
	 */
	public SimpleTitleDialog setCotnentText(CharSequence text){
		if(text != null)
			dialog_yan_content.setText(text);
		return this;
	}
	public  interface IOnSimpleDialogCilck{
		public void onButton1Click();
		public void onButton2Click();
	}
	IOnSimpleDialogCilck onSimpleDialogCilck;
	/**
	 * A null listener is ignored and any earlier listener is kept.
	 */
	public SimpleTitleDialog setDialogClick(IOnSimpleDialogCilck onSimpleDialogCilck) {
		if(onSimpleDialogCilck!=null)
			this.onSimpleDialogCilck = onSimpleDialogCilck;
		return this;
	}
	@Override
	public void onClick(View v) {
		// Clicks arriving with no listener set are dropped.
		switch(v.getId()){
		case R.id.dialog_simple_button1:
			if(onSimpleDialogCilck != null)
				onSimpleDialogCilck.onButton1Click();
			break;
		case R.id.dialog_simple_button2:
			if(onSimpleDialogCilck != null)
				onSimpleDialogCilck.onButton2Click();
			break;
		}
	}
	public void dismissDialog(){
		dialog.dismiss();
	}
	public void showDialog(){
		dialog.show();
	}
	public SimpleTitleDialog isCancelable(boolean cancelable) {
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setCancelable(cancelable);
		return this;
	}

    /**
     * Writes the title into the title view of pj_title_simple_dialog.
     */
    public SimpleTitleDialog setTitle(String title) {
        dialog_title.setText(title);
		return this;
    }

}
