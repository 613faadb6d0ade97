/*
 * Shows an order passed in the launching Intent under "order" and lets the user accept it. The
 * order's fields are written into the layout's text views, and a tap on get_order POSTs to
 * "order/{id}/accept" through HttpUtils. AcceptAsy receives the reply and parses it into
 * ObjectReporse. On code "0" it marks the order as accepted by the application's current user,
 * re-runs setview so the button locks, and opens OrderDetialsActivity with the order. Otherwise it
 * shows a toast.
 */
package com.pj.myregistermain.activity.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.OrderDetialsActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AcceptOrderActivity extends FragmentActivity{
    TextView is_essential,doctor,get_order,amount,time,date,commet,name,depart,textview_hospital_name,order_type,order_id;
    private HttpUtils httpUtils;
    private Order order;
    /**
     * Set to the same Order object as order when the button is tapped; the success callback
     * updates it and passes it to the details screen.
     */
    private Order order1;
    /**
     * A new dialog is shown on each tap and dismissed in both AcceptAsy callbacks, so it never
     * outlives the request.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_accept_order );
        // Views must be looked up before setview writes into them, and init must load the order
        // before setview reads it.
        findview();
        init();
        setview();
    }



    private void findview() {
        order_id=(TextView)findViewById( R.id.order_id );
        order_type=(TextView)findViewById( R.id.order_type );
        textview_hospital_name=(TextView)findViewById(R.id.textview_hospital_name);
        depart=(TextView)findViewById(R.id.depart);
        name=(TextView)findViewById( R.id.name );
        commet=(TextView)findViewById(R.id.commet);
        date=(TextView)findViewById(R.id.date);
        time=(TextView)findViewById(R.id.time);
        amount=(TextView)findViewById(R.id.amount);
        get_order=(TextView)findViewById(R.id.get_order);
        doctor=(TextView)findViewById(R.id.doctor);
        is_essential=(TextView)findViewById(R.id.is_essential);
    }

    private void init() {
        httpUtils=new HttpUtils( getApplicationContext() );
        // Null when the extra is missing; setview then leaves every view at its layout default and
        // attaches no click listener.
        order=(Order)getIntent().getSerializableExtra( "order" );
    }

    private void setview() {
        if (order!=null){
            if (!TextUtils.isEmpty( order.getSerialNo() )){
                order_id.setText( order.getSerialNo() );
            }
            // Codes 0, 1 and 2 each get a fixed label; any other value leaves the layout's text
            // unchanged.
            switch (order.getOutpatientType()){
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
            if (order.getHospital()!=null&&!TextUtils.isEmpty( order.getHospital().getName() )){
                textview_hospital_name.setText( order.getHospital().getName() );
            }
            if (order.getDepartment()!=null&&!TextUtils.isEmpty( order.getDepartment().getName() )){
                depart.setText( order.getDepartment().getName() );
            }
            if (order.getPatient()!=null){
                // Names longer than four characters are cut to the first four plus "...", so a
                // six-character name shows four characters and the ellipsis.
                if (order.getPatient().getName().length()>4)
                    name.setText( order.getPatient().getName().substring( 0,4 )+"..." );
                else
                    name.setText( order.getPatient().getName() );
            }
            if (!TextUtils.isEmpty( order.getVisitDate() )){
                date.setText( order.getVisitDate() );
            }
            if (order.getAmount()!=null){
                // The pattern always prints at least one integer digit and exactly two decimals,
                // e.g. 12.5 becomes "12.50" and 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("######0.00");
                amount.setText(df.format( order.getAmount() ));
            }
            if (!TextUtils.isEmpty( order.getPatientComments() )){
                commet.setText( order.getPatientComments() );
            }
            // is_essential is only written when a doctor is named; with no doctor the field keeps
            // its layout text.
            if (!TextUtils.isEmpty( order.getDoctor() )){
                doctor.setText( order.getDoctor() );
                if (order.isAgreeAdjustment())
                    is_essential.setText( "非必须" );
                else
                    is_essential.setText( "必须" );
            }else{
                doctor.setText( "无" );
            }
            // The listener is attached before the status checks below on purpose. Attaching a
            // click listener makes a view clickable again, so the later setClickable(false) calls
            // must come after it to stick.
            get_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request body map is empty; the order id travels only in the path.
                    String path="order/"+order.getId()+"/accept";
                    Map<String,String> stringMap=new HashMap<>(  );
                    order1=order;
                    // The dialog is indeterminate and not cancelable, which blocks further taps
                    // until a response or error arrives.
                    progressDialog = ProgressDialog.show(AcceptOrderActivity.this, "", ".", true, false);
                    httpUtils.loadPostByHeader( path, stringMap,new AcceptAsy() );
                }
            });
            if (order.getOrderStatus()==1){
                get_order.setText( "已完成" );
                get_order.setClickable( false );
            }else if (order.getOrderStatus()==2){
                get_order.setText( "已取消" );
                get_order.setClickable( false );
            }
            // Checked last, so an accepted order shows this label even when a status label was set
            // just above.
            if (order.getAcceptUser()!=null){
                get_order.setText( "已被接" );
                get_order.setClickable( false );
            }
        }

    }
    private class AcceptAsy implements StringAsyncTask {

        @Override
        public Object onPostExecut(String path) {
            LogUtil.e("ss",path);
            progressDialog.dismiss();
            ObjectReporse reporse=new Gson().fromJson( path,ObjectReporse.class );
            // The code is compared as the string "0"; any other code, including a missing one,
            // takes the failure branch.
            if ("0".equals(reporse.getCode())) {
                ToastUtils.showLong(getApplicationContext(),"接单成功");
                // Both references point to the same order. Setting acceptUser before setview makes
                // the re-render end in the acceptUser branch, which disables the button.
                order1.setAcceptUser((((MyApplication) getApplication()).getUser_2()));
                order.setAcceptUser((((MyApplication) getApplication()).getUser_2()));
                setview();
                Bundle bundle=new Bundle(  );
                bundle.putSerializable( "order",order1 );
                Intent intent = new Intent(AcceptOrderActivity.this, OrderDetialsActivity.class);
                intent.putExtras( bundle );
                startActivity( intent );
            } else {
                // Falls back to a generic failure message when the server sends no text.
                if (TextUtils.isEmpty( reporse.getMsg() ))
                    ToastUtils.showLong(getApplicationContext(),"接单失败，请稍后再试" );
                else
                    ToastUtils.showLong(getApplicationContext(),reporse.getMsg() );
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // Dismissing here keeps the non-cancelable dialog from staying on screen after a
            // network failure.
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(),"接单失败，请稍后再试" );
        }
    }
}
