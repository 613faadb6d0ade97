/*
 * Shows one accepted order, fetched by the serial number passed in the intent, and lets the user
 * act on it. getData requests the detail, and onPostExecut stores it in ndr. It then fills the
 * views: a four-step status row, the patient status, the ticket image, the pay label and which
 * buttons are enabled. Almost every click handler reads ndr, so onClick ignores all clicks except
 * the remark toggle until an order object has arrived. The six operation buttons post an operation
 * code. The credential image opens an upload screen whose OK result reloads the detail. The pay
 * label opens a QR dialog and polls the pay status every 3 seconds until it reads 2.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.ChangeOrderBean;
import com.pj.myregistermain.bean.GetPayTaskBean;
import com.pj.myregistermain.bean.NewOrderDetailsResponse;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityNormalAcceptOrderDetailBinding;
import com.pj.myregistermain.dialog.ShowPayCodeDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is the callback only for the detail request from getData; the operation, poll and
 * upload requests each pass their own callback objects.
 */
public class NormalAcceptOrderDetailActivity extends BaseActivity implements StringAsyncTask {
    private ActivityNormalAcceptOrderDetailBinding binding;
    private String serialNo;// 订单号
    private Dialog loadingDialog;
    private boolean isShowingComment;// 是否显示评论
    private HttpUtils http;// 网络请求工具类
    private NewOrderDetailsResponse ndr;// 订单详情方法返回的Bean类
    /**
     * When true, setViewData disables the six operation buttons, the pay label and the credential
     * image after every other view rule has run.
     */
    private boolean enableAll;// 是所有的都不可点
    /**
     * Filled only from an OK result with request code 20, then sent by uploadFile as the file
     * parts of the upload.
     */
    private Map<String, File> images;

    /**
     * A result with this code, RESULT_OK and non-null data reloads the order detail.
     */
    public static final int REQUEST_CODE_UPLOAD = 10;
    /**
     * These are the message codes that handler switches on.
     */
    private static final int UPLOAD_COMPLETED = 13;
    private static final int UPLOAD_ERROR = 14;
    private String path;

    private ImageView ivOne, ivTwo, ivThree, ivFour;
    private TextView tvOne, tvTwo, tvThree, tvFour;
    /**
     * Both lists are indexed like the order's status logs: chooseStatus writes log i into text
     * view i and dot i.
     */
    private List<ImageView> mPointList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    /**
     * Form fields for uploadFile; the map lives as long as the activity, so keys put by earlier
     * uploads stay in it.
     */
    private Map<String, String> stringMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_accept_order_detail);
        // This must run before getData, which uses the serial number, loading dialog and HTTP
        // helper set here.
        initTitle();
        // The indicator views are collected here, before any response can reach chooseStatus.
        initView();
        getData();
        // Listeners are attached after the request has gone out; the guard in onClick covers taps
        // that come before the answer.
        setListener();
    }

    private void setListener() {
        binding.tvRemarksvalue.setOnClickListener(this);
        binding.ivCredential.setOnClickListener(this);
        binding.btnPmNormal.setOnClickListener(this);
        binding.btnAppoint.setOnClickListener(this);
        binding.btnFull.setOnClickListener(this);
        binding.btnPmExpert.setOnClickListener(this);
        binding.btnAmExpert.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvShowPayDialog.setOnClickListener(this);
    }

    private void initView() {
        tvOne = ((TextView) findViewById(R.id.neworderdetails_tv_waitpayname));
        tvTwo = ((TextView) findViewById(R.id.neworderdetials_tv_waitgetorder));
        tvThree = ((TextView) findViewById(R.id.neworderdetials_tv_waitregister));
        tvFour = ((TextView) findViewById(R.id.neworderdetials_tv_waitdoctor));
        ivOne = ((ImageView) findViewById(R.id.neworderdetails_iv_waitpaypoint));
        ivTwo = ((ImageView) findViewById(R.id.neworderdetails_iv_waitgetdorderpoint));
        ivThree = ((ImageView) findViewById(R.id.neworderdetails_iv_waitregister));
        ivFour = ((ImageView) findViewById(R.id.neworderdetails_iv_waitdoctor));

        mTvList.add(tvOne);
        mTvList.add(tvTwo);
        mTvList.add(tvThree);
        mTvList.add(tvFour);

        mPointList.add(ivOne);
        mPointList.add(ivTwo);
        mPointList.add(ivThree);
        mPointList.add(ivFour);
    }

    private void initTitle() {
        serialNo = getIntent().getStringExtra("serialNo");// 获取订单号
        enableAll = getIntent().getBooleanExtra("enableAll", false);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        binding.setTitle("接单详情");
        http = HttpUtils.getInstance(this);
    }

    /**
     * Sends a GET to "order/acceptinfo/<serialNo>", so serial "A1" gives "order/acceptinfo/A1".
     * The reply goes to this class's onPostExecut or onError, and both dismiss the dialog shown
     * here.
     */
    private void getData() {
        loadingDialog.show();// 设置等待动画
        String path = "order/acceptinfo/" + serialNo;
        http.loadGet(path, this);// 获取订单信息
    }

    @Override
    public void onClick(View v) {
        // Until the order detail has loaded, only the remark can be expanded.
        if ((ndr == null || ndr.getObject() == null) && v.getId() != R.id.tv_remarksvalue)
            return;
        // Buttons map to operation codes: AM expert 1, PM expert 2, PM normal 3, full 4, appoint
        // 5, register 6.
        switch (v.getId()) {
            case R.id.tv_show_pay_dialog:
                // Only QR pay status 1 opens the dialog; setViewData hides the label for 0 and
                // shows the paid text for 2.
                if (ndr.getObject().getQrPaidStatus()==1)
                    showQRCodePic();
                break;
            case R.id.tv_remarksvalue:
                setComment();
                break;
            case R.id.iv_credential:
                upLoad();
                break;

            case R.id.btn_am_expert:
                changeOrder(1);
                break;

            case R.id.btn_pm_expert:
                changeOrder(2);
                break;

            case R.id.btn_pm_normal:
                changeOrder(3);
                break;

            case R.id.btn_full:
                changeOrder(4);
                break;

            case R.id.btn_appoint:
                changeOrder(5);
                break;

            case R.id.btn_register:
                changeOrder(6);
                break;
        }
    }

    //改签
    private void changeOrder(int i) {
        loadingDialog.show();// 设置等待动画
        // For order id 42 and the full button this posts operation=4 to "order/42/doOperation".
        String path = "order/" + ndr.getObject().getId() + "/doOperation";
        Map<String, String> map = new HashMap<>();
        map.put("operation", String.valueOf(i));
        http.loadPostByHeader(path, map, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                LogUtil.e("ssss", s);
                loadingDialog.dismiss();

                Gson gson = new GsonBuilder().create();
                ChangeOrderBean cob = gson.fromJson(s, ChangeOrderBean.class);
                // On success all six buttons are disabled, so each loaded screen sends at most one
                // successful operation. On failure the server message is shown, or the generic
                // error when it is null.
                if (cob.getCode() == Constants.CODE_OK) {
                    setButtons();
                    ToastUtils.showShort("推送成功");
                } else {
                    if (cob.getMsg() == null) {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    } else
                        ToastUtils.showShort(cob.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }


    //支付二维码
    private ShowPayCodeDialog QRDialog;
    private String payPath;

    private void showQRCodePic() {
        // A new dialog is built on every tap, using the order id as a string and the argument 1.
        QRDialog = new ShowPayCodeDialog(this, ndr.getObject().getId() + "", 1);
        QRDialog.show();

        //轮询
        payPath = "order/" + ndr.getObject().getId() + "/paystatus/polling";
        // The first poll is sent at once; each answer then decides whether runnable sends the next
        // one.
        http.loadGetByHeader(payPath, new GetPayStatusTask());
    }

    /**
     * Callback for one pay-status poll; a new instance is made for every request.
     */
    private class GetPayStatusTask implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            // An answer that comes after the screen is closed polls no more.
            if (isDestroyed())
                return null;
            GetPayTaskBean gpst = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss")
                    .create().fromJson(s, GetPayTaskBean.class);

            // Polling goes on only while the code is OK, the object is non-null and the status is
            // not 2. A non-OK code or a null object ends the polling silently.
            if (gpst.getCode() == Constants.CODE_OK) {
                if (gpst.getObject() != null) {
                    // Status 2 removes any pending poll, closes the dialog and sets the label to
                    // the same paid text setViewData uses.
                    if (gpst.getObject().getQrPaidStatus() == 2) {
                        mHandler.removeCallbacks(runnable);
                        ToastUtils.showShort("支付成功");
                        QRDialog.dismiss();
                        setStatus();
                    } else
                        mHandler.postDelayed(runnable, 3 * 1000);
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // A network error also reschedules the poll 3 s later.
            if (isDestroyed())
                return;
            mHandler.postDelayed(runnable, 3 * 1000);
        }

        private void setStatus() {
            binding.tvShowPayDialog.setText("支付成功");
        }
    }

    /**
     * A Handler made with no arguments binds to the looper of the thread that builds the activity,
     * so runnable runs there.
     */
    private Handler mHandler = new Handler();
    /**
     * This is shared by the poll callbacks. removeCallbacks in the success branch and in onDestroy
     * removes only pending posts, not a request already in flight; a response that arrives after
     * onDestroy does not post this runnable again.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            http.loadGetByHeader(payPath, new GetPayStatusTask());// 轮询支付状态
        }
    };

    private void upLoad() {
        try {
            // Status 9 and status 10 each only show a toast. Any other status opens the upload
            // screen with the order id, the current ticket URL and visit type 1.
            switch (ndr.getObject().getStatus()) {
                case 9:
                    ToastUtils.showShort(getApplicationContext(), "订单已完成不可上传凭证");
                    break;

                case 10:
                    ToastUtils.showShort(getApplicationContext(), "订单已取消不可上传凭证");
                    break;

                default:
                    Intent intent = new Intent(this, UploadVoucherActivity.class);
                    intent.putExtra("id", ndr.getObject().getId());
                    intent.putExtra("path", ndr.getObject().getTicketImgUrl());
                    intent.putExtra("visitType", 1);
                    startActivityForResult(intent, REQUEST_CODE_UPLOAD);
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the remark between one line with a right arrow and full text with a down arrow.
     * isShowingComment starts false, so the first tap expands the remark. This works even before
     * the order has loaded.
     */
    private void setComment() {
        if (isShowingComment) {
            binding.tvRemarksvalue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.icon_arrow_right), null);
            binding.tvRemarksvalue.setSingleLine(true);
            isShowingComment = false;
        } else {
            binding.tvRemarksvalue.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.icon_arrow_down), null);
            binding.tvRemarksvalue.setSingleLine(false);
            isShowingComment = true;
        }
    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();

        Gson gson = new GsonBuilder().create();
        // ndr is replaced even when the code is not OK, so the onClick guard also checks getObject
        // for null.
        ndr = gson.fromJson(s, NewOrderDetailsResponse.class);// 用Gson解析数据
        if (ndr.getCode() == Constants.CODE_OK) {

            // The views are filled before the order is bound to the layout.
            setViewData(ndr);
            binding.setOrder(ndr.getObject());

        } else {
            if (ndr.getMsg() != null) {
                ToastUtils.showShort(ndr.getMsg());// 显示返回Code错误
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));// 显示返回Code错误
            }
        }
        return null;
    }

    private void setViewData(NewOrderDetailsResponse ndr) {
        // The status logs go to the indicator widget and to chooseStatus, which paints the four
        // local dots.
        binding.orderDetailIndicator.setList(ndr.getObject().getStatusLogs());
        chooseStatus(ndr);
        binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);

        // 就诊人审核状态
        switch (ndr.getObject().getPatientStatus()) {
            case 0://未认证
                binding.tvStatus.setText("未认证");
                break;
            case 1://待审核
                binding.tvStatus.setText("待审核");
                break;
            case 2://已认证
                binding.tvStatus.setText("已认证");
                break;
            case 3://认证失败
                binding.tvStatus.setText("认证失败");
                break;
        }

        //上传凭证
        if (ndr.getObject().getTicketImgUrl() != null) {
            Glide.with(this).load(ndr.getObject().getTicketImgUrl())
                    .into(binding.ivCredential);
        }
        //上下线不同颜色按钮
        if (ndr.getObject().getStatus() == 3 || ndr.getObject().getStatus() == 4) {
            setButtons();
        }
        //设置支付二维码状态
        if (ndr.getObject().getQrPaidStatus() == 0) {
            // INVISIBLE keeps the label's space in the layout while hiding it.
            binding.tvShowPayDialog.setVisibility(View.INVISIBLE);
        } else if (ndr.getObject().getQrPaidStatus() == 2)
            binding.tvShowPayDialog.setText("支付成功");

        // Visit type 0 disables the register button and visit type 1 disables the appoint button;
        // any other value leaves both enabled.
        if (ndr.getObject().getVisitType() == 0) {
            binding.btnRegister.setEnabled(false);
        } else if (ndr.getObject().getVisitType() == 1) {
            binding.btnAppoint.setEnabled(false);
        }

        // This runs last so it overrides every enable state set above.
        if (enableAll) {
            setButtons();
            binding.tvShowPayDialog.setEnabled(false);
            binding.ivCredential.setEnabled(false);
        }
    }

    private void chooseStatus(NewOrderDetailsResponse ndr) {
        // The log list may have at most four entries, the number of views initView stores; entry i
        // drives text view i and dot i.
        List<StatusLogs> mLogList = ndr.getObject().getStatusLogs();
        for (int i = 0; i < mLogList.size(); i++) {
            // The name is set either way; only the dot colour depends on isChecked, with green for
            // checked and gray otherwise.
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
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));// 显示网络连接错误
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, or that has no data Intent, is ignored.
        if (resultCode != RESULT_OK) return;
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_UPLOAD:
                    try {
                        getData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 20:
                    try {
                        // If reading the extra throws, the exception is printed and images keeps
                        // its previous value.
                        images = (Map<String, File>) data.getSerializableExtra("file");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the result of the multipart upload sent by uploadFile.
     */
    private class UploadListener implements OkHttpFile.UploadListener {
        @Override
        public void onSuccess(String result) {
            loadingDialog.dismiss();
            final ObjectReporse objectReporse = new Gson().fromJson(result, ObjectReporse.class);
            // Only an OK code with a non-null object updates the screen. An OK code with a null
            // object does nothing beyond dismissing the dialog.
            if (objectReporse.getCode() == Constants.CODE_OK) {
                if (objectReporse.getObject() != null) {
                    // runOnUiThread runs the image load and button change on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The returned object's string form is loaded as the new
                                // credential image URL.
                                Glide.with(NormalAcceptOrderDetailActivity.this)
                                        .load(objectReporse.getObject().toString())
                                        .into(binding.ivCredential);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            setButtons();
                        }
                    });
                }
            } else {
                // A non-OK result carries the server message in obj; handler shows it, or the
                // default failure text when it is null.
                Message msg = Message.obtain();
                msg.obj = objectReporse.getMsg();
                msg.what = UPLOAD_ERROR;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(String msg) {
            loadingDialog.dismiss();
            // No obj is attached, so handler falls back to the default failure text.
            handler.sendEmptyMessage(UPLOAD_ERROR);
        }
    }

    /**
     * UPLOAD_COMPLETED turns the third status dot green, disables the buttons, shows a toast and
     * posts OrderTicketUploaded on the default EventBus. UPLOAD_ERROR shows the attached message
     * or a default text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String toast = null;
            switch (msg.what) {
                case UPLOAD_COMPLETED:
                    ivThree.setImageResource(R.drawable.icon_greenpoint_bg);
                    setButtons();
                    ToastUtils.showShort("凭证上传成功");
                    EventBus.getDefault().post(new Event.OrderTicketUploaded());
                    break;
                case UPLOAD_ERROR:
                    toast = (String) msg.obj;
                    if (toast != null) {
                        ToastUtils.showShort(toast);
                    } else
                        ToastUtils.showShort("凭证上传失败，请稍后再试");
                    break;
            }
        }
    };

    /**
     * Posts to "order/<id>/uploadTicket" with visitSeq as a form field and the images map under
     * the field name "ticketFile". For id 42 and visitSeq "5" the path is "order/42/uploadTicket"
     * with visitSeq=5.
     */
    private void uploadFile(String visitSeq) {
        loadingDialog.show();
        stringMap.put("visitSeq", visitSeq);
        String path = "order/" + ndr.getObject().getId() + "/uploadTicket";
        OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
        okHttpFile.loadPost(path, stringMap, images, "ticketFile", new UploadListener(), "3");

    }

    // 禁用上方的操作按钮
    private void setButtons() {
        // No code in this class sets any of these buttons back to enabled.
        binding.btnAmExpert.setEnabled(false);
        binding.btnPmExpert.setEnabled(false);
        binding.btnFull.setEnabled(false);
        binding.btnAppoint.setEnabled(false);
        binding.btnPmNormal.setEnabled(false);
        binding.btnRegister.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // 停止支付状态轮询
        mHandler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
