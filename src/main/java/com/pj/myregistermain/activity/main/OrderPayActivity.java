/*
 * Shows one order's details and lets the user pay for it, optionally splitting the amount between
 * the account balance and an external channel. Creating the screen fetches the account balance;
 * that callback stores the balance on the cached user and redraws the views. The pay button posts
 * the balance share and channel to the server. A null object in the reply is treated as paid;
 * otherwise the returned charge JSON is passed to a payment activity. Its result triggers a notify
 * request, after which the screen closes. The progressDialog field is reused by every request, and
 * charge survives recreation through the saved state.
 */
package com.pj.myregistermain.activity.Main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.personal.MyOrderActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.BalanceReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付界面
 */

public class OrderPayActivity extends FragmentActivity implements View.OnClickListener , StringAsyncTask {
    private Order order;
    private TextView orderid;
    private TextView order_type;
    private TextView hospital;
    private TextView depart;
    private TextView name;
    private TextView date;
    private TextView time;
    private TextView acoumt;//金额
    private TextView acoumt_bal;//余额支付那

    private ImageView img_two_dimention_code;//二维码
    //个人账户余额
    private TextView balance;
    //支付金额
    private TextView pay;
    //联系
    private ImageView phone;
    //ping++
    private RelativeLayout rl_pay1;//微信支付
    private RelativeLayout rl_pay2;//支付宝支付
    private ImageView weichat_c;//微信对号
    private ImageView alipay_c;//支付宝对号

    //协议
    private TextView agreement;
    private ImageView is;//是否使用余额支付的勾选图标





    /**
     * 1 sends channel "wx" and 2 sends "alipay" in the pay click; it starts at 1, so paying
     * without tapping either row uses "wx".
     */
    private int payInt = 1;//ping++支付选择  支付宝etc
    /**
     * Flipped by each tap on the "is" icon; while true, acoumt_bal shows the share of the amount
     * taken from the balance.
     */
    private boolean isb = false;//是否使用余额支付
    
    private HttpUtils httpUtils;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the charge so onActivityResult can still read its id if the activity was
        // recreated while the payment screen was open.
        if (savedInstanceState != null) {
            charge = savedInstanceState.getString("charge");
        }
        setContentView(R.layout.activity_order_pay);

        // init starts the balance request before findview runs, but its callback arrives after
        // onCreate has returned, so setview and the progress dialog are ready by then.
        init();
        findview();
        setview();
        setlistenner();
    }

    /**
     * The field default of 1 is overwritten in init with a default of 0, so a caller that omits
     * "from" is sent to MyOrderActivity after paying.
     */
    int from = 1;//来源界面  不为1时支付后跳转我的订单


    private void init(){
        httpUtils = new HttpUtils(getApplicationContext());

        order = (Order) getIntent().getSerializableExtra("order");
        from = getIntent().getIntExtra("from",0);

        // The dialog cannot be cancelled and is dismissed only by the StringAsy callbacks.
        progressDialog = ProgressDialog.show(this, "", "", true, false);
        getData();
    }

    private void getData(){
        // Only the money value of the first account page is used, to refresh the displayed
        // balance.
        String path = "account?pageSize=10&pageNo=1";
        httpUtils.loadGetByHeader(path,new StringAsy() );
    }

    private void findview(){
        orderid = (TextView) findViewById(R.id.orderid);
        order_type = (TextView) findViewById(R.id.order_type);
        hospital = (TextView) findViewById(R.id.hospital);
        depart = (TextView) findViewById(R.id.depart);
        name = (TextView) findViewById(R.id.name);
        date = (TextView) findViewById(R.id.date);
        time = (TextView) findViewById(R.id.time);
        acoumt = (TextView) findViewById(R.id.acoumt);
        acoumt_bal = (TextView) findViewById(R.id.acoumt_bal);
        balance = (TextView) findViewById(R.id.balance);
        pay = (TextView) findViewById(R.id.pay);
        img_two_dimention_code = (ImageView) findViewById(R.id.img_two_dimention_code);
        paybt = (TextView) findViewById(R.id.paybt);
        phone = (ImageView) findViewById(R.id.phone);
        rl_pay1 = (RelativeLayout) findViewById(R.id.rl_pay1);
        rl_pay2 = (RelativeLayout) findViewById(R.id.rl_pay2);
        alipay_c = (ImageView) findViewById(R.id.alipay_c);
        weichat_c = (ImageView) findViewById(R.id.weichat_c);
        agreement = (TextView) findViewById(R.id.agreement);
        is = (ImageView) findViewById(R.id.is);
    }

    private void setview(){
        if (order != null) {
            if (!TextUtils.isEmpty(order.getSerialNo())) {
                orderid.setText(order.getSerialNo());
            }
            // Outpatient types other than 0, 1 and 2 leave the label as laid out.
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

            if ( order.getHospital() != null && !TextUtils.isEmpty(order.getHospital().getName())) {
                hospital.setText(order.getHospital().getName());
            }


            if (order.getDepartment() != null && !TextUtils.isEmpty(order.getDepartment().getName())) {
                depart.setText(order.getDepartment().getName());
            }


            if (order.getPatient() != null) {
                name.setText(order.getPatient().getName());
            }

            if (!TextUtils.isEmpty(order.getVisitDate())) {
                date.setText(order.getVisitDate());
            }
            acoumt.setText(order.getAmount()+"");
            MyApplication myApplication = (MyApplication) getApplication();
            User user = myApplication.getUser_2();
            // With no cached user the balance label is left unchanged; a user with a null balance
            // shows 0.
            if (user != null) {
                if ( user.getBanlance()!= null) {
                    balance.setText(user.getBanlance()+"");
                }else{
                    balance.setText("0");
                }
            }
            // Every setview call, including the one after the balance arrives, resets the display
            // to no balance used and the full amount payable.
            acoumt_bal.setText("0");
            pay.setText(order.getAmount()+"");
            is.setImageResource(R.mipmap.picture_w_unchick);

            if (!TextUtils.isEmpty(order.getQrCode())) {
                httpUtils.myImageloader(order.getQrCode(),img_two_dimention_code );
            }

        }
    }

    private void setlistenner(){
        paybt.setOnClickListener(this);
        phone.setOnClickListener(this);
        rl_pay1.setOnClickListener(this);
        rl_pay2.setOnClickListener(this);
        agreement.setOnClickListener(this);
        is.setOnClickListener(this);
    }


    private TextView paybt;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phone:
                CallPhone.call(this,"");
                break;
            case R.id.agreement:
                //跳去查看阅读协议
                Intent intent3 = new Intent(this,AgreementActivity.class);
                intent3.putExtra("from",4);
                startActivity(intent3);
                break;
            case R.id.is:
                //使用余额支付
                if (isb){
                    acoumt_bal.setText("0");
                    pay.setText(order.getAmount()+"");
                    is.setImageResource(R.mipmap.picture_w_unchick);
                }else {
                    MyApplication myApplication = (MyApplication) getApplication();
                    User user = myApplication.getUser_2();
                    // The balance covers up to the whole amount: amount 50 with balance 30 shows
                    // 30 from balance and 20 to pay, while balance 80 shows 50 and 0. A null or
                    // non-positive balance deducts nothing, but the icon is still shown as ticked.
                    if (user.getBanlance() != null) {
                        if (user.getBanlance() >0 ) {
                            if (order.getAmount() <= user.getBanlance()) {
                                acoumt_bal.setText(order.getAmount() + "");
                                pay.setText("0");
                            }else{
                                acoumt_bal.setText(user.getBanlance()+"");
                                pay.setText((order.getAmount()-user.getBanlance()+""));
                            }
                        }else{
                            acoumt_bal.setText("0");
                            pay.setText(order.getAmount()+"");
                        }
                    } else {
                        acoumt_bal.setText("0");
                        pay.setText(order.getAmount() + "");
                    }
                    is.setImageResource(R.mipmap.picture_order_checked);
                }
                // The flag flips only after the views match the new state.
                isb = !isb;
                break;
            case R.id.rl_pay1:
                payInt = 1;
                weichat_c.setImageResource(R.mipmap.picture_order_checked);
                alipay_c.setImageResource(R.mipmap.picture_w_unchick);
                break;
            case R.id.rl_pay2:
                payInt = 2;
                weichat_c.setImageResource(R.mipmap.picture_w_unchick);
                alipay_c.setImageResource(R.mipmap.picture_order_checked);
                break;
            case R.id.paybt:
                //支付
                String discountMoney = acoumt_bal.getText().toString().trim();

                Map<String,String> map = new HashMap<>();
                map.put("discountMoney",discountMoney);
                switch (payInt){
                    case 1:
                        //微信
                        map.put("channel","wx");
                        break;
                    case 2:
                        //支付宝
                        map.put("channel","alipay");
                        break;
                }
                String path = "order/"+order.getId()+"/pay";
                // A new dialog replaces the field; onPostExecut or onError of this class dismisses
                // it.
                progressDialog = ProgressDialog.show(this, "", "", true, false);
                httpUtils.loadPostByHeader(path,map,this );
                break;
        }
    }



    @Override
    public Object onPostExecut(String s) {//支付申请
        LogUtil.e("s",s);
        progressDialog.dismiss();
        ObjectReporse objectReporse = new Gson().fromJson(s,ObjectReporse.class);
        if ("0".equals(objectReporse.getCode())) {
            // A null object is treated as payment completed with no external step, so the screen
            // closes straight away.
            if (objectReporse.getObject() == null) {
                ToastUtils.showLong(getApplicationContext(),"支付成功");
                if (from != 1) {
                    Intent intent = new Intent(OrderPayActivity.this,MyOrderActivity.class);
                    startActivity(intent);
                }
                finish();
            }else{
                ToastUtils.showLong(getApplicationContext(),"支付请求成功");
                // The object is serialised back to JSON and kept in the field so onActivityResult
                // can read its id and onSaveInstanceState can keep it.
                charge = new Gson().toJson(objectReporse.getObject());//charge  交给ping++支付界面
                Intent intent = new Intent();
                String packageName = getPackageName();
                // The target activity is resolved by class name inside this package; request code
                // 1 matches the check in onActivityResult.
                ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                intent.setComponent(componentName);
                // The charge goes under the extra key that the payment SDK reads.
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                startActivityForResult(intent, 1);
            }
        }else{
            // The server's message is shown when present; otherwise a generic retry message is
            // shown.
            if (TextUtils.isEmpty(objectReporse.getMsg())){
                ToastUtils.showLong(getApplicationContext(),"支付请求失败，请稍后再试");
            }else{
                ToastUtils.showLong(getApplicationContext(),objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(),"支付请求失败，请稍后再试");
    }
    /**
     * Holds the JSON of the last charge from the moment it is handed to the payment activity until
     * its result comes back.
     */
    String charge;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("charge", charge);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (data != null && requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                // Only "success" leads to the notify call; other values, such as a failure or a
                // cancel, show a failure toast.
                if ("success".equals(result)){
                    String id = "";
                    try {
                        JSONObject jsonObject = new JSONObject(charge);
                        // If the charge cannot be parsed, id stays empty and the notify request is
                        // still sent.
                        id = jsonObject.getString("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String path = "order/notify?chargeid="+id;//通知后台支付结果
                    // Asytask closes the screen once the server answers.
                    httpUtils.loadGetByHeader(path,new Asytask() );
                }else{
                    ToastUtils.showLong(getApplicationContext(),"支付失败，请稍后再试！");
                }
            }
        }
    }

    //获取账户余额
    private class StringAsy implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ss",s);
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s,ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {

                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                BalanceReporse balanceReporse = gson.fromJson(s,BalanceReporse.class);
                MyApplication myApplication = (MyApplication) getApplication();
                User user = myApplication.getUser_2();
                // The new balance is written to the cached user and stored back in the
                // application; setview then redraws the whole screen from it.
                user.setBanlance(balanceReporse.getObject().getMoney());

                myApplication.setUser(user);//更新账户余额
                setview();

            }else{
                if (TextUtils.isEmpty(objectReporse.getMsg())){
                    ToastUtils.showLong(getApplicationContext(),"获取数据失败，请稍后再试！");
                }else{
                    ToastUtils.showLong(getApplicationContext(),objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(),"获取数据失败，请稍后再试！");
        }
    }
    private class Asytask implements StringAsyncTask{//通知后台支付结果

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ddddddddd",s);
            LogUtil.e("s",s);
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            // The success toast depends on the code, but navigation and finish happen for any
            // reply.
            if ("0".equals(objectReporse.getCode())) {
                ToastUtils.showLong(getApplicationContext(),"支付成功");
            }
            if (from != 1) {
                Intent intent  = new Intent(OrderPayActivity.this , MyOrderActivity.class);
                startActivity(intent);
            }
            finish();
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {

        }
    }

}
