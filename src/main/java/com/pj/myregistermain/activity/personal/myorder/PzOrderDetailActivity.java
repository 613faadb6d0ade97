/*
 * Shows the details of one order, looked up by the "serialNo" intent extra, and lets the user open
 * its QR code, call a phone number, pay, cancel or evaluate it. onCreate builds the views and
 * confirm dialogs, then getData sends a GET whose reply arrives in onPostExecut. That method
 * parses the reply into pdb, binds it to the layout, fills the four-step status row and starts the
 * payment countdown. Most click handlers use pdb and are ignored until it has loaded. Cancelling
 * goes through a confirm dialog that stores the id in selectedId, then a POST, then a fresh
 * getData so the screen shows the new status.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PzDetailBean;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPzdetailBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PzOrderDetailActivity extends BaseActivity implements StringAsyncTask {
    private static final int UPDATE = 10;
    private Context context;
    private TextView mTvTitle = null;
    private ImageView mIvStatus = null;
    private ImageView mIvWaitPay = null;
    private ImageView mIvWaitOrder = null;
    private ImageView mIvWaitRegister = null;
    private ImageView mIvWaitDoctor = null;
    private List<ImageView> ivList = new ArrayList<ImageView>();
    private TextView mTvWaitPay = null;
    private TextView mTvWaitOrder = null;
    private TextView mTvWaitRegister = null;
    private TextView mTvWaitDoctor = null;
    private List<TextView> tvList = new ArrayList<TextView>();
    private RelativeLayout mRlEnd = null;
    private View mEndLine = null;
    private ImageView mIvQrCode = null;
    private ImageView mIvCallPhone = null;
    private Dialog mDialog = null;
    private TextView mTvCancle;
    private TextView mTvPay;
    private ActivityPzdetailBinding binding;

    /**
     * Seconds of payment time left. It is set in payTime and decremented only by the handler on
     * the main thread.
     */
    private long time;
    /**
     * Last parsed detail reply. It is null until the first response arrives, and onClick checks it
     * before most actions.
     */
    private PzDetailBean pdb;
    /**
     * Order serial number from the launching intent. It forms the detail request path.
     */
    private String serialNo;

    // Counts down the remaining payment time once per second
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE:
                    time--;
                    if (time > 0) {
                        mTvPay.setText("去支付(" + "剩余时间" + getTimeText(time) + ")");
                        this.sendEmptyMessageDelayed(UPDATE, 1000);
                    } else {
                        mTvPay.setText("去支付(剩余时间00:00)");
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };
    /**
     * Id of the order awaiting confirmation. delete or cancel store it before showing their
     * dialog, and the request methods read it later.
     */
    private long selectedId;
    private DialogUtil.ConfirmDialog deleteDialog;
    private DialogUtil.ConfirmDialog cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view; the binding object also gives direct access to the
        // QR overlay, fee detail and indicator views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pzdetail);
        context = this;
        // If the extra is absent, serialNo is null and the request path becomes "pzOrder/null".
        serialNo = getIntent().getStringExtra("serialNo");
        initView();
        initEvent();
        setView();
        // Runs last so every view and listener exists before the asynchronous reply can touch
        // them.
        getData();
    }

    /**
     * Loads the order by serial number with this activity as callback; the "2" argument is passed
     * as given to the header-based GET.
     */
    private void getData() {
        String path = "pzOrder/" + serialNo;
        HttpUtils.getInstance(context).loadGetByHeader(path, this, "2");
    }

    private void initView() {
        // The dialogs are built before any click listener is attached, so cancelClick can always
        // show cancelDialog.
        initCancleDilog();
        initDeleteDialog();
        mTvTitle = (TextView) getViewById(R.id.title);
        mIvStatus = (ImageView) getViewById(R.id.pzdetails_iv_waitstatus);
        mIvWaitPay = (ImageView) getViewById(R.id.neworderdetails_iv_waitpaypoint);
        mIvWaitOrder = (ImageView) getViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
        mIvWaitRegister = (ImageView) getViewById(R.id.neworderdetails_iv_waitregister);
        mIvWaitDoctor = (ImageView) getViewById(R.id.neworderdetails_iv_waitdoctor);
        // ivList and tvList are filled in the same order, so index i in both refers to the same
        // step in setData.
        ivList.add(mIvWaitPay);
        ivList.add(mIvWaitOrder);
        ivList.add(mIvWaitRegister);
        ivList.add(mIvWaitDoctor);
        mTvWaitPay = (TextView) getViewById(R.id.neworderdetails_tv_waitpayname);
        mTvWaitOrder = (TextView) getViewById(R.id.neworderdetials_tv_waitgetorder);
        mTvWaitRegister = (TextView) getViewById(R.id.neworderdetials_tv_waitregister);
        mTvWaitDoctor = (TextView) getViewById(R.id.neworderdetials_tv_waitdoctor);
        // The fourth step label starts hidden, as do the end row and its line below.
        mTvWaitDoctor.setVisibility(View.GONE);
        tvList.add(mTvWaitPay);
        tvList.add(mTvWaitOrder);
        tvList.add(mTvWaitRegister);
        tvList.add(mTvWaitDoctor);
        mRlEnd = (RelativeLayout) getViewById(R.id.neworderdetails_rl_end);
        mRlEnd.setVisibility(View.GONE);
        mEndLine = getViewById(R.id.neworderdetails_view_endline);
        mEndLine.setVisibility(View.GONE);
        mIvQrCode = (ImageView) getViewById(R.id.img_two_dimention_code);
        mIvQrCode.setOnClickListener(this);
        mIvCallPhone = (ImageView) getViewById(R.id.pzdetials_iv_callphone);
        mIvCallPhone.setOnClickListener(this);
        mTvCancle = (TextView) getViewById(R.id.neworderdetials_tv_cancleorder);
        mTvCancle.setOnClickListener(this);
        mTvPay = (TextView) getViewById(R.id.neworderdetials_tv_pay);
        mTvPay.setOnClickListener(this);
        binding.ivCode.setOnClickListener(this);
        mDialog = DialogUtil.getLoadingDialog(this);
    }

    private void initEvent() {
        binding.tvMoneycountvalue.setOnClickListener(this);
        binding.rlEvaluate.setOnClickListener(this);
    }

    private void setView() {
        binding.setTitle("预约详情");
    }

    @Override
    public void onClick(View v) {
        // The big QR view and the fee toggle do not read pdb, so they work before the order loads.
        // Every other click is dropped while pdb or its object is null.
        if ((pdb == null || pdb.getObject() == null) && v.getId() != R.id.iv_code && v.getId() != R.id.tv_moneycountvalue) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_two_dimention_code://二维码
                binding.flCode.setVisibility(View.VISIBLE);
                // Opens the full-screen overlay and loads the ticket QR image into it; tapping
                // that image or pressing back hides it again.
                Glide.with(this).load(pdb.getObject().getTicketQrcode()).into(binding.ivCode);
                break;
            case R.id.rl_evaluate:
                evaluate();
                break;
            case R.id.iv_code:
                binding.flCode.setVisibility(View.GONE);
                break;
            case R.id.tv_moneycountvalue:
                // Toggles the fee breakdown and swaps the arrow drawable to match: down when open,
                // right when closed.
                if (binding.llFeeDetail.getVisibility() == View.GONE) {
                    binding.llFeeDetail.setVisibility(View.VISIBLE);
                    binding.tvMoneycountvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_down), null);
                } else {
                    binding.llFeeDetail.setVisibility(View.GONE);
                    binding.tvMoneycountvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_right), null);
                }
                break;
            case R.id.pzdetials_iv_callphone:
                CallPhone.call(PzOrderDetailActivity.this, pdb.getObject().getWaiterMobile());
                break;
            case R.id.neworderdetials_tv_cancleorder://取消订单
                // Cancel is only offered for status 1 or 2; for other statuses the tap does
                // nothing.
                if (pdb.getObject().getStatus() == 1 || pdb.getObject().getStatus() == 2) {
                    cancel(pdb.getObject().getId());
                }
                break;
            case R.id.neworderdetials_tv_pay:
                // Only status 1 can pay. The order id is sent as a string with fixed order and
                // service types. This screen finishes, so returning from payment does not land on
                // stale details.
                if (pdb.getObject().getStatus() == 1) {
                    Intent mIntent = new Intent(PzOrderDetailActivity.this, PaymentOnlineActivity.class);
                    mIntent.putExtra("orderId", pdb.getObject().getId() + "");
                    mIntent.putExtra("ordertype", 3);
                    mIntent.putExtra("serviceType", 0);
                    startActivity(mIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * An order that was already evaluated opens the existing evaluation. Otherwise, only status 9
     * opens the evaluate form; any other status shows a toast.
     */
    private void evaluate() {
        if (pdb.getObject().isEvaluated()) {
            Intent intent = new Intent(this, MyEvaluateActivity.class);
            intent.putExtra("id", pdb.getObject().getId());
            intent.putExtra("orderType", 2);
            startActivity(intent);
        } else {
            if (pdb.getObject().getStatus() == 9) {
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("id", pdb.getObject().getId());
                intent.putExtra("orderType", 2);
                startActivity(intent);
            } else {
                ToastUtils.showShort("订单当前状态不能评价");
            }
        }
    }

    @Override
    public Object onPostExecut(String response) {
        // Gson parses the whole reply into PzDetailBean using the given date pattern for date
        // fields.
        Gson mGson = new GsonBuilder().setDateFormat("yyyy-mm-dd hh:mm:ss").create();
        pdb = mGson.fromJson(response, PzDetailBean.class);
        // A success code with a null object and a failure code without a message both fall back to
        // the generic error string.
        if (pdb.getCode() == Constants.CODE_OK) {
            if (pdb.getObject() != null) {
                binding.setOrder(pdb.getObject());
                // The indicator list and the status row both take their data from getStatusLogs.
                binding.orderDetailIndicator.setList(pdb.getObject().getStatusLogs());
                binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);
                setData(pdb.getObject());
            } else {
                ToastUtils.showShort(context.getResources().getString(R.string.error_msg));
            }
        } else {
            if (pdb.getMsg() == null) {
                ToastUtils.showShort(context.getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(pdb.getMsg());
            }
        }
        return null;
    }

    private void setData(PzDetailBean.ObjectBean object) {
        // There are four views in each list, so this loop needs getStatusLogs to have at most four
        // entries. Checked steps get the green dot and the rest get the gray one.
        for (int i = 0; i < object.getStatusLogs().size(); i++) {
            tvList.get(i).setText(object.getStatusLogs().get(i).getName());
            if (object.getStatusLogs().get(i).isChecked()) {
                ivList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
            } else {
                ivList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
            }
        }
        Glide.with(context).load(object.getTicketQrcode()).into(mIvQrCode);
        // Runs after every successful load, including the reload after a cancel, so the buttons
        // always follow the latest status.
        payTime(object);
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showShort(context.getResources().getString(R.string.error_msg));
    }

    private void payTime(PzDetailBean.ObjectBean mInfoEntity) {
        // Removing pending ticks first means a reload does not start a second tick chain, which
        // would make the countdown run twice as fast.
        handler.removeMessages(UPDATE);
        // For status 1, a positive remaining time starts the countdown; zero or less just shows
        // 00:00.
        if (mInfoEntity.getStatus() == 1) {
            if (mInfoEntity.getPayRemainingTime() > 0) {
                time = mInfoEntity.getPayRemainingTime();
                handler.sendEmptyMessage(UPDATE);
            } else {
                mTvPay.setText("去支付(剩余时间00:00)");
            }
        } else if (mInfoEntity.getStatus() == 2 || mInfoEntity.getStatus() == 3 || mInfoEntity.getStatus() == 4) {
            mTvCancle.setText("取消订单");
            mTvPay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the id and shows the delete confirmation; the positive button runs setDeleteRequest
     * with that id.
     */
    private void delete(long id) {
        selectedId = id;
        deleteDialog.show();
    }

    private void cancel(long id) {
        selectedId = id;
        cancelDialog.show();
    }

    private void initDeleteDialog() {
        deleteDialog = DialogUtil.getConfirmDialog(this)
                .setContent("您确定要删除订单吗？")
                .setPositiveButton("马上删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDeleteRequest();
                    }
                }).setNegativeButton("再考虑会儿", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
    }

    private void initCancleDilog() {
        // Positive runs setCanaleRequest, which dismisses the dialog itself. Negative only
        // dismisses it.
        cancelDialog = DialogUtil.getConfirmDialog(this).setContent("您确定要取消订单吗？").setPositiveButton("马上取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCanaleRequest();
                    }
                }

        ).setNegativeButton("再考虑会儿", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
    }

    private void setDeleteRequest() {
        String url = "pzOrder";
        deleteDialog.dismiss();
        MobclickAgent.onEvent(this, "click37");
        mDialog.show();
        // Builds pzOrder/{selectedId}/delete. The loading dialog shown above is dismissed in both
        // callbacks.
        String path = url + "/" + selectedId + "/delete";
        HttpUtils.getInstance(context).loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
                // On success it posts OrderDeleted on the EventBus so subscribers can react, then
                // closes this screen.
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    Event.OrderDeleted deleted = new Event.OrderDeleted();
                    EventBus.getDefault().post(deleted);
                    ToastUtils.showShort("订单删除成功");
                    finish();
                } else {
                    // Uses the server message if there is one; otherwise it shows a fixed failure
                    // text.
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("订单刪除失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }

                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort("订单取消失败，请稍后再试");
            }
        }, "2");
    }

    private void setCanaleRequest() {
        String url = "pzOrder";
        cancelDialog.dismiss();
        // Records an analytics event, then posts to pzOrder/{selectedId}/cancel with the loading
        // dialog shown.
        MobclickAgent.onEvent(this, "id9");
        mDialog.show();
        String path = url + "/" + selectedId + "/cancel";
        HttpUtils.getInstance(context).loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();

                ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
                // On success it reloads the details through getData, so payTime updates the
                // buttons for the new status. It also posts RefreshList for any list screens
                // subscribed on the EventBus.
                if (Constants.CODE_OK == objectReporse.getCode()) {
                    ToastUtils.showShort("订单取消成功");
                    getData();
                    Event.RefreshList refreshList = new Event.RefreshList();
                    EventBus.getDefault().post(refreshList);
                } else {
                    if (TextUtils.isEmpty(objectReporse.getMsg())) {
                        ToastUtils.showShort("订单取消失败，请稍后再试");
                    } else {
                        ToastUtils.showShort(objectReporse.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort("订单取消失败，请稍后再试");
            }
        }, "2");
    }


    /**
     * Formats seconds as zero-padded minutes and seconds. For example, 125 gives minute 2 and
     * second 5, so "02:05". Minutes are not capped at 59, so 3725 gives "62:05".
     */
    private String getTimeText(long seconds) {
        long minute = seconds / 60;
        long second = seconds % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    @Override
    public void onBackPressed() {
        // When the QR overlay is open, back only closes it; the next back press leaves the screen.
        if (binding.flCode.getVisibility() == View.VISIBLE) {
            binding.flCode.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }
}
