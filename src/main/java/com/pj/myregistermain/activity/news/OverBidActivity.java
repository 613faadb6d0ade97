/*
 * Shows the order carried inside a Bid, passed as the Intent extra "bid", in read-only views, and
 * hosts an OrderBidFragment in the R.id.below container. The activity listens on the default
 * EventBus from the end of onCreate until onDestroy. A "failure" string event reveals the over
 * image and removes the fragment. The fragment instance is created before setview, which adds it,
 * and the same instance is later removed by onEvent.
 */
package com.pj.myregistermain.activity.news;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Bid;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.fragment.news.OrderBidFragment;
import com.ypy.eventbus.EventBus;

public class OverBidActivity extends FragmentActivity {
    private TextView is_essential, doctor, time, date, commet, name, depart, textview_hospital_name, order_type, order_id;
    private Order order;
    private Bid bid;
    private ImageView over;
    private OrderBidFragment orderBidFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderbid);
        init();
        findview();
        // Kept in a field so onEvent can remove exactly the instance setview inserted.
        orderBidFragment = new OrderBidFragment();
        setview();
        // Registering after the views exist means onEvent can always reach over; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers every posted String here; only the exact value "failure" has an effect.
     */
    public void onEvent(String event) {
        if ("failure".equals(event)) {
            over.setVisibility(View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(orderBidFragment);
            fragmentTransaction.commit();
        }
    }

    private void init() {
        bid = (Bid) getIntent().getSerializableExtra("bid");
        // When there is no bid, order stays null and setview only inserts the fragment.
        if (bid != null)
            order = bid.getOrder();
    }

    private void findview() {
        order_id = (TextView) findViewById(R.id.order_id);
        order_type = (TextView) findViewById(R.id.order_type);
        textview_hospital_name = (TextView) findViewById(R.id.textview_hospital_name);
        depart = (TextView) findViewById(R.id.depart);
        name = (TextView) findViewById(R.id.name);
        commet = (TextView) findViewById(R.id.commet);
        date = (TextView) findViewById(R.id.date);
        time = (TextView) findViewById(R.id.time);
        doctor = (TextView) findViewById(R.id.doctor);
        is_essential = (TextView) findViewById(R.id.is_essential);
        over=(ImageView)findViewById( R.id.over );
    }

    private void setview() {
        // The fragment is placed in R.id.below whether or not an order was found.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.below, orderBidFragment);
        fragmentTransaction.commit();
        if (order != null) {
            if (!TextUtils.isEmpty(order.getSerialNo())) {
                order_id.setText(order.getSerialNo());
            }
            // Codes 0, 1 and 2 map to fixed labels; other values leave the layout text.
            switch (order.getOutpatientType()) {
                case 0:
                    order_type.setText("普通号");
                    break;
                case 1:
                    order_type.setText("专家号");
                    break;
                case 2:
                    order_type.setText("特需号");
                    break;
            }
            if (order.getHospital() != null && !TextUtils.isEmpty(order.getHospital().getName())) {
                textview_hospital_name.setText(order.getHospital().getName());
            }
            if (order.getDepartment() != null && !TextUtils.isEmpty(order.getDepartment().getName())) {
                depart.setText(order.getDepartment().getName());
            }
            if (order.getPatient() != null) {
                // Names over four characters show their first four plus "...".
                if (order.getPatient().getName().length() > 4)
                    name.setText(order.getPatient().getName().substring(0, 4) + "...");
                else
                    name.setText(order.getPatient().getName());
            }
            if (!TextUtils.isEmpty(order.getVisitDate())) {
                date.setText(order.getVisitDate());
            }
            if (!TextUtils.isEmpty(order.getPatientComments())) {
                commet.setText(order.getPatientComments());
            }
            // is_essential is set only when a doctor is named; its text depends on whether the
            // patient agreed to an adjustment.
            if (!TextUtils.isEmpty(order.getDoctor())) {
                doctor.setText(order.getDoctor());
                if (order.isAgreeAdjustment())
                    is_essential.setText("非必须");
                else
                    is_essential.setText("必须");
            } else {
                doctor.setText("无");
            }
        }
    }
}
