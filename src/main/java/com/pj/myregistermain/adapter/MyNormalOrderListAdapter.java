/*
 * Binds each ordinary registration order (order type 0) into one row of the order list. It fills
 * the serial number, patient, hospital, date and status texts, and it decides which action buttons
 * show. bindData first looks up the row's views into adapter fields, then attaches click handlers,
 * then writes the data. Pay and delete taps go to one OnButtonClickListener together with the
 * order and its position. The evaluate tap opens either the saved evaluation or the evaluation
 * form directly.
 */
package com.pj.myregistermain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.EvaluateActivity;
import com.pj.myregistermain.activity.personal.myorder.MyEvaluateActivity;
import com.pj.myregistermain.bean.NormalOrderListBean;

public class MyNormalOrderListAdapter extends BaseRecyclerAdapter<NormalOrderListBean.ObjectBean> {

    /**
     * These view fields are reassigned on every bind, so at any moment they point only at the row
     * bound most recently and hold no per-row state.
     */
    private TextView orderNo;
    private TextView statusDesc;
    private TextView patientName;
    private TextView hospital;
    private TextView paymentButton;
    private TextView statusCn;
    private TextView date;
    private ImageButton ibDelete;
    private ImageView ivYuyue;
    private TextView tvEvaluate;
    /**
     * Receives taps on the pay and delete buttons; while it is null those taps are ignored.
     */
    private OnButtonClickListener listener;

    public MyNormalOrderListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.order_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final NormalOrderListBean.ObjectBean entity) {
        // Must run first, because setListener and addData read the view fields that this call
        // fills.
        initView(holder);
        setListener(position, entity);
        addData(entity);
    }

    private void addData(NormalOrderListBean.ObjectBean entity) {
        orderNo.setText(TextUtils.isEmpty(entity.getSerialNo())?"":entity.getSerialNo());

        // Shows the name with the sex in brackets, for example name N and sex M give "N (M)". An
        // empty sex leaves just the name, and an empty name clears the text even when a sex is
        // set.
        patientName.setText((TextUtils.isEmpty(entity.getPatientName())? "" : (entity.getPatientName()) + (TextUtils.isEmpty(entity.getPatientSex())? "" :" ("+entity.getPatientSex()+")")));

        hospital.setText(TextUtils.isEmpty(entity.getHospitalName())? "" : entity.getHospitalName());

        date.setText(entity.getVisitDate()== null?"":entity.getVisitDate());
        statusCn.setText(entity.getStatusCn()== null?"":entity.getStatusCn());
        statusDesc.setText(entity.getStatusDesc()==null?"":entity.getStatusDesc());
        if (Integer.valueOf(entity.getVisitType())!=null){
            // Visit type 0 hides the appointment marker; any other value shows it.
            if (entity.getVisitType() == 0) {
                ivYuyue.setVisibility(View.GONE);
            } else {
                ivYuyue.setVisibility(View.VISIBLE);
            }
        }
        setButton(entity);
    }

    private void setListener(final int position, final NormalOrderListBean.ObjectBean entity) {
        // Each handler captures this bind's position and order, so a recycled row reports the
        // order it was last bound to.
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
                // Evaluated orders open MyEvaluateActivity to view the evaluation, and others open
                // EvaluateActivity to write one; both receive the order id and order type as
                // extras.
                if (entity.isEvaluated()) {
                    intent =new Intent(context, MyEvaluateActivity.class);
                } else {
                    intent =new Intent(context, EvaluateActivity.class);
                }
                intent.putExtra("id",entity.getId());
                intent.putExtra("orderType",entity.getOrderType());
                // This cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException when evaluate is tapped.
                Activity activity = (Activity) context;
                activity.startActivity(intent);
            }
        });
    }

    private void initView(BaseRecyclerViewHolder holder) {

        orderNo= (TextView)holder.getView(R.id.order_no_value);
        statusDesc=(TextView)holder.getView(R.id.tv_notice);

        patientName= (TextView)holder.getView(R.id.patient_value);
        hospital=(TextView)holder.getView(R.id.hospital_value);
        paymentButton =(TextView)holder.getView(R.id.tv_pay_status);
        date=(TextView)holder.getView(R.id.time_value);
        statusCn =(TextView)holder.getView(R.id.tv_order_status);
        ibDelete =(ImageButton)holder.getView(R.id.ib_delete);
        ivYuyue =(ImageView)holder.getView(R.id.iv_yuyue);
        tvEvaluate =(TextView)holder.getView(R.id.tv_evaluate);
    }


    /**
     * 根据剩余秒数获取字符串
     */
    private String getTimeText(long second) {
        // Example: 125 seconds gives m = 2 and s = 5, and each value below 10 is padded with a
        // zero, so the result is "02分05秒". Minutes are not capped at 59, so 3700 seconds gives
        // "61分40秒".
        long m = second / 60;
        long s = second % 60;
        return (m < 10 ? "0" + m : m) + "分" + (s < 10 ? "0" + s : s) + "秒";
    }

    /**
     * 设置button，删除和支付
     */
    private void setButton(NormalOrderListBean.ObjectBean entity) {

        // The evaluate label switches between viewing an existing evaluation and evaluating to
        // earn data allowance.
        if (entity.isEvaluated()) {
            tvEvaluate.setText("查看评价");
        } else {
            tvEvaluate.setText("评价换流量");
        }
        // Only order type 0 changes button visibility; for other types the buttons keep the
        // visibility from the row's previous bind.
        if (entity.getOrderType() == 0) {
            switch (entity.getStatus()) {
                case 1:
                    ibDelete.setVisibility(View.GONE);
                    paymentButton.setVisibility(View.VISIBLE);
                    // A remaining time of zero or less counts as expired, so the label reads as a
                    // timeout and the button is made unclickable. Otherwise it shows a countdown,
                    // for example 125 seconds gives "去支付(还剩02分05秒)".
                    if (entity.getPayRemainingTime() <= 0) {
                        paymentButton.setText("支付超时");
                        paymentButton.setClickable(false);
                    } else {
                        paymentButton.setText("去支付(还剩" + getTimeText(entity.getPayRemainingTime()) + ")");
                    }
                    tvEvaluate.setVisibility(View.GONE);
                    break;
                // Statuses 2, 3 and 4 offer no action, so all three buttons are hidden.
                case 2:
                case 3:
                case 4:
                    tvEvaluate.setVisibility(View.GONE);
                    paymentButton.setVisibility(View.GONE);
                    ibDelete.setVisibility(View.GONE);
                    break;
                // Status 9 offers rebooking, deleting and evaluating; status 10 below offers the
                // same without evaluating.
                case 9:
                    paymentButton.setVisibility(View.VISIBLE);
                    paymentButton.setText("再次挂号");
                    ibDelete.setVisibility(View.VISIBLE);
                    tvEvaluate.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    tvEvaluate.setVisibility(View.GONE);
                    ibDelete.setVisibility(View.VISIBLE);
                    paymentButton.setVisibility(View.VISIBLE);
                    paymentButton.setText("再次挂号");
                    break;
                // Any status not listed hides every action button.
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
     * Shared callback for both pay and delete taps; v is the tapped view, so the receiver can tell
     * which button fired.
     */
    public interface OnButtonClickListener {
        void buttonClickListener(View v, NormalOrderListBean.ObjectBean entity, int pos);
    }

}
