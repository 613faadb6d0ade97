/*
 * Shows a completion panel with a dismiss button and an exchange button, and forwards each tap to
 * one listener interface. Neither button closes the dialog here, so the listener has to call
 * dismissDialog to close it. With no listener set, both buttons do nothing.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;

import com.pj.myregistermain.R;

public class EvaluateSuccessDialog implements View.OnClickListener{
    private BaseDialog mBaseDialog;
    Context context;

    public EvaluateSuccessDialog(Context context) {
        this.context = context;
        mBaseDialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_evaluate_complete, null);
        mBaseDialog.setContentView(view);

        view.findViewById(R.id.ib_dismiss).setOnClickListener(this);
        view.findViewById(R.id.tv_exchange).setOnClickListener(this);
    }

    public static EvaluateSuccessDialog getDialog(Context context) {
        return new EvaluateSuccessDialog(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange:
                if (listener != null) {
                    listener.onExchangeClick();
                }
                break;
            case R.id.ib_dismiss:
                if (listener != null) {
                    listener.onDismissClick();
                }
                break;
        }
    }

    /**
     * Package-private field shared by both button cases; each setOnConfirmClickListener call
     * replaces it and returns this for chaining.
     */
    OnConfirmClickListener listener;

    public EvaluateSuccessDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    public EvaluateSuccessDialog isCancelable(boolean b) {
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
        void onDismissClick();

        void onExchangeClick();
    }
}
