/*
 * Shows one accepted special order and lets the accepting user act on it. The order is loaded by
 * the serial number passed in the intent. onCreate wires the views, then doGetInfoRequest fetches
 * the detail, stores it in orderDetial, and bindData fills in the status steps, patient
 * verification label, ticket image and payment-code button. Most taps are ignored until
 * orderDetial is set; after that they send complete, query, stop or upload requests, and each
 * request shows the shared loading dialog until its reply arrives. Opening the payment QR code
 * starts a poll, driven by mHandler and runnable, that reposts itself every 3000 ms.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.ChangeOrderBean;
import com.pj.myregistermain.bean.GetPayTaskBean;
import com.pj.myregistermain.bean.SpeciaOrderAcceptDetailBean;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityAcceptSpecialOrderDetailBinding;
import com.pj.myregistermain.dialog.ShowPayCodeDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特殊订单接单详情页
 */
public class SpecialAcceptOrderDetailActivity extends BaseActivity {
    private ActivityAcceptSpecialOrderDetailBinding binding;
    private View mEndLine;
    private SpeciaOrderAcceptDetailBean.OrderDetial orderDetial;
    public static final String orderType = "ordertype";
    /**
     * Request code for UploadVoucherActivity; onActivityResult reloads the order detail when that
     * screen returns RESULT_OK with data, so a newly uploaded ticket image appears.
     */
    public static final int REQUEST_CODE_UPLOAD = 0x0a;

    private Context context;
    private RelativeLayout mRlEnd;
    private View orderIndicator;
    private ImageView ivRightArrow;// 显示备注信息
    /**
     * Read from the "serialNo" extra in onCreate and appended to ORDER, so serial "A1" gives the
     * path "pjOrder/myAcceptedOrders/A1".
     */
    private String serialNo = "";
    private ImageView ivUpload;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private ImageView ivOne;
    private ImageView ivTwo;
    private ImageView ivThree;
    private TextView tvStatus;
    /**
     * One loading dialog shared by every request here; each success and error callback dismisses
     * it, and so does the upload handler for every message it receives.
     */
    private DialogUtil.LoadingDialog mDialog = null;
    private LinearLayout llSpecialButton;
    private LinearLayout llIndicatorView;
    /**
     * Index-aligned with mTvList and with the order's status logs: entry i of both lists shows
     * step i, and initView adds them in order one, two, three.
     */
    private List<ImageView> mPointList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    /**
     * True while the remark arrow points down; each tap on the remark view flips it and swaps the
     * arrow icon.
     */
    private boolean isShowingComment = false;
    /**
     * Read from the "enableAll" extra; when true, bindData disables the query and stop buttons,
     * the upload image and the pay-code view.
     */
    private boolean enableAll;
    /**
     * Message codes for handler, sent from UploadListener.
     */
    private static final int UPLOAD_COMPLETED = 0x0d;
    private static final int UPLOAD_ERROR = 0x0e;
    private String ORDER = "pjOrder/myAcceptedOrders/";
    private HttpUtils httpUtils;
    /**
     * Used only for payment polling; onDestroy removes any pending runnable from it so no poll
     * fires after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by showQRCodePic before the first poll, and read again by runnable on every repost.
     */
    private String payPath;
    /**
     * Polls the payment status of the QR code order. It is posted again every 3000 ms until the
     * server reports qrPaidStatus 2 or the screen is closed, and it reuses payPath as set by
     * showQRCodePic.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            httpUtils.loadGetByHeader(payPath, new GetPayStatusTask());
        }

    };
    /**
     * File map for the ticket upload, filled from the "file" extra when a result for request code
     * 0x14 arrives and passed to uploadFile as the file part.
     */
    Map<String, File> images;
    String path;
    /**
     * Form fields for the upload; uploadFile puts "visitSeq" on each call, which overwrites the
     * previous value.
     */
    Map<String, String> stringMap = new HashMap<>();
    /**
     * Created as a field on the main thread, so upload results are turned into toasts and view
     * changes on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch, so any message closes the loading dialog, even one with
            // an unknown code.
            mDialog.dismiss();
            switch (msg.what) {
                case UPLOAD_COMPLETED:
                    // Hides the special button row and posts Event.OrderTicketUploaded on the
                    // EventBus for subscribers elsewhere.
                    llSpecialButton.setVisibility(View.GONE);
                    ToastUtils.showLong(SpecialAcceptOrderDetailActivity.this,
                            "凭证上传成功");
                    EventBus.getDefault().post(new Event.OrderTicketUploaded());
                    break;
                case UPLOAD_ERROR:
                    // obj holds the server message from UploadListener.onSuccess; it is null when
                    // sent by sendEmptyMessage or when the server gave no message, which selects
                    // the generic failure text.
                    String toast = (String) msg.obj;
                    if (toast != null) {
                        ToastUtils.showLong(SpecialAcceptOrderDetailActivity.this,
                                toast);
                    } else {
                        ToastUtils.showLong(SpecialAcceptOrderDetailActivity.this,
                                "凭证上传失败，请稍后再试");
                    }
                    break;
            }
        }
    };
    /**
     * Built anew on each pay-code tap in showQRCodePic and dismissed by GetPayStatusTask once
     * payment is reported.
     */
    private ShowPayCodeDialog QRDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initView, which reads its fields and sets the title on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept_special_order_detail);
        context = this;
        serialNo = getIntent().getStringExtra("serialNo");
        enableAll = getIntent().getBooleanExtra("enableAll", false);// 为true时禁用操作按钮
        initView();
        // Fires right after the views are wired; until its reply arrives orderDetial stays null,
        // which onClick guards against.
        doGetInfoRequest();
    }


    private void initView() {
        // Assigned here because doGetInfoRequest, called next in onCreate, needs it.
        httpUtils = HttpUtils.getInstance(context);
        binding.setTitle("接单详情");
        orderIndicator = findViewById(R.id.order_detail_indicator);
        orderIndicator.setBackgroundColor(Color.WHITE);
        ivRightArrow = (ImageView) findViewById(R.id.iv_arrow_right);
        ivRightArrow.setVisibility(View.VISIBLE);
        ivUpload = (ImageView) findViewById(R.id.im1);
        ivUpload.setOnClickListener(this);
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
        tvStatus = (TextView) findViewById(R.id.tv_status);
        mDialog = DialogUtil.getLoadingDialog(context);
        llSpecialButton = (LinearLayout) findViewById(R.id.special_order_button);
        binding.btnStop.setOnClickListener(this);
        mRlEnd = (RelativeLayout) findViewById(R.id.neworderdetails_rl_end);
        mEndLine = getViewById(R.id.neworderdetails_view_endline);
        // The same view id as orderIndicator, looked up a second time.
        llIndicatorView = (LinearLayout) findViewById(R.id.order_detail_indicator); //流程信息
        // Starting state: button row shown, end row gone, and end line invisible but still holding
        // its space.
        llSpecialButton.setVisibility(View.VISIBLE);
        mRlEnd.setVisibility(View.GONE);
        mEndLine.setVisibility(View.INVISIBLE);
        llIndicatorView.setVisibility(View.VISIBLE);
        binding.tvShowPayDialog.setOnClickListener(this);
        binding.btnQuery.setOnClickListener(this);
        binding.tvEnd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until the order detail has loaded, only the remark arrow can be flipped.
        if (orderDetial == null && v.getId() != R.id.neworderdetials_tv_remarksvalue)
            return;
        switch (v.getId()) {
            case R.id.neworderdetials_tv_remarksvalue:
                if (isShowingComment) {
                    ivRightArrow
                            .setImageResource(R.drawable.default_arrow_right_gray_icon);
                    isShowingComment = false;
                } else {
                    ivRightArrow
                            .setImageResource(R.drawable.default_arrow_down_gray_icon);
                    isShowingComment = true;
                }
                break;
            case R.id.im1:
                // Upload is refused for status 9 and 10; every other status opens the upload
                // screen.
                switch (orderDetial.getStatus()) {
                    case 9://已完成
                        ToastUtils.showShort(getApplicationContext(), "订单已完成不可上传凭证");
                        break;
                    case 10://已取消
                        ToastUtils.showShort(getApplicationContext(), "订单已取消不可上传凭证");
                        break;
                    default:
                        Intent intent = new Intent(context, UploadVoucherActivity.class);
                        // Passes visitType 2, the order id and the current ticket URL (which may
                        // be null) to the upload screen.
                        intent.putExtra("visitType", 2);
                        intent.putExtra("id", orderDetial.getId());
                        intent.putExtra("path", orderDetial.getTicketImgUrl());
                        startActivityForResult(intent, REQUEST_CODE_UPLOAD);
                }

                break;
            case R.id.tv_show_pay_dialog:
                // Only status 1 opens the code; bindData hides this view for 0 and labels it paid
                // for 2, so taps in those states do nothing.
                if (orderDetial.getQrPaidStatus() == 1) {
                    showQRCodePic();
                }
                break;
            case R.id.tv_end:
                orderEnd();
                break;
            case R.id.btn_stop:
                // Sends operation 1 to the doOperation endpoint.
                changeOrder(1);
                break;
            case R.id.btn_query:
                query();
                break;
            default:
                break;

        }
    }

    private void orderEnd() {
        mDialog.show();
        // For order id 42 the path is "pjOrder/42/complete"; an empty form is posted.
        String path = "pjOrder/" + orderDetial.getId() + "/complete";
        httpUtils.loadPost(path, new HashMap<String, String>(), new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                Gson g = new GsonBuilder().create();
                // On a CODE_OK reply a success toast is shown; otherwise the server message is
                // shown, or error_msg when that message is null or empty.
                ObjectReporse or = g.fromJson(s, ObjectReporse.class);
                if (or.getCode() == Constants.CODE_OK) {
                    ToastUtils.showShort("推送成功");
                } else {
                    ToastUtils.showShort(TextUtils.isEmpty(or.getMsg()) ? getResources().getString(R.string.error_msg) :
                            or.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void query() {
        mDialog.show();
        String path = "pjOrder/doPrivilege/" + orderDetial.getId();
        // The extra "3" argument is the same value that uploadFile passes to OkHttpFile.
        httpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                Gson g = new GsonBuilder().create();
                ObjectReporse or = g.fromJson(s, ObjectReporse.class);
                if (or.getCode() == Constants.CODE_OK) {
                    ToastUtils.showShort("推送成功");
                } else {
                    // Only a null message falls back to error_msg here; an empty message is shown
                    // as it is.
                    if (or.getMsg() != null) {
                        ToastUtils.showShort(or.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }, "3");
    }

    private void showQRCodePic() {
        // The dialog gets the order id as text and the value 2.
        QRDialog = new ShowPayCodeDialog(context, String.valueOf(orderDetial.getId()), 2);
        QRDialog.show();
        // The first poll is sent at once; later polls are scheduled from GetPayStatusTask through
        // runnable, which reuses this path.
        payPath = "pjOrder/" + orderDetial.getId() + "/paystatus/polling";
        httpUtils.loadGetByHeader(payPath, new GetPayStatusTask());
    }

    private void changeOrder(int operation) {
        mDialog.show();
        String path = "pjOrder/" + orderDetial.getId() + "/doOperation";
        Map<String, String> map = new HashMap<>();
        map.put("operation", String.valueOf(operation));
        httpUtils.loadPostByHeader(path, map,
                new StringAsyncTask() {
                    @Override
                    public Object onPostExecut(String s) {
                        mDialog.dismiss();
                        Gson g = new GsonBuilder().create();
                        // Parsed as ChangeOrderBean; an OK code gives a success toast, otherwise
                        // the server message is shown or error_msg when it is null.
                        ChangeOrderBean cob = g.fromJson(s, ChangeOrderBean.class);
                        if (cob.getCode() == Constants.CODE_OK) {
                            ToastUtils.showShort("推送成功");
                        } else {
                            if (cob.getMsg() == null) {
                                ToastUtils.showShort(getResources().getString(R.string.error_msg));
                            } else {
                                ToastUtils.showShort(cob.getMsg());
                            }

                        }
                        return null;
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        mDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                });
    }

    //接单详情
    private void doGetInfoRequest() {
        mDialog.show();
        String path = ORDER + serialNo;
        httpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                Gson g = new GsonBuilder().create();
                SpeciaOrderAcceptDetailBean mEntity = g.fromJson(s, SpeciaOrderAcceptDetailBean.class);//数据解析
                // On success the object becomes orderDetial and is bound to the layout and the
                // step indicator before bindData reads it; on failure orderDetial keeps its old
                // value, so after a failed first load taps stay blocked.
                if (mEntity.getCode() == Constants.CODE_OK) {
                    orderDetial = mEntity.getObject();
                    binding.setOrder(orderDetial);
                    binding.orderDetailIndicator.setList(orderDetial.getStatusLogs());
                    bindData();
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(mEntity.getMsg()) ? getResources().getString(R.string.error_msg) :
                            mEntity.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void bindData() {
        chooseStatus(orderDetial);// 顶部流程动态变化
        // Patient status 0 to 3 maps to a label; any other value leaves tvStatus as the layout set
        // it.
        switch (orderDetial.getPatientStatus()) {
            case 0:
                tvStatus.setText("未认证");
                break;
            case 1:
                tvStatus.setText("待审核");
                break;
            case 2:
                tvStatus.setText("已认证");
                break;
            case 3:
                tvStatus.setText("认证失败");
                break;

        }
        // The image is loaded only for a non-null URL; otherwise ivUpload keeps its layout image.
        if (orderDetial.getTicketImgUrl() != null) {
            Glide.with(this).load(orderDetial.getTicketImgUrl()).into(ivUpload);
        }
        if (orderDetial.getQrPaidStatus() == 0) {
            binding.tvShowPayDialog.setVisibility(View.INVISIBLE);
        } else if (orderDetial.getQrPaidStatus() == 2) {
            binding.tvShowPayDialog.setText("支付成功");
        }
        // A false card type switches the ID label to the passport-number text; true keeps the
        // layout default.
        if (!orderDetial.isPatientCardType()) {
            binding.neworderdetialsTvIdcardnumname.setText("护照编号");
        }

        // Runs last, so the disabled state applies to the views after they have been filled in.
        if (enableAll) {
            setEnable();
            binding.im1.setEnabled(false);
            binding.tvShowPayDialog.setEnabled(false);
        }
    }

    /**
     * 选择顶部订单状态流程
     */
    private void chooseStatus(SpeciaOrderAcceptDetailBean.OrderDetial mInfoEntity) {
        List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
        // Step i of the logs drives label and point i: checked shows a green point, unchecked a
        // gray one, and the name is set either way. The three lists make the log list hold at most
        // three entries.
        for (int i = 0; i < mLogList.size(); i++) {
            if (mLogList.get(i).isChecked()) {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
            } else {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled; any exception from the cast or the reload is caught
        // and printed.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                switch (requestCode) {
                    case REQUEST_CODE_UPLOAD:
                        doGetInfoRequest();
                        break;
                    case 0x14:
                        images = (Map<String, File>) data.getSerializableExtra("file");
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class UploadListener implements OkHttpFile.UploadListener {
        @Override
        public void onSuccess(final String result) {// 上传成功
            // A CODE_OK reply with a non-null object loads that object's string as the ticket
            // image URL on the UI thread. An OK reply with a null object does nothing, and any
            // other code sends UPLOAD_ERROR with the server message.
            final ObjectReporse objectReporse = new Gson().fromJson(result, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                if (objectReporse.getObject() != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(SpecialAcceptOrderDetailActivity.this).load(objectReporse.getObject().toString()).into(ivUpload);
                        }
                    });

                }
            } else {
                Message msg = Message.obtain();
                msg.obj = objectReporse.getMsg();
                msg.what = UPLOAD_ERROR;
                handler.sendMessage(msg);
            }

        }

        @Override
        public void onError(String msg) {

            // The msg text is not passed on, so the handler shows its default failure toast.
            handler.sendEmptyMessage(UPLOAD_ERROR);
        }

    }

    private void uploadFile(String number) {
        stringMap.put("visitSeq", number);
        // For order id 42 the path is "pjOrder/42/uploadTicket".
        String path = "pjOrder/" + orderDetial.getId() + "/uploadTicket";
        OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
        // Sends stringMap as form fields and images under the part name "ticketFile".
        okHttpFile.loadPost(path, stringMap,
                images, "ticketFile", new UploadListener(), "3");
    }

    @Override
    protected void onDestroy() {
        // 停止支付状态轮询
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void setEnable() {
        // Only these two buttons are disabled here; bindData disables the upload image and the
        // pay-code view itself.
        binding.btnQuery.setEnabled(false);
        binding.btnStop.setEnabled(false);
    }

    private class GetPayStatusTask implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            // An answer that comes after the screen is closed polls no more.
            if (isDestroyed())
                return null;
            Gson g = new GsonBuilder().create();
            // A non-OK code or a null object neither stops nor reposts runnable, so polling simply
            // ends at that reply.
            GetPayTaskBean gpst = g.fromJson(s, GetPayTaskBean.class);
            if (gpst.getCode() == Constants.CODE_OK) {
                if (gpst.getObject() != null) {
                    // Status 2 removes any pending poll, toasts, closes the QR dialog and relabels
                    // the button. Any other status polls again, so a reply of 1 at time 0 brings
                    // the next request at about 3 s.
                    if (gpst.getObject().getQrPaidStatus() == 2) {
                        mHandler.removeCallbacks(runnable);
                        ToastUtils.showShort("支付成功");
                        QRDialog.dismiss();
                        setStatus();
                    } else {
                        mHandler.postDelayed(runnable, 3000);
                    }
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            if (isDestroyed())
                return;
            // Network errors also retry after 3000 ms, so a failed request does not end polling.
            mHandler.postDelayed(runnable, 3000);
        }

        private void setStatus() {
            // Uses the same text bindData shows when the order loads already paid.
            binding.tvShowPayDialog.setText("支付成功");
        }
    }
}
