/*
 * Shows a two-option picker in a BaseDialog and reports which option was tapped to a
 * caller-supplied listener. The caller builds it with getDialog, chains setOnInputDialogClick and
 * isCancelable, then calls showDialog. Tapping an option does not close the dialog, so the
 * listener or caller must call dismissDialog.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ChooseFirstOrSecondDialog implements View.OnClickListener{
    BaseDialog dialog;
    Context context;
    private FirstOrSecondDialogClick onInputDialogClick;
    TextView tvFirst;
    TextView tvSecond;

    /**
     * Inflates the layout into a new BaseDialog and routes taps on both option views to this
     * object's onClick.
     */
    public ChooseFirstOrSecondDialog(Context context) {
        dialog = new BaseDialog(context);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_first_or_second, null);
        dialog.setContentView(view);

        tvFirst = (TextView) view.findViewById(R.id.tv_first);
        tvSecond = (TextView) view.findViewById(R.id.tv_second);

        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
    }

    public static ChooseFirstOrSecondDialog getDialog(Context context){
        return new ChooseFirstOrSecondDialog(context);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored entirely. Each option passes its own fixed label
        // string to its callback.
        if (onInputDialogClick != null){
            switch (v.getId()){
                case R.id.tv_first:
                    onInputDialogClick.onBtnFirstClick("初诊");
                    break;
                case R.id.tv_second:
                    onInputDialogClick.onBtnSecondClick("复诊");
                    break;
            }
        }
    }

    /**
     * Returns this so it chains with isCancelable and showDialog; a later call replaces the
     * earlier listener.
     */
    public ChooseFirstOrSecondDialog setOnInputDialogClick(FirstOrSecondDialogClick onInputDialogClick) {
        this.onInputDialogClick = onInputDialogClick;
        return this;
    }

    public ChooseFirstOrSecondDialog isCancelable(boolean b){
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(true);
        return this;
    }

    public interface FirstOrSecondDialogClick {
        void onBtnFirstClick(String fee);
        void onBtnSecondClick(String fee);
    }


    public void dismissDialog(){
        dialog.dismiss();
    }

    public void showDialog(){
        dialog.show();
    }


}
