/*
 * Shows a submit-success panel with one confirm button and passes that tap to a listener. The tap
 * does not close the dialog, so the listener or caller must call dismissDialog.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;

import com.pj.myregistermain.R;

public class HMSubmitSuccessDialog implements View.OnClickListener{
    private BaseDialog mBaseDialog;
    Context context;

    public HMSubmitSuccessDialog(Context context) {
        this.context = context;
        mBaseDialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_hm_submit_success,null);
        mBaseDialog.setContentView(view);


        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

    }

    public static HMSubmitSuccessDialog getDialog(Context context){
        return new HMSubmitSuccessDialog(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // With no listener, the confirm tap is ignored.
                if (listener != null){
                    listener.onConfirmClick();
                }
                break;
        }
    }

    OnConfirmClickListener listener;
    public HMSubmitSuccessDialog setOnConfirmClickListener(OnConfirmClickListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Applies the same flag to outside-touch and back-key cancelling, so false keeps the dialog
     * open until dismissDialog is called; returns this for chaining.
     */
    public HMSubmitSuccessDialog isCancelable(boolean b){
        mBaseDialog.setCanceledOnTouchOutside(b);
        mBaseDialog.setCancelable(b);
        return this;
    }

    public void dismissDialog() {
        mBaseDialog.dismiss();
    }

    public void showDialog() {
        mBaseDialog.show();
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }
}
