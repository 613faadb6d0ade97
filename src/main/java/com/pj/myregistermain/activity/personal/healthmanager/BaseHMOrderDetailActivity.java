/*
 * Loads one basic health management order by id and fills the detail fields in code. A loading
 * dialog is shown before the request and dismissed on both success and error. A success code with
 * an order object fills the views; anything else shows the server message or the generic error.
 */
package com.pj.myregistermain.activity.personal.healthmanager;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.HMOrderDetailBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityBaseHmorderDetailBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

/**
 * 健康管理基础套餐订单详情，"id"为订单id
 */
public class BaseHMOrderDetailActivity extends BaseActivity implements StringAsyncTask {
    private ActivityBaseHmorderDetailBinding binding;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_hmorder_detail);
        binding.setTitle("订单详情");
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        // A missing id extra becomes -1 and is still requested. The server's reply then decides
        // whether fields or a message toast appear.
        HttpUtils.getInstance(this).loadGetByHeader(Constants.HM_ORDER_DETAIL + getIntent().getLongExtra("id", -1), this, "1");
    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        HMOrderDetailBean bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(s, HMOrderDetailBean.class);
        // A success code without an object falls through to the message toast, the same as an
        // error code.
        if (bean.getCode() == Constants.CODE_OK && bean.getObject() != null) {
            HMOrderDetailBean.ObjectBean order = bean.getObject();
            binding.tvNameValue.setText(order.getPatientName());
            binding.tvIdcardValue.setText(order.getIdCard());
            binding.tvMobileValue.setText(order.getPatientMobile());
            // Team size gets the 人 suffix; for example, 3 shows 3人.
            binding.tvPeopleValue.setText(order.getTeamNumbers() + "人");
            // packageType：1 包月，2 包年
            boolean year = order.getPackageType() == 2;
            binding.tvProjectTypeValue.setText(year ? "包年" : "包月");
            // Example: packageType 2 with monthNumbers 1 shows 包年 and 1年. Any other packageType,
            // including 1, shows 包月 and a count of months.
            binding.tvMonthValue.setText(order.getMonthNumbers() + (year ? "年" : "个月"));
            // The total is shown as the currency sign followed by the fee's string form.
            binding.tvTotalMoneyValue.setText("￥" + order.getTotalFee());
            binding.tvPayTypeValue.setText(order.getPayType());
        } else if (TextUtils.isEmpty(bean.getMsg())) {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }
}
