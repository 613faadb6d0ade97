/*
 * Shows two discount rules as formatted text with cancel and confirm buttons. The constructor
 * reads the first two entries of the rule list, so the list must hold at least two, or get(1)
 * throws IndexOutOfBoundsException. Cancel closes the dialog itself; confirm only notifies the
 * listener, which decides whether to dismiss.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.OfferedOrderDateResponse;

import java.util.List;

public class DiscountDialog implements View.OnClickListener{
    private BaseDialog mBaseDialog;
    private Context context;

    private DiscountDialog(Context context, List<OfferedOrderDateResponse.OfferedOrder.DiscountRuleBean> discountRuleList) {
        this.context = context;
        mBaseDialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_discount_complete,null);
        mBaseDialog.setContentView(view);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        TextView tvRules = (TextView) view.findViewById(R.id.tv_content);
        // Each rule's value is multiplied by 10.0 and wrapped in a colored font tag that
        // Html.fromHtml turns into a span, so a value of 0.8 shows as 8.0. The desc text goes in
        // unescaped, so any markup inside it is parsed too.
        Spanned sp = Html.fromHtml(discountRuleList.get(0).getDesc() + "内，"
                + "享全程陪诊费" + "<font color='#45c768'>" + discountRuleList.get(0).getValue() * 10.0 + "</font>" + "优惠；"
                + discountRuleList.get(1).getDesc() + "，"
                + "享全程陪诊费" + "<font color='#45c768'>" + discountRuleList.get(1).getValue() * 10.0 + "</font>" + "优惠");
        tvRules.setText(sp);
    }

    public static DiscountDialog getDialog(Context context, List<OfferedOrderDateResponse.OfferedOrder.DiscountRuleBean> discountRuleList) {
        return new DiscountDialog(context, discountRuleList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                if (listener != null){
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set through setOnConfirmClickListener, which returns this for chaining; while it is null,
     * confirm taps do nothing.
     */
    OnConfirmClickListener listener;

    public DiscountDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    public DiscountDialog isCancelable(boolean b) {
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
        void onConfirm();
    }
}
