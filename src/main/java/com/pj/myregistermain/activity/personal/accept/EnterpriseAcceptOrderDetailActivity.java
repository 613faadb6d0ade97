/*
 * Shows one accepted enterprise order, identified by the id intent extra, and lets the user send
 * status operations on it. onCreate reads the id, initView creates and shows the loading dialog,
 * and initData fetches the order with loadGetByHeader, binds it and paints a three-step status
 * indicator. The begin, end and stop views each post an operation code through doOperation. A
 * successful reply shows a toast and calls initData again, so the bound fields and steps are
 * reloaded from the server. The loading dialog is shared by the first load and by every operation,
 * and each reply or error dismisses it.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.EnterpriseAcceptOrderDetailBean;
import com.pj.myregistermain.bean.EnterpriseOrderDetail;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityEnterpriseAcceptOrderDetailBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnterpriseAcceptOrderDetailActivity extends BaseActivity {

    private ActivityEnterpriseAcceptOrderDetailBinding binding;
    private EnterpriseAcceptOrderDetailBean mEntity;
    /**
     * Order id from the intent, or -1 when the extra is missing. It is placed as is into every
     * request path.
     */
    private long id;
    /**
     * Loading dialog created in initView. initView must therefore run before initData or
     * doOperation use it.
     */
    private Dialog progressDialog;
    private TextView tvOne, tvTwo, tvThree;
    private ImageView ivOne, ivTwo, ivThree;
    /**
     * mPointList and mTvList are parallel lists filled in initView. Index i holds the dot and
     * label for the i-th status log, three entries each.
     */
    private List<ImageView> mPointList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enterprise_accept_order_detail);
        // Read before initData, which builds its request path from it.
        id = getIntent().getLongExtra("id", -1);
        initTitle();
        initView();
        initData();
        setListener();
    }

    private void setListener() {
        binding.tvBegin.setOnClickListener(this);
        binding.tvEnd.setOnClickListener(this);
        binding.tvStop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_end:
                doOperation(6);
                break;
            case R.id.tv_begin:
                doOperation(5);
                break;
            case R.id.tv_stop:
                doOperation(7);
                break;
            default:
                break;
        }
    }

    private void doOperation(final int operation) {
        progressDialog.show();
        String path = "2b/pjorder/acceptedOrder/" + id + "/operation?operation=" + operation;
        progressDialog.show();
        // Posts an empty map to the operation endpoint for this order through loadPostByHeader.
        HttpUtils.getInstance(this).loadPostByHeader(path, new HashMap(), new StringAsyncTask() {
            @Override
            public Object onPostExecut(String response) {
                progressDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                ObjectReporse objectReporse = gson.fromJson(response, ObjectReporse.class);
                if (objectReporse.getCode() == Constants.CODE_OK) {
                    String str = null;
                    // The toast text is chosen from the same operation code that was sent.
                    if (operation == 5) {
                        str = "陪诊开始";
                    } else if (operation == 6) {
                        str = "陪诊结束";
                    } else if (operation == 7) {
                        str = "停诊";
                    }
                    ToastUtils.showShort(str);
                    // Reloads the order so the status steps and bound fields show the state after
                    // the operation.
                    initData();

                } else {
                    // The server's msg is shown when it is non-null; otherwise the generic
                    // error_msg string is shown.
                    if (objectReporse.getMsg() != null) {
                        ToastUtils.showShort(objectReporse.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }, "1");
    }

    private void initView() {
        tvOne = (TextView) findViewById(R.id.neworderdetails_tv_waitpayname);
        tvTwo = (TextView) findViewById(R.id.neworderdetials_tv_waitgetorder);
        tvThree = (TextView) findViewById(R.id.neworderdetials_tv_waitregister);
        ivOne = (ImageView) findViewById(R.id.neworderdetails_iv_waitpaypoint);
        ivTwo = (ImageView) findViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
        ivThree = (ImageView) findViewById(R.id.neworderdetails_iv_waitregister);

        mTvList.add(tvOne);
        mTvList.add(tvTwo);
        mTvList.add(tvThree);

        mPointList.add(ivOne);
        mPointList.add(ivTwo);
        mPointList.add(ivThree);
        // Shown here for the first load, and dismissed by the reply or error in initData.
        progressDialog = DialogUtil.getLoadingDialog(this);
        progressDialog.show();
    }

    private void initData() {
        String path = "2b/pjorder/acceptedOrder/" + id;
        HttpUtils.getInstance(this).loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String response) {
                progressDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                EnterpriseOrderDetail enterpriseOrderDetail = gson.fromJson(response, EnterpriseOrderDetail.class);
                // Only a CODE_OK reply replaces mEntity and rebinds the views; any other code
                // leaves the previous content in place.
                if (enterpriseOrderDetail.getCode() == Constants.CODE_OK) {
                    mEntity = enterpriseOrderDetail.getObject();
                    binding.setOrder(mEntity);
                    chooseStatus(mEntity);
                } else {
                    if (enterpriseOrderDetail.getMsg() != null) {
                        ToastUtils.showShort(enterpriseOrderDetail.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                progressDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }, "1");
    }

    private void initTitle() {
        binding.setTitle("接单详情");
    }

    private void chooseStatus(EnterpriseAcceptOrderDetailBean mInfoEntity) {
        // Each status log i sets label i to the log's name and sets dot i to green when the log is
        // checked and gray otherwise. With logs [checked, checked, unchecked], the first two dots
        // are green and the third is gray.
        List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
        binding.orderDetailIndicator.setList(mLogList);
        for (int i = 0; i < mLogList.size(); i++) {
            if (mLogList.get(i).isChecked()) {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
            } else {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
            }
        }
        // The indicator row is made visible only after its labels and dots are filled.
        binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAll() {
        binding.tvStop.setEnabled(false);
        binding.tvBegin.setEnabled(false);
        binding.tvEnd.setEnabled(false);
    }

}
