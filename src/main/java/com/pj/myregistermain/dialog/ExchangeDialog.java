/*
 * Presents coupon details (a number, a use condition, a range and a validity text) in a
 * non-cancelable BaseDialog with cancel and confirm buttons. The caller chains the setters after
 * getDialog, sets a listener, then calls showDialog. Back presses and outside touches are
 * disabled, so the dialog closes only through cancel or an explicit dismissDialog. Confirm leaves
 * it open for the listener to handle.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ExchangeDialog implements View.OnClickListener {

    private BaseDialog dialog;
    private OnExchangeDialogListener onExchangeDialogListener;

    private TextView tvBeansNumber, tvUseCondition, tvUseRange, tvValidity, tvCancel, tvConfirm;


    /**
     * Casts the view found under the id to TextView, so each id looked up in the constructor must
     * name a TextView in the layout.
     */
    private TextView findView(View view, int id){
        return  (TextView)view.findViewById(id);
    }

    //初始化
    private ExchangeDialog(Context context) {
        if (dialog == null) {
            dialog = new BaseDialog(context);
            View view = View.inflate(context, R.layout.dialog_exchange_coupons, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            tvBeansNumber = findView(view , R.id.dialog_bean_number);
            tvUseCondition = findView(view, R.id.tv_use_conditions);
            tvUseRange = findView(view, R.id.tv_use_range);
            tvValidity = findView(view, R.id.tv_use_validity);
            tvCancel = findView(view, R.id.tv_cancel);
            tvConfirm = findView(view, R.id.tv_confirm);

            tvCancel.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);
        }
    }

    public static ExchangeDialog getDialog(Context context) {
        return new ExchangeDialog(context);

    }

    @Override
    public void onClick(View v) {
        // Without a listener neither button reacts, including cancel, so the user cannot close the
        // dialog until a listener is set. Cancel notifies the listener first, then dismisses.
        if (onExchangeDialogListener != null){
            switch (v.getId()){
                case R.id.tv_cancel:
                    onExchangeDialogListener.cancel();
                    dismissDialog();
                    break;
                case R.id.tv_confirm:
                    onExchangeDialogListener.confirm();
                    break;
            }
        }
    }

    /*************
     * 事件监听接口回调里的确认与不使用
     ************/
    public ExchangeDialog setOnExchangeDialogListener(OnExchangeDialogListener onExchangeDialogListener) {
        this.onExchangeDialogListener = onExchangeDialogListener;
        return this;
    }

    /***************
     * 展示优惠券信息
     **************/
    //设置优惠内容
    public ExchangeDialog setBeasNUmber(int number){
        // Appending "" turns the int into its decimal text, e.g. 150 becomes "150".
        tvBeansNumber.setText(number + "");
        return this;
    }
    //设置使用条件
    public ExchangeDialog setUseCondition(String s){
        tvUseCondition.setText(s);
        return this;
    }
    //设置使用范围
    public ExchangeDialog setUseRange(String s){
        tvUseRange.setText(s);
        return this;
    }
    //设置有效期
    public ExchangeDialog setValidity(String s){
        tvValidity.setText(s);
        return this;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }


    public interface OnExchangeDialogListener {
        //活动的动作
        void confirm();

        void cancel();
    }



}
