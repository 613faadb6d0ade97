/*
 * Lets the user pick one of two visit modes and returns that choice to the calling activity.
 * onCreate reads openStatus, wires the views, disables modes according to openStatus and requests
 * the mode descriptions. onPostExecut parses the reply, and setData fills the name, description,
 * rule title and HTML rule text for both modes. Tapping a mode sets RESULT_OK with a "type" extra
 * and finishes; tapping a rule title shows or hides its rule text.
 */
package com.pj.myregistermain.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.RegisterModeBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;

/**
 * 预约与挂号的界面
 */
public class RegisterModeActivity extends BaseActivity implements StringAsyncTask, View.OnClickListener {

    /**
     * Holds this activity; it is used for the HTTP instance and for resource lookups in the
     * callbacks.
     */
    private Context mContext;
    /**
     * 挂号-按钮
     */
    private LinearLayout llAppointment;
    /**
     * 预约-按钮
     */
    private LinearLayout llRegister;
    /**
     * 预约-规则详细提示
     */
    TextView tvOrderedrule;
    /**
     * 挂号-规则详细提示
     */
    TextView tvRegisterrule;
    private ImageView ivOrdered;
    private ImageView ivRegister;
    /**
     * With the default -1 no switch case matches, so both modes stay clickable.
     */
    private int openStatus;
    /**
     * Each flag tracks whether its rule text is shown, so the first tap always makes the text
     * visible.
     */
    boolean isOrderedruleShowing = false;
    boolean isRegisterruleShowing = false;
    private TextView tvNameRegister;
    private TextView tvNameOrder;
    private TextView tvDescRegister;
    private TextView tvDescOrder;
    private TextView tvContentRegister;
    private TextView tvContenteOrder;
    private TextView tvDocNameRegister;
    private TextView tvDocNameOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registermode);
        mContext = this;
        openStatus = getIntent().getIntExtra("openStatus", -1);
        initView();
        getData();
    }

    /**
     * 获取预约-挂号数据
     */
    private void getData() {
        String path = "common/getVisitTypeDocData";
        HttpUtils.getInstance(mContext).loadGetByHeader(path, this);
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("挂号方式");
        // llRegister is bound to R.id.ll_appointment, and llAppointment to R.id.ll_register.
        llRegister = (LinearLayout) findViewById(R.id.ll_appointment);
        llRegister.setOnClickListener(this);
        llAppointment = (LinearLayout) findViewById(R.id.ll_register);
        llAppointment.setOnClickListener(this);
        findViewById(R.id.registermode_tv_orderedrule).setOnClickListener(this);
        findViewById(R.id.registermode_tv_registerrule).setOnClickListener(this);
        tvOrderedrule = (TextView) findViewById(R.id.registermode_tv_orderedruledetial);
        tvRegisterrule = (TextView) findViewById(R.id.registermode_tv_registerruledetail);
        ivOrdered = (ImageView) findViewById(R.id.registermode_iv_ordered);
        ivRegister = (ImageView) findViewById(R.id.registermode_iv_register);

        // Case 2 disables ll_appointment and marks the top image, case 3 disables ll_register and
        // marks the bottom image, and case 0 does both.
        switch (openStatus) {
            case 2:
                ivOrdered.setImageResource(R.drawable.order_choose_top);
                // setOnClickListener makes a view clickable, so setClickable(false) must come
                // after it to take effect.
                llRegister.setClickable(false);
                break;
            case 3:
                ivRegister.setImageResource(R.drawable.order_choose_bottom);
                llAppointment.setClickable(false);
                break;
            case 0:
                //都没开放
                ivOrdered.setImageResource(R.drawable.order_choose_top);
                ivRegister.setImageResource(R.drawable.order_choose_bottom);
                llAppointment.setClickable(false);
                llRegister.setClickable(false);
                break;
        }

        //各控件
        tvNameRegister = (TextView) getViewById(R.id.registermode_tv_registername);
        tvNameOrder = (TextView) getViewById(R.id.registermode_tv_orderedname);
        tvDescRegister = (TextView) getViewById(R.id.registermode_tv_registervalue);
        tvDescOrder = (TextView) getViewById(R.id.registermode_tv_orderedvalue);
        // These two views are the same ones as tvRegisterrule and tvOrderedrule, so setData fills
        // the text that onClick shows and hides.
        tvContentRegister = (TextView) getViewById(R.id.registermode_tv_registerruledetail);
        tvContenteOrder = (TextView) getViewById(R.id.registermode_tv_orderedruledetial);
        // The doc-name views are the clickable rule titles wired in the lines above.
        tvDocNameRegister = (TextView) getViewById(R.id.registermode_tv_registerrule);
        tvDocNameOrder = (TextView) getViewById(R.id.registermode_tv_orderedrule);



    }

    @Override
    public Object onPostExecut(String s) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-mm-dd hh:mm:ss")
                .create();
        // The reply is parsed into RegisterModeBean before its code is checked.
        RegisterModeBean rmb = gson.fromJson(s, RegisterModeBean.class);
        if (Constants.CODE_OK == rmb.getCode()) {
            setData(rmb);
        } else ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
        return null;
    }

    private void setData(RegisterModeBean rmb) {
        // Expects at least two items: index 0 fills the register side and index 1 fills the
        // ordered side.
        tvDocNameRegister.setText(rmb.getObject().get(0).getDocName());
        tvDocNameOrder.setText(rmb.getObject().get(1).getDocName());
        // Html.fromHtml renders the content's HTML markup as styled text.
        tvContenteOrder.setText(Html.fromHtml(rmb.getObject().get(1).getContent()));
        tvContentRegister.setText(Html.fromHtml(rmb.getObject().get(0).getContent()));
        tvDescOrder.setText(rmb.getObject().get(1).getDesc());
        tvDescRegister.setText(rmb.getObject().get(0).getDesc());
        tvNameOrder.setText(rmb.getObject().get(1).getName());
        tvNameRegister.setText(rmb.getObject().get(0).getName());
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_register:
                // Tapping ll_register returns type 0 and tapping ll_appointment returns type 1;
                // the caller reads "type" from the result intent.
                Intent intentOrder = new Intent();
                intentOrder.putExtra("type", 0);
                setResult(RESULT_OK, intentOrder);
                finish();
                break;
            case R.id.ll_appointment:
                Intent intentRegister = new Intent();
                intentRegister.putExtra("type", 1);
                setResult(RESULT_OK, intentRegister);
                finish();

                break;
            case R.id.registermode_tv_orderedrule:
                // Flips the flag and the visibility together, so a second tap hides the text
                // again.
                if (isOrderedruleShowing) {
                    isOrderedruleShowing = false;
                    tvOrderedrule.setVisibility(View.GONE);
                } else {
                    isOrderedruleShowing = true;
                    tvOrderedrule.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.registermode_tv_registerrule:
                if (isRegisterruleShowing) {
                    isRegisterruleShowing = false;
                    tvRegisterrule.setVisibility(View.GONE);
                } else {
                    isRegisterruleShowing = true;
                    tvRegisterrule.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
