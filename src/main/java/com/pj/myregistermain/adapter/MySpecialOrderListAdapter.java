/*
 * Binds each special-service order (order type 1) into one row of the order list, filling its
 * texts and choosing the action buttons from the order's status. bindData looks up the row's views
 * into adapter fields, then attaches handlers, then writes data. Because the views are shared
 * fields, that order is required. Pay and delete taps are forwarded to one OnButtonClickListener
 * with the order and its position. The evaluate tap starts the evaluation screens itself.
 */
package com.pj.myregistermain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.EvaluateActivity;
import com.pj.myregistermain.activity.personal.myorder.MyEvaluateActivity;
import com.pj.myregistermain.bean.SpecialOrderListBean;

public class MySpecialOrderListAdapter extends BaseRecyclerAdapter<SpecialOrderListBean.ObjectBean> {

    /**
     * Reassigned on every bind; these fields refer only to the row bound most recently.
     */
    private TextView orderNo;
    private TextView statusDesc;
    private TextView patientName;
    private TextView hospital;
    private TextView paymentButton;
    private TextView statusCn;
    private TextView date;
    private TextView tvEvaluate;
    private ImageButton ibDelete;

    /**
     * Target for pay and delete taps; those taps do nothing while it is null.
     */
    private OnButtonClickListener listener;

    public MySpecialOrderListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.special_order_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final SpecialOrderListBean.ObjectBean entity) {
        // Has to come before setListener and addData, which dereference the view fields filled
        // here.
        initView(holder);
        setListener(position, entity);
        addData(entity);
    }

    private void addData(SpecialOrderListBean.ObjectBean entity) {
        orderNo.setText(TextUtils.isEmpty(entity.getSerialNo())?"":entity.getSerialNo());
        // Produces "name (sex)", drops the brackets when the sex is empty, and yields an empty
        // string when the name is empty.
        patientName.setText((TextUtils.isEmpty(entity.getPatientName())? "" : (entity.getPatientName()) + (TextUtils.isEmpty(entity.getPatientSex())? "" :" ("+entity.getPatientSex()+")")));
        hospital.setText(TextUtils.isEmpty(entity.getHospitalName())? "" : entity.getHospitalName());
        date.setText(entity.getVisitDate() == null?"":entity.getVisitDate());
        statusCn.setText(entity.getStatusCn() == null? "" : entity.getStatusCn());
        statusDesc.setText(entity.getStatusDesc() == null ? "" :entity.getStatusDesc());
        setButton(entity);
    }

    private void setListener(final int position, final SpecialOrderListBean.ObjectBean entity) {
        // Handlers capture this bind's position and order, so a reused row reports only its latest
        // order.
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.buttonClickListener(v, entity, position);
                }
            }
        });
        ibDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.buttonClickListener(v, entity, position);
                }
            }
        });
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Chooses viewing an existing evaluation or writing a new one, and passes id and
                // orderType as extras either way.
                if (entity.isEvaluated()) {
                    intent = new Intent(context, MyEvaluateActivity.class);
                } else {
                    intent = new Intent(context, EvaluateActivity.class);
                }
                intent.putExtra("id",entity.getId());
                intent.putExtra("orderType",entity.getOrderType());
                // Fails with ClassCastException unless the adapter was built with an Activity
                // context.
                Activity activity = (Activity) context;
                activity.startActivity(intent);
            }
        });
    }

    private void initView(BaseRecyclerViewHolder holder) {

        orderNo =(TextView)holder.getView(R.id.order_no_value);
        statusDesc =(TextView)holder.getView(R.id.tv_notice);

        patientName =(TextView)holder.getView(R.id.patient_value);
        hospital =(TextView)holder.getView(R.id.hospital_value);

        paymentButton =(TextView)holder.getView(R.id.tv_pay_status);
        date =(TextView)holder.getView(R.id.time_value);
        statusCn =(TextView)holder.getView(R.id.tv_order_status);
        tvEvaluate =(TextView)holder.getView(R.id.tv_evaluate);
        ibDelete =(ImageButton)holder.getView(R.id.ib_delete);
    }


    /**
     * 根据剩余秒数获取倒计时字符串
     */
    private String getTimeText(long second) {
        // Example: 61 seconds gives m = 1 and s = 1, both padded, so the result is "01分01秒". Zero
        // or negative input returns the unpadded "0分0秒".
        String timeStr = "";
        if (second > 0) {
            long m = second / 60;
            long s = second % 60;
            timeStr = (m < 10 ? "0" + m : m) + "分" + (s < 10 ? "0" + s : s) + "秒";
        } else {
            timeStr = "0分0秒";
        }
        return timeStr;
    }

    /**
     * 设置button，删除和支付
     */
    private void setButton(SpecialOrderListBean.ObjectBean entity) {
        paymentButton.setEnabled(true);
        if (entity.isEvaluated()) {
            tvEvaluate.setText("查看评价");
        } else {
            tvEvaluate.setText("评价换流量");
        }
        // Buttons are adjusted only for order type 1; other types leave them as the recycled row
        // had them.
        if (entity.getOrderType() == 1) {
            switch (entity.getStatus()) {
                // Statuses 1 and 3 have no actions, so all buttons are hidden.
                case 1:
                case 3:
                    paymentButton.setVisibility(View.GONE);
                    ibDelete.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    break;
                // Status 2 is awaiting payment and shows the pay button in one of three forms,
                // depending on the remaining seconds.
                case 2:
                    paymentButton.setVisibility(View.VISIBLE);
                    // Negative time means timed out and disables the button. Positive time shows a
                    // countdown, for example 90 seconds gives "去支付(还剩01分30秒)". Exactly zero shows
                    // plain "去支付" with the button still enabled.
                    if (entity.getPayRemainingTime() < 0) {
                        paymentButton.setText("支付超时");
                        // The enabled state is reset to true at the start of every bind.
                        paymentButton.setEnabled(false);
                    } else if (entity.getPayRemainingTime() > 0) {
                        paymentButton.setText("去支付(还剩" + getTimeText(entity.getPayRemainingTime()) + ")");
                    } else {
                        paymentButton.setText("去支付");
                    }
                    ibDelete.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    break;
                // Status 9 shows rebooking, delete and evaluate; status 10 below shows rebooking
                // and delete but hides evaluate.
                case 9:
                    paymentButton.setVisibility(View.VISIBLE);
                    paymentButton.setText("再次挂号");
                    ibDelete.setVisibility(View.VISIBLE);
                    tvEvaluate.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    ibDelete.setVisibility(View.VISIBLE);
                    paymentButton.setVisibility(View.VISIBLE);
                    paymentButton.setText("再次挂号");
                    tvEvaluate.setVisibility(View.GONE);
                    break;
                // Unlisted statuses hide every button.
                default:
                    tvEvaluate.setVisibility(View.GONE);
                    ibDelete.setVisibility(View.GONE);
                    paymentButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback serves both pay and delete, and the view argument identifies which was tapped.
     */
    public interface OnButtonClickListener {
        void buttonClickListener(View v, SpecialOrderListBean.ObjectBean entity, int pos);
    }
}
