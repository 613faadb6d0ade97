/*
 * Shows the payment result for one order and then opens that order's detail screen. onCreate reads
 * the order id and type from the intent, builds one of three server paths from the type, starts a
 * GET request with this activity as the callback and shows a loading dialog. onPostExecut
 * dismisses the dialog, parses the JSON into psb, and then either fills the total and the four
 * text views or shows a toast; onError only dismisses and shows a toast. The confirm button reads
 * psb, so it acts only after a response with an object has been parsed, and it closes this screen
 * after starting the detail screen.
 */
package com.pj.myregistermain.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.GetDrugsOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.GetReportOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PaySuccessBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPaysuccessBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.DecimalFormat;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity implements StringAsyncTask {

    /**
     * Public key name with the value "serial_no"; the detail intents built in confirm use the
     * literal key "serialNo" instead.
     */
    public static final String ORDER = "serial_no";
    private ActivityPaysuccessBinding binding;

    /**
     * Read once in onCreate and read again by confirm, so the request path and the detail screen
     * chosen later always follow the same type.
     */
    private int mOrderType = -1;           // 2：特诊，3：pz订单，其他为普通订单
    /**
     * Comes from the "id" extra; with no extra it is -1 and goes into the path as is, for example
     * "order/-1/paySuccessPageData".
     */
    private long id;
    private DialogUtil.LoadingDialog progressDialog;
    private PaySuccessBean psb;
    /**
     * 订单编号
     */
    private TextView tvSerialNum;
    /**
     * 交易时间
     */
    private TextView tvTime;
    /**
     * 当前状态
     */
    private TextView tvStatus;
    /**
     * 交易方式
     */
    private TextView tvPaymentMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because initView calls binding.setTitle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paysuccess);
        initView();

        id = getIntent().getLongExtra("id", -1);
        mOrderType = getIntent().getIntExtra("ordertype", -1);   //默认为普通订单

        // Example: type 2 with id 15 gives "pjOrder/15/paySuccessPageData", and type 7 with id 15
        // falls through to "order/15/paySuccessPageData".
        String path;
        if (mOrderType == 2) {
            path = "pjOrder/" + id + "/paySuccessPageData";
        } else if (mOrderType == 3) {
            path = "pzOrder/" + id + "/paySuccessPageData";
        } else {
            path = "order/" + id + "/paySuccessPageData";

        }

        if (mOrderType == 3) {
            // Only pz orders pass the extra "2" argument; every other type uses the two-argument
            // overload.
            HttpUtils.getInstance(this).loadGetByHeader(path, this, "2");
        } else
            HttpUtils.getInstance(this).loadGetByHeader(path, this);

        // 显示对话框
        progressDialog = DialogUtil.getLoadingDialog(this);
        // The dialog stays up until onPostExecut or onError dismisses it.
        progressDialog.show();
    }

    private void initView() {
        // INVISIBLE rather than GONE hides the left title image but keeps its space in the title
        // layout.
        findViewById(R.id.image_left).setVisibility(View.INVISIBLE);
        findViewById(R.id.paysuccess_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
        binding.setTitle("支付成功");

        tvSerialNum = (TextView) findViewById(R.id.paysuccess_tv_codevalue);
        tvTime = (TextView) findViewById(R.id.paysuccess_tv_transactiontimevalue);
        tvStatus = (TextView) findViewById(R.id.paysuccess_tv_nowstatevalue);
        tvPaymentMethod = (TextView) findViewById(R.id.paysuccess_tv_paywayvalue);
    }

    /**
     * psb is set only by onPostExecut, so pressing the button before a response with an object
     * arrives does nothing. For a pz order whose pzType is not 0, 1 or 2, intent stays null and
     * putExtra fails.
     */
    private void confirm() {
        if (psb == null || psb.getObject() == null) {
            return;
        }
        if (mOrderType == 3) {
            Intent intent = null;
            // pzType picks the screen: 0 opens the pz detail, 1 opens the report detail and 2
            // opens the drugs detail.
            if (psb.getObject().getPzType() == 0) {
                intent = new Intent(this, PzOrderDetailActivity.class);
            } else if (psb.getObject().getPzType() == 1) {
                intent = new Intent(this, GetReportOrderDetailActivity.class);
            } else if (psb.getObject().getPzType() == 2) {
                intent = new Intent(this, GetDrugsOrderDetailActivity.class);
            }
            intent.putExtra("serialNo", psb.getObject().getSerialNo());
            startActivity(intent);
        } else if (mOrderType == 2) {
            Intent intent = new Intent(this, SpecialOrderDetialsActivity.class);
            // REORDER_TO_FRONT brings an existing SpecialOrderDetialsActivity forward instead of
            // stacking a new one; only special orders set this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("serialNo", psb.getObject().getSerialNo());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NormalOrderDetialsActivity.class);
            intent.putExtra("serialNo", psb.getObject().getSerialNo());
            startActivity(intent);
        }

        // Finishing here means that going back from the detail screen does not return to this
        // result page.
        finish();

    }

    @Override
    public Object onPostExecut(String s) {
        progressDialog.dismiss();

        // The date pattern applies to any Date fields Gson fills in PaySuccessBean.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // psb is stored before the code check, so confirm checks only that the object is present,
        // not whether the code was CODE_OK.
        psb = gson.fromJson(s, PaySuccessBean.class);

        if (psb.getCode() == Constants.CODE_OK) {
            // The pattern always prints two decimals and drops a leading zero: 12.5 becomes
            // "12.50" and 0.5 becomes ".50".
            DecimalFormat df = new DecimalFormat("#####.00");
            binding.tvTotalPrice.setText("总计：￥" + df.format(psb.getObject().getTotal_fee()));
            tvPaymentMethod.setText(psb.getObject().getPayType());
            tvSerialNum.setText(psb.getObject().getSerialNo());
            tvTime.setText(psb.getObject().getPayDate());
            tvStatus.setText("支付成功");

        } else {
            // Shows the server's msg when it has text; otherwise it shows the fixed retry message.
            if (TextUtils.isEmpty(psb.getMsg())) {
                ToastUtils.showShort("支付请求失败，请稍后再试");
            }else ToastUtils.showShort(psb.getMsg());

        }
        return null;
    }


    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showShort("支付请求失败，请稍后再试");
    }


}
