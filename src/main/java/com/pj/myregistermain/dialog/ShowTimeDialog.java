/*
 * Wraps a BaseDialog built from a title, content text, a confirm button and a close icon,
 * configured through chained setters and shown with showDialog. Clicks go to an
 * OnShowTimeDialogClick listener. Confirm only notifies it, while the close icon notifies it and
 * then dismisses.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ShowTimeDialog implements View.OnClickListener {

    BaseDialog dialog;

    TextView tvTitle;
    TextView tvConfirm;
    TextView etContent;
    ImageView ivCancel;
    Context context;

    private OnShowTimeDialogClick onShowTimeDialogClick;

    /**
     * The view is inflated without a parent and handed to the dialog before its children are
     * looked up, so the setters can be called right after construction.
     */
    public  ShowTimeDialog(Context context){
        dialog = new BaseDialog(context);

        this.context = context;
        View view =  View.inflate(context, R.layout.dialog_show_time_layout,null);
        dialog.setContentView(view);
		tvTitle = (TextView) view.findViewById(R.id.dialog_name);
        tvConfirm = (TextView) view.findViewById(R.id.dialog_confirm);
        etContent = (TextView) view.findViewById(R.id.dialog_content);
		ivCancel = (ImageView) view.findViewById(R.id.dialog_cancel);


        tvConfirm.setOnClickListener(this);

        ivCancel.setOnClickListener(this);
    }

    public static ShowTimeDialog getDialog(Context context){
        return new ShowTimeDialog(context);
    }

    //设置标题
    public ShowTimeDialog setTitle(String title) {
		tvTitle.setText(title);
		return this;
	}

    //设置内容
   public ShowTimeDialog setContent(Object content) {

       // Only String and Spanned content is shown. Any other type leaves the text unchanged, but
       // the colour is still set.
       if(content instanceof String){
           etContent.setText((String)content);
       }
       if(content instanceof Spanned)
            etContent.setText((Spanned)content);

       etContent.setTextColor(Color.parseColor("#212121"));

       return this;
	}

    //设置按钮中文字
   public ShowTimeDialog setButtonText(String buttonText) {
        tvConfirm.setText(buttonText);
		return this;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, neither button does anything, so the close icon does not dismiss
        // either.
        if(onShowTimeDialogClick!= null){
            switch (view.getId()) {
                case R.id.dialog_confirm:
                    onShowTimeDialogClick.onBtnClick();
                    break;
                case R.id.dialog_cancel:
                    onShowTimeDialogClick.onCancelClick();
                    dismissDialog();
                    break;
            }
        }

    }

    //接口，为监听
    public interface OnShowTimeDialogClick{
        void onBtnClick();

        void onCancelClick();
    }

    //设置监听。。
    public ShowTimeDialog setOnShowTimeDialogClick(OnShowTimeDialogClick onShowTimeDialogClick) {
        this.onShowTimeDialogClick = onShowTimeDialogClick;
        return this;
    }

    /**
     * Applies the same flag to back-key cancelling and to outside touches.
     */
    public ShowTimeDialog isCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Returns the current content text with surrounding whitespace trimmed.
     */
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    public void dismissDialog(){
        dialog.dismiss();
    }
    public void showDialog(){
        dialog.show();
    }
}
