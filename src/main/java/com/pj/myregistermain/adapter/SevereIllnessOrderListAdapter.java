/*
 * Binds orders to rows showing serial number, patient, mobile, package name and process status,
 * along with an evaluate control. bindData looks up the views into fields, sets the evaluate click
 * listener with this call's entity, and then fills in the text and the control's label and
 * visibility. Tapping evaluate opens the viewing screen for evaluated orders and the evaluation
 * screen otherwise, passing the order id and orderType 3.
 */
package com.pj.myregistermain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.EvaluateActivity;
import com.pj.myregistermain.activity.personal.myorder.MyEvaluateActivity;
import com.pj.myregistermain.bean.SIListBean;

public class SevereIllnessOrderListAdapter extends BaseRecyclerAdapter<SIListBean.ObjectBean> {

    private TextView orderNo;
    private TextView statusCn;
    private TextView tvEvaluate;
    private TextView patientName;
    private TextView patientMobile;
    private TextView packageName;


    public SevereIllnessOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_si_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final SIListBean.ObjectBean entity) {
        initView(holder);
        setListener(position, entity);
        addData(entity);
    }

    private void addData(SIListBean.ObjectBean entity) {

        // Null or empty values become "", so each recycled row is fully overwritten.
        orderNo.setText(TextUtils.isEmpty(entity.getSerialNo()) ?
                "" : entity.getSerialNo());

        patientName.setText(TextUtils.isEmpty(entity.getPatient()) ?
                "" : entity.getPatient());

        packageName.setText(TextUtils.isEmpty(entity.getPackageName()) ?
                "" : entity.getPackageName());

        statusCn.setText(TextUtils.isEmpty(entity.getProcessStatus()) ?
                "" :entity.getProcessStatus());

        patientMobile.setText(TextUtils.isEmpty(entity.getMobile()) ?
                "" : entity.getMobile());

        setButton(entity);

    }

    private void setButton(SIListBean.ObjectBean entity) {
        // The label and the click target in setListener both depend on isEvaluated, so they always
        // agree: an evaluated order reads 查看评价 and opens MyEvaluateActivity.
        if (entity.isEvaluated() == true) {
            tvEvaluate.setText("查看评价");
        } else {
            tvEvaluate.setText("评价换流量");
        }

        // Only order status 2 shows the evaluate control; every other value, for example 1 or 3,
        // hides it with GONE.
        switch (entity.getOrderStatus()){
            case 2:
                tvEvaluate.setVisibility(View.VISIBLE);
                break;
            default:
                tvEvaluate.setVisibility(View.GONE);
                break;
        }
    }

    private void setListener(final int position, final SIListBean.ObjectBean entity) {
        tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(entity.isEvaluated() == true){
                    intent = new Intent(context, MyEvaluateActivity.class);
                }else{
                    intent = new Intent(context, EvaluateActivity.class);
                }
                intent.putExtra("id",entity.getId());
                intent.putExtra("orderType",3);
                // The cast requires the adapter to be created with an Activity context. The
                // orderType extra sent above is 3 here, unlike the 2 that PzListAdapter sends for
                // its orders.
                Activity  activity = (Activity) context;
                activity.startActivity(intent);
            }
        });
    }

    private void initView(BaseRecyclerViewHolder holder) {
        orderNo = (TextView) holder.getView(R.id.order_no_value);
        patientName = (TextView) holder.getView(R.id.tv_name_value);
        statusCn = (TextView) holder.getView(R.id.tv_order_status);
        tvEvaluate = (TextView) holder.getView(R.id.tv_evaluate);
        patientMobile = (TextView) holder.getView(R.id.tv_mobile_value);
        packageName = (TextView) holder.getView(R.id.tv_package_value);
    }

}
