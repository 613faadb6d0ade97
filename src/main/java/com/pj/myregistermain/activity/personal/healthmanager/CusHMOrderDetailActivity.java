/*
 * Loads one value-added health management order by id. Most fields come from the layout's bound
 * order variable, while the team size and the package items are filled in code. The package
 * content string is split into tags shown in a flow layout. The loading dialog is dismissed on
 * success and error alike.
 */
package com.pj.myregistermain.activity.personal.healthmanager;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.HMOrderDetailBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityCusHmorderDetailBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.FlowLayout.FlowLayout;
import com.pj.myregistermain.ui.FlowLayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康管理增值套餐订单详情，"id"为订单id
 */
public class CusHMOrderDetailActivity extends BaseActivity implements StringAsyncTask {
    private ActivityCusHmorderDetailBinding binding;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cus_hmorder_detail);
        binding.setTitle("订单详情");
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        // A missing id extra becomes -1 and is still sent. The reply decides what is shown.
        HttpUtils.getInstance(this).loadGetByHeader(Constants.HM_ORDER_DETAIL + getIntent().getLongExtra("id", -1), this, "1");
    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        HMOrderDetailBean bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(s, HMOrderDetailBean.class);
        // A success code with a null object is handled like a failure and shows a message toast.
        if (bean.getCode() == Constants.CODE_OK && bean.getObject() != null) {
            HMOrderDetailBean.ObjectBean order = bean.getObject();
            // Hands the order to the layout's binding expressions. Only the fields set below are
            // written in code.
            binding.setOrder(order);
            // Team size gets the 人 suffix here; for example, 4 shows 4人.
            binding.tvPeopleValue.setText(order.getTeamNumbers() + "人");
            // 套餐内容以逗号分隔，如"A,C,"
            List<String> items = new ArrayList<>();
            if (!TextUtils.isEmpty(order.getPackageContent())) {
                // Example: "A,C," splits into A and C because Java drops trailing empty strings.
                // "A,,C" splits into A, an empty string and C, and the check below drops the empty
                // one, leaving tags A and C.
                for (String item : order.getPackageContent().split(",")) {
                    if (!TextUtils.isEmpty(item)) {
                        items.add(item);
                    }
                }
            }
            // A new adapter replaces the tags on every successful response. An empty or missing
            // content string gives an empty flow layout.
            binding.taglayout.setAdapter(new TagAdapter<String>(items) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against taglayout for its layout params but not attached here; the
                    // view is returned to the adapter's caller.
                    TextView tv = (TextView) LayoutInflater.from(CusHMOrderDetailActivity.this)
                            .inflate(R.layout.tv_service_item, binding.taglayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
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
