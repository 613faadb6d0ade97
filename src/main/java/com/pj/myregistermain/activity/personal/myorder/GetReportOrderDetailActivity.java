/*
 * Shows one order's details, fetched by the "serialNo" extra. From this screen the user can toggle
 * the fee breakdown, pay, cancel, evaluate, dial the getWaiterMobile number, or page through the
 * attached pictures. onCreate sets up views and the cancel dialog before getData starts a GET
 * whose reply onPostExecut parses into pdb and pushes into the binding, picture strip and status
 * indicator. Order actions read pdb, so only the fee toggle works before that reply. Cancelling
 * confirms first, POSTs with the id saved in selectedId, then reloads the order and posts a
 * RefreshList event.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HorPicListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PzDetailBean;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityGetReportOrderDetailBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ImagePagerActivity;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements StringAsyncTask so the detail GET reports back to onPostExecut and onError below; the
 * cancel POST has its own anonymous callback.
 */
public class GetReportOrderDetailActivity extends BaseActivity implements StringAsyncTask {
    private ActivityGetReportOrderDetailBinding binding;
    private Dialog loadingDialog;
    private HttpUtils http;
    /**
     * Null until the first detail response has been parsed, so the click handlers that read
     * pdb.getObject() do nothing until a response with an order has arrived.
     */
    private PzDetailBean pdb;
    /**
     * Kept so the cancel callback can reload the same order.
     */
    private String serialNo;
    private DialogUtil.ConfirmDialog cancelDialog;
    /**
     * Set by cancel() just before the dialog shows and used by setCanaleRequest, so the path
     * always holds the id seen when the dialog opened.
     */
    private long selectedId;

    private HorPicListAdapter picAdapter;
    /**
     * One list instance is shared with the adapter and the image pager, so it is cleared and
     * refilled in place.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_report_order_detail);
        serialNo = getIntent().getStringExtra("serialNo");
        initTitle();
        setListener();
        initCancleDilog();
        initPicRecyclerView();
        // Called after the adapter and listeners exist because its reply handler uses them; it
        // also creates http, which the cancel POST needs.
        getData(serialNo);
    }

    private void initPicRecyclerView() {
        LinearLayoutManager layoutMannage = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerview.setLayoutManager(layoutMannage);
        picAdapter = new HorPicListAdapter(this);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(GetReportOrderDetailActivity.this, ImagePagerActivity.class);
                // The cast is valid since the field is initialised with an ArrayList.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) picList);
                // The tapped position is passed as "index" so the pager starts on the tapped
                // image.
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    private void setListener() {
        binding.pzdetialsIvCallphone.setOnClickListener(this);
        // The fee toggle listens on the whole total-money row, but the arrow it swaps is drawn on
        // tvMoneycountvalue.
        binding.rlTotalMoney.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.rlEvaluate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The total-money row may be toggled at any time; every other case reads pdb.getObject()
        // and is skipped until a reply carrying an object has been parsed.
        if (v.getId() != R.id.rl_total_money && (pdb == null || pdb.getObject() == null)) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_total_money:
                // GONE becomes VISIBLE with a down arrow; any other visibility becomes GONE with a
                // right arrow.
                if (binding.llFeeDetail.getVisibility() == View.GONE) {
                    binding.llFeeDetail.setVisibility(View.VISIBLE);
                    binding.tvMoneycountvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_down), null);
                } else {
                    binding.llFeeDetail.setVisibility(View.GONE);
                    binding.tvMoneycountvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_right), null);
                }
                break;
            case R.id.rl_evaluate:
                evaluate();
                break;
            case R.id.tv_cancel:
                // Only status 1 or 2 opens the cancel dialog; other statuses ignore the tap
                // silently.
                if (pdb.getObject().getStatus() == 1 || pdb.getObject().getStatus() == 2) {
                    cancel(pdb.getObject().getId());
                }
                break;
            case R.id.tv_pay:
                // Payment opens only in status 1, with ordertype 3 and serviceType 1; finish()
                // removes this screen from the back stack.
                if (pdb.getObject().getStatus() == 1) {
                    Intent mIntent = new Intent(this, PaymentOnlineActivity.class);
                    mIntent.putExtra("orderId", String.valueOf(pdb.getObject().getId()));
                    mIntent.putExtra("ordertype", 3);
                    mIntent.putExtra("serviceType", 1);
                    startActivity(mIntent);
                    finish();
                }
                break;
            case R.id.pzdetials_iv_callphone:
                CallPhone.call(this, pdb.getObject().getWaiterMobile());
                break;
        }
    }
    private void evaluate() {
        // The evaluated check comes first, so an evaluated order opens MyEvaluateActivity even in
        // status 9. Otherwise status 9 opens EvaluateActivity and any other status shows a toast;
        // both screens get orderType 2.
        if (pdb.getObject().isEvaluated()) {
            Intent intent = new Intent(this, MyEvaluateActivity.class);
            intent.putExtra("id", pdb.getObject().getId());
            intent.putExtra("orderType", 2);
            startActivity(intent);
        } else if (pdb.getObject().getStatus() == 9) {
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("id", pdb.getObject().getId());
            intent.putExtra("orderType", 2);
            startActivity(intent);
        } else {
            ToastUtils.showShort("订单当前状态不能评价");
        }
    }

    private void getData(String serialNo) {
        // Each call makes a fresh loading dialog; http is created lazily once and shared with the
        // cancel request.
        loadingDialog = DialogUtil.getLoadingDialog(this);
        if (http == null) {
            http = HttpUtils.getInstance(this);
        }
        loadingDialog.show();
        // For example serialNo "A1" requests "pzOrder/A1".
        http.loadGetByHeader("pzOrder/" + serialNo, this, "2");
    }


    private void initTitle() {
        binding.setTitle("陪诊详情");
    }

    @Override
    public Object onPostExecut(String result) {
        loadingDialog.dismiss();

        Gson gson = new GsonBuilder().create();
        // Every reply overwrites pdb, including ones whose code is not CODE_OK, and the click
        // handlers then use that reply's object.
        pdb = gson.fromJson(result, PzDetailBean.class);

        if (pdb.getCode() == Constants.CODE_OK) {
            showPic();
            // The order is bound first; the indicator receives the logs through setList, then
            // setIndicator fills its names and dots.
            binding.setOrder(pdb.getObject());
            binding.orderDetailIndicator.setList(pdb.getObject().getStatusLogs());
            setIndicator(pdb.getObject().getStatusLogs());
            binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(pdb.getMsg());
        }

        return null;
    }

    @Override
    public void onError(VolleyError error) {
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    private void showPic() {
        picList.clear();
        List<PzDetailBean.ObjectBean.ImgsBean> imgList = pdb.getObject().getImgs();
        // Image URLs keep server order so adapter positions match the indices sent to the pager.
        for (PzDetailBean.ObjectBean.ImgsBean imgs : imgList) {
            picList.add(imgs.getImgUrl());
        }
        picAdapter.setList(picList);
    }

    private void setIndicator(List<StatusLogs> statusLogs) {
        // Index 0 fills only the first label and index 1 the second label plus its dot. Every
        // index from 2 up reuses the third label and dot, so the last such log wins. A checked log
        // turns its dot green and nothing here turns it back.
        for (int i = 0; i < statusLogs.size(); i++) {
            if (i == 0) {
                binding.orderDetailIndicator.neworderdetailsTvWaitpayname.setText(statusLogs.get(i).getName());
            } else if (i == 1) {
                binding.orderDetailIndicator.neworderdetialsTvWaitgetorder.setText(statusLogs.get(i).getName());
                if (statusLogs.get(i).isChecked()) {
                    binding.orderDetailIndicator.neworderdetailsIvWaitgetdorderpoint.setImageResource(R.drawable.icon_greenpoint_bg);
                }
            } else {
                binding.orderDetailIndicator.neworderdetialsTvWaitregister.setText(statusLogs.get(i).getName());
                if (statusLogs.get(i).isChecked()) {
                    binding.orderDetailIndicator.neworderdetailsIvWaitregister.setImageResource(R.drawable.icon_greenpoint_bg);
                }
            }
        }
    }

    private void cancel(long id) {
        selectedId = id;
        cancelDialog.show();
    }

    private void initCancleDilog() {
        cancelDialog = DialogUtil.getConfirmDialog(this)
                .setContent("您确定要取消订单吗？")
                .setPositiveButton("马上取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setCanaleRequest();
                    }
                }).setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelDialog.dismiss();
                    }
                });
    }

    private void setCanaleRequest() {
        cancelDialog.dismiss();
        loadingDialog.show();
        // For example selectedId 42 gives "pzOrder/42/cancel", posted with no body.
        String path = "pzOrder/" + selectedId + "/cancel";
        http.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String response) {
                loadingDialog.dismiss();
                Gson mGson = new Gson();
                ObjectReporse objectReporse = mGson.fromJson(response, ObjectReporse.class);
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    ToastUtils.showShort("订单取消成功");
                    // The reload is asynchronous, so setStatus(10) marks the current pdb
                    // immediately until the new reply replaces it.
                    getData(serialNo);
                    pdb.getObject().setStatus(10);
                    Event.RefreshList refreshList = new Event.RefreshList();
                    // Posted on the default EventBus for any subscriber to react to the
                    // cancellation.
                    EventBus.getDefault().post(refreshList);
                } else {
                    // isEmpty treats a null message as empty, so the fixed failure text is used
                    // whenever the server sends no message.
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("订单取消失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                // A network error leaves the order and screen unchanged and shows a fixed message.
                ToastUtils.showShort("订单取消失败，请稍后再试");
            }
        }, "2");
    }
}
