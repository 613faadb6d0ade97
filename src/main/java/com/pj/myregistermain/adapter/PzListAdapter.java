/*
 * Binds order items to rows showing serial number, patient, hospital, visit date, status texts and
 * service type, plus pay, delete and evaluate controls that depend on status. bindData looks up
 * the views into fields, attaches click listeners, and then fills in text and visibility. Pay and
 * delete taps go to an optional OnButtonClickListener, while the evaluate tap starts an evaluation
 * screen directly. The fields are reused across rows and hold the views of the row bound last.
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
import com.pj.myregistermain.bean.PzListBean;

public class PzListAdapter extends BaseRecyclerAdapter<PzListBean.ObjectBean> {

    private TextView orderNo;
    private TextView statusDesc;
    private TextView patientName;
    private TextView hospital;
    private TextView paymentButton;
    private TextView date;
    private TextView statusCn;
    private TextView tvType;
    private TextView tvEvaluate;
    private ImageButton ibDelete;
    private OnButtonClickListener listener;

    public PzListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pzlist;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final PzListBean.ObjectBean entity) {
        initView(holder);
        // Listeners are set on each bind, replacing those left from the row's previous item, and
        // they capture this call's position and entity rather than reading the shared fields.
        setListener(position, entity);
        addData(entity);

    }

    private void addData(PzListBean.ObjectBean entity) {

        // Every text field is written on every bind, with null or empty values mapped to "", so a
        // recycled row never keeps the previous order's text.
        orderNo.setText(TextUtils.isEmpty(entity.getSerialNo()) ?
                "" : entity.getSerialNo());
        patientName.setText(TextUtils.isEmpty(entity.getPatientName()) ?
                "" : entity.getPatientName());
        hospital.setText(TextUtils.isEmpty(entity.getHospitalName()) ?
                "" : entity.getHospitalName());
        date.setText(entity.getVisitDate() == null ?
                "" : entity.getVisitDate());
        statusCn.setText(entity.getStatusCn() == null ?
                "" : entity.getStatusCn());
        statusDesc.setText(entity.getStatusDesc() == null ?
                "" : entity.getStatusDesc());
        tvType.setText(entity.getServiceTypeCn() == null ?
                "" : entity.getServiceTypeCn());

        setButton(entity);

    }

    /**
     * Every status branch sets the visibility of all three controls, so no state carries over from
     * a recycled row. The delete button ends up GONE in every branch, and the evaluate text is
     * shown only for status 9.
     */
    private void setButton(PzListBean.ObjectBean entity) {
        if (entity.isEvaluated() == true) {
            tvEvaluate.setText("查看评价");
        } else {
            tvEvaluate.setText("评价换流量");
        }
        switch (entity.getStatus()) {
            case 1:
                ibDelete.setVisibility(View.GONE);
                // Visibility is set to VISIBLE first, so a button left INVISIBLE by an expired row
                // shows again. With time left the button reads, for example, 去支付(还剩02分05秒) for 125
                // seconds. With zero or negative time it becomes INVISIBLE, which keeps its space
                // in the layout, unlike GONE.
                paymentButton.setVisibility(View.VISIBLE);
                //待支付
                if (entity.getPayRemainingTime() <= 0) {
                    paymentButton.setVisibility(View.INVISIBLE);
                } else {
                    paymentButton.setText("去支付(还剩" +
                            getTimeText(entity.getPayRemainingTime()) + ")");
                }

                tvEvaluate.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
                paymentButton.setVisibility(View.GONE);
                ibDelete.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                break;
            case 9:
                paymentButton.setVisibility(View.GONE);
                ibDelete.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.VISIBLE);
                break;
            case 10:
                ibDelete.setVisibility(View.GONE);
                paymentButton.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                break;
            default:
                ibDelete.setVisibility(View.GONE);
                paymentButton.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.GONE);
                break;

        }
    }

    private void setListener(final int position, final PzListBean.ObjectBean entity) {
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Pay and delete share this callback, so the receiver must tell them apart by
                    // the clicked view v.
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
                // An evaluated order opens MyEvaluateActivity and any other order opens
                // EvaluateActivity; both get the order id and orderType 2. Starting them needs the
                // context to be an Activity because of the cast.
                Intent intent ;
                if(entity.isEvaluated() == true){
                    intent = new Intent(context, MyEvaluateActivity.class);
                    
                }else{
                    intent = new Intent(context, EvaluateActivity.class);
                }
                intent.putExtra("id",entity.getId());
                intent.putExtra("orderType",2);
                Activity  activity = (Activity) context;
                activity.startActivity(intent);
            }
        });
    }

    private void initView(BaseRecyclerViewHolder holder) {
        orderNo = (TextView) holder.getView(R.id.order_no_value);
        statusDesc = (TextView) holder.getView(R.id.tv_notice);
        patientName = (TextView) holder.getView(R.id.patient_value);
        hospital = (TextView) holder.getView(R.id.hospital_value);
        paymentButton = (TextView) holder.getView(R.id.tv_pay_status);
        date = (TextView) holder.getView(R.id.time_value);
        statusCn = (TextView) holder.getView(R.id.tv_order_status);
        ibDelete = (ImageButton) holder.getView(R.id.ib_delete);
        tvType = (TextView) holder.getView(R.id.pz_ad_tv_pztype);
        tvEvaluate = (TextView) holder.getView(R.id.tv_evaluate);
    }

    /**
     * Formats seconds as zero-padded minutes and seconds and never rolls over into hours: 125
     * gives 02分05秒, 3700 gives 61分40秒, and zero or negative gives 0分0秒.
     */
    private String getTimeText(long second) {
        String timeText;
        if (second > 0) {
            long minute = second / 60;    // 分
            long seconds = second % 60;   // 秒
            timeText = (minute < 10 ? "0" + minute : minute) + "分" +
                    (seconds < 10 ? "0" + seconds : seconds) + "秒";

        } else {
            timeText = "0分0秒";
        }
        return timeText;
    }

    /**
     * Only one listener is held, so a later call replaces it; with none set, pay and delete taps
     * do nothing.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void buttonClickListener(View v, PzListBean.ObjectBean entity, int position);
    }
}
