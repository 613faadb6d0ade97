/*
 * Collects remark text plus images in a BaseDialog. An add icon asks the listener to fill an image
 * container, and confirm hands over the trimmed text. Both callbacks go through one
 * OnInputDialogClick, so nothing reacts until setOnInputDialogClick is called, and neither tap
 * closes the dialog.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.LinearLineWrapLayout;

public class InputRemarkDialog implements View.OnClickListener{
    BaseDialog dialog;
    Context context;

    private OnInputDialogClick onInputDialogClick;

    TextView tvConfirm;
    EditText etContent;
    private ImageView ivAdd;
    private LinearLineWrapLayout llImage;

    public InputRemarkDialog(Context context) {
        dialog = new BaseDialog(context);
        this.context = context;
        View view = View.inflate(context,R.layout.dialog_input_remark_layout,null);
        dialog.setContentView(view);

        tvConfirm = (TextView) view.findViewById(R.id.dialog_confirm);
        etContent = (EditText) view.findViewById(R.id.dialog_content);

        ivAdd = (ImageView)view.findViewById(R.id.iv_add);

        ivAdd.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // This wrap layout is passed to onAddClick so the caller can add image views to it; the
        // dialog itself never reads or clears it.
        llImage = (LinearLineWrapLayout)view.findViewById(R.id.ll_image);
    }

    public static InputRemarkDialog getDialog(Context context){
        return new InputRemarkDialog(context);
    }



    public InputRemarkDialog setContentHint(String s){
        etContent.setHint(s);
        return this;
    }

    public InputRemarkDialog setContent(String s){
        etContent.setText(s);
        return this;
    }

    public InputRemarkDialog setButtonText(String s){
        tvConfirm.setText(s);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (onInputDialogClick != null){
            switch (v.getId()){
                case R.id.iv_add:
                    onInputDialogClick.onAddClick(llImage);
                    break;
                case R.id.dialog_confirm:
                    // The text is read at tap time through getContent, so the listener gets the
                    // trimmed value, e.g. " ok " becomes "ok".
                    onInputDialogClick.onBtnClick(getContent());
                    break;
            }
        }
    }


    /**
     * Returns this so it chains with the text setters and isCancelable.
     */
    public InputRemarkDialog setOnInputDialogClick(OnInputDialogClick onInputDialogClick){
        this.onInputDialogClick = onInputDialogClick;
        return this;
    }

    public InputRemarkDialog isCancelable(boolean b){
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(true);
        return this;
    }



    public String getContent(){
        return etContent.getText().toString().trim();
    }




    public void dismissDialog(){
        dialog.dismiss();
    }

    public void showDialog(){
        dialog.show();
    }

    public interface OnInputDialogClick{
        void onBtnClick(String content);
        void onAddClick(LinearLineWrapLayout linearLayout);
    }
}
