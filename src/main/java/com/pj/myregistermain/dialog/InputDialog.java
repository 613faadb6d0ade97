/*
 * Collects one line of text in a BaseDialog that has a title and a confirm button. The caller
 * configures it with chained setters and registers an OnInputDialogClick. On onBtnClick it reads
 * the text with getContent and closes the dialog with dismissDialog, because confirm alone does
 * not close it.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class InputDialog implements View.OnClickListener{
    BaseDialog dialog;
    Context context;

    private OnInputDialogClick onInputDialogClick;

    TextView tvTitle;
    TextView tvConfirm;
    EditText etContent;

    public InputDialog(Context context) {
        dialog = new BaseDialog(context);
        this.context = context;
        View view = View.inflate(context,R.layout.dialog_input_layout,null);
        dialog.setContentView(view);

        tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        tvConfirm = (TextView) view.findViewById(R.id.dialog_confirm);
        etContent = (EditText) view.findViewById(R.id.dialog_content);

        tvConfirm.setOnClickListener(this);
    }

    public static InputDialog getDialog(Context context){
        return new InputDialog(context);
    }


    public InputDialog setTitle(String s){
        tvTitle.setText(s);
        return this;
    }

    public InputDialog setContentHint(String s){
        etContent.setHint(s);
        return this;
    }

    public InputDialog setContent(String s){
        etContent.setText(s);
        return this;
    }

    public InputDialog setButtonText(String s){
        tvConfirm.setText(s);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (onInputDialogClick != null){
            switch (v.getId()){
                case R.id.dialog_confirm:
                    onInputDialogClick.onBtnClick();
                    break;
            }
        }
    }


    /**
     * Unlike the other setters this returns nothing, so it cannot be chained and must be called as
     * a separate statement.
     */
    public void setOnInputDialogClick(OnInputDialogClick onInputDialogClick){
        this.onInputDialogClick = onInputDialogClick;
    }

    /**
     * The flag controls both outside-touch and back-key cancelling; returns this for chaining.
     */
    public InputDialog isCancelable(boolean b){
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(b);
        return this;
    }



    public String getContent(){
        // Leading and trailing whitespace is trimmed, so "  abc " returns "abc" and an entry of
        // only spaces returns an empty string.
        return etContent.getText().toString().trim();
    }




    public void dismissDialog(){
        dialog.dismiss();
    }

    public void showDialog(){
        dialog.show();
    }

    public interface OnInputDialogClick{
        void onBtnClick();
    }
}
