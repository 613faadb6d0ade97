/*
 * Lets the user enter or change a price offer for an order and post it to the server. onCreateView
 * runs init first, so the Bid from the hosting activity's intent is known before the views are
 * filled. With an earlier bid value the input is prefilled; otherwise the prompt text is replaced.
 * Tapping submit sends the trimmed input as "value" to orderBid/<order id> through HttpUtils, with
 * this fragment as the callback. onPostExecut or onError then closes the progress dialog and
 * reports the result.
 */
package com.pj.myregistermain.fragment.news;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Bid;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrderBidReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OrderBidFragment extends Fragment implements View.OnClickListener, StringAsyncTask {
    private TextView tv1;
    private TextView submit;
    private EditText value;      //报价金额
    private Order order;         //订单
    private Bid bid;             //报价
    private Double bidValue;     //报价
    private HttpUtils httpUtils;
    private ProgressDialog progressDialog;
    private String valueStr;     //出价的值

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_orderbid_below, container, false);
        // init must come before setview, because setview reads bidValue, which only init sets.
        init();
        findview(v);
        setview();
        setlistener();
        return v;
    }

    private void init() {
        httpUtils = new HttpUtils(getActivity());
        // The "bid" extra may be absent; then order and bidValue stay null, so the prompt text is
        // shown and a later submit sends nothing.
        bid = (Bid) getActivity().getIntent().getSerializableExtra("bid");
        if (bid!=null){
            order = bid.getOrder();
            bidValue = bid.getBidValue();
        }
    }

    private void findview(View v) {
        tv1 = (TextView) v.findViewById(R.id.tv1);
        submit = (TextView) v.findViewById(R.id.submit);
        value = (EditText) v.findViewById(R.id.value);

    }

    private void setview() {
        if (bidValue == null) {
            tv1.setText("该订单您觉得什么样的价位合适呢？");
        } else {
            // Concatenation uses Double's string form, so a bid of 150 shows as "150.0".
            value.setText(bidValue + "");
        }
    }

    private void setlistener() {
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                valueStr = value.getText().toString().trim();
                if (TextUtils.isEmpty(valueStr)) {
                    ToastUtils.showLong(getActivity(), "请输入价格，谢谢！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("value", valueStr);
                // Without an order no request is made and no dialog appears, so the tap only reads
                // the input.
                if (order != null) {
                    // The dialog is indeterminate and not cancelable, so it blocks further taps
                    // until onPostExecut or onError dismisses it.
                    progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
                    String path = "orderBid/" + order.getId();
                    httpUtils.loadPostByHeader(path, map, this);
                }
                break;
        }
    }

    @Override
    public Object onPostExecut(String response) {
        LogUtil.e("ss", response);
        progressDialog.dismiss();

        // The body is parsed here only to read code and msg. Code "0" is success and closes the
        // activity. "300003" posts the string "failure" on the default EventBus for a subscriber
        // to handle. Any other code shows the server's msg, or a default text when msg is empty.
        ObjectReporse objectReporse = new Gson().fromJson(response, ObjectReporse.class);
        if ("0".equals(objectReporse.getCode())) {
            // The full OrderBidReporse carries dates in this pattern, which plain Gson would not
            // parse.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            OrderBidReporse reporse = gson.fromJson(response, OrderBidReporse.class);
            ToastUtils.showLong(getActivity(), "价格提交成功，我们会尽快处理，谢谢！");
            getActivity().finish();

        } else if ("300003".equals(objectReporse.getCode())) {
            EventBus.getDefault().post("failure");
        }else {
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getActivity(), "价格提交失败，请稍后再试！");
            }else {
                ToastUtils.showLong(getActivity(),objectReporse.getMsg());
            }
        }

        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Any transport failure ends the same way as a server rejection without a message.
        progressDialog.dismiss();
        ToastUtils.showLong(getActivity(), "价格提交失败，请稍后再试！");
    }
}
