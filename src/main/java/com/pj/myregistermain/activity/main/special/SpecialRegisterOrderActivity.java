/*
 * Shows the booking form for one doctor schedule that arrives in the Intent, loads the page data
 * from the server and submits the order with any picked photos. onCreate fills the doctor and
 * schedule rows from the extras. getInfo then requests pjOrder/getCreatePageData, and the reply
 * comes back to this activity's own onPostExecut. That reply is kept in response and drives the
 * patient, price and discount rows. The selected patient is held in patient and can come from that
 * reply, the patient popup or an EventBus add-patient event; creatOrder and the phone-change
 * dialog both read it. A successful order opens a dialog that leads to the order detail screen and
 * finishes this activity.
 */
package com.pj.myregistermain.activity.main.special;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.main.normal.PzRuleDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.vip.VipCenterActivity;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.OfferedOrderDateResponse;
import com.pj.myregistermain.bean.OrderCreat;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.UpdatePatientPhoneResponse;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.bean.reporse.SpecialOrderConfirmInfoResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySpecialNumberDetailBinding;
import com.pj.myregistermain.databinding.DialogChangePhoneBinding;
import com.pj.myregistermain.databinding.DialogOrderSubmitBinding;
import com.pj.myregistermain.dialog.ChooseFirstOrSecondDialog;
import com.pj.myregistermain.dialog.InputRemarkDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.LinearLineWrapLayout;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 给了号子的预约
 *
 */
public class SpecialRegisterOrderActivity extends BaseActivity implements StringAsyncTask {

    /**
     * Intent extra keys read by initDefaultInfo. Callers must put a serializable OfferedOrder
     * under INFO and its Schedule under SCHEDULE, because getInfo and creatOrder read both without
     * null checks.
     */
    private static final String INFO = "info";
    private static final String SCHEDULE = "schedule";
    /**
     * Request code handled in onActivityResult, where the "content" extra of the result becomes
     * the remark text.
     */
    public static final int INPUT_REMARK = 17;
    public static final int SELECT_PATIENT = 4354;

    private ActivitySpecialNumberDetailBinding binding;

    private Context mContext;
    /**
     * Built lazily on the first getPhoneDialog call. Until then dialogChangePhoneBinding is null,
     * and both the countdown handler and SendVerifyCode write to that binding.
     */
    private AlertDialog changePhoneDialog;
    private DialogChangePhoneBinding dialogChangePhoneBinding;
    private InputRemarkDialog inputRemarkDialog;
    private ChooseFirstOrSecondDialog chooseFirstOrSecondDialog;

    /*患者资料*/
    private Patient patient;

    /**
     * Set only by initDefaultInfo from the extras. The ids of info and schedule form the page-data
     * URL and the order request.
     */
    private OfferedOrderDateResponse.OfferedOrder info;
    private OfferedOrderDateResponse.OfferedOrder.Schedule schedule;
    private int visitsPos = 0;

    private HttpUtils httpUtils;

    /**
     * Reply of getCreatePageData, assigned in onPostExecut even when its code is not OK. It stays
     * null until that reply arrives. showPatientPop checks for this, while the discount, detail
     * and event handlers expect it to be set.
     */
    private SpecialOrderConfirmInfoResponse response;

    /**
     * Shown before each request and dismissed in the matching success or error callback.
     */
    private Dialog loadingDialog;

    /*paths：预约时上病历照片的路径*/
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Counts the thumbnails added to llAddPic. It is reset when images are picked again, together
     * with the earlier thumbnails, so the limit of 9 applies to each pick.
     */
    private int count = 0;
    /**
     * Maps keys "file0", "file1" and so on to the compressed images of the latest pick. They are
     * sent with the order as the "imgs" files. Each new pick clears the map.
     */
    private Map<String, File> images = new HashMap<>();
    /**
     * The image row inside the remark dialog, stored by addPic before the picker opens so that
     * onActivityResult knows where to add thumbnails.
     */
    private LinearLineWrapLayout llAddPic;
    /**
     * Latest picker result, handed back to the picker as its preselected media, so reopening it
     * starts from the previous selection.
     */
    private List<LocalMedia> list1 = new ArrayList<>();

    /*防快速点击*/
    private long mLasttime;

    /**
     * listView and pop are created again on each showPatientPop call, so each opening lists the
     * current patients.
     */
    private ListView listView;
    private PopupWindow pop;

    /**
     * Drives the countdown on the verify-code button. Its own count is separate from the thumbnail
     * count field. The first GET_CODE message lowers 60 to 59 and shows "59秒", and each later
     * message comes one second after the previous one. When count reaches 0, about 60 seconds
     * later, the button is re-enabled with its label and count goes back to 60 for the next
     * request.
     */
    private Handler handler = new Handler() {
        int count = 60;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_CODE:
                    if (count > 0) {
                        count--;
                        dialogChangePhoneBinding.tvGetCode.setText(count + "秒");
                        sendEmptyMessageDelayed(GET_CODE, 1000);
                    } else {
                        removeMessages(GET_CODE);
                        dialogChangePhoneBinding.tvGetCode.setText("获取验证码");
                        dialogChangePhoneBinding.tvGetCode.setEnabled(true);
                        count = 60;
                    }
                    break;
            }
        }
    };

    /**
     * Message code for the countdown ticks. SendVerifyCode also removes queued messages with this
     * code when sending fails.
     */
    private static final int GET_CODE = 1;
    /**
     * Parsed reply of the order request. showOrderedDialog reads its serial number once the code
     * is OK.
     */
    private OrderCreat orderCreat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initDefaultInfo writes the doctor and schedule rows.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_number_detail);
        mContext = this;
        // Registration lets the onEvent methods receive posted events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // initDefaultInfo must run before init, because init calls getInfo, which builds its URL
        // from info and schedule.
        initDefaultInfo();
        init();
    }

    private void init() {

        httpUtils = HttpUtils.getInstance(this);
        // The loading dialog has to exist before getInfo shows it a few lines below.
        loadingDialog = DialogUtil.getLoadingDialog(this);
        inputRemarkDialog = InputRemarkDialog.getDialog(this);

        binding.setTitle("预约信息");
        binding.include.imageRight.setImageResource(R.drawable.icon_personal_phone);

        binding.include.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhone.call(SpecialRegisterOrderActivity.this, "400-000-0000");
            }
        });

        // These rows and buttons share the onClick switch below, which dispatches by view id.
        binding.rlFirstOrSecond.setOnClickListener(this);
        binding.phoneContainer.setOnClickListener(this);
        binding.remarkContainer.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        binding.patientContainer.setOnClickListener(this);
        binding.rlVipDiscount.setOnClickListener(this);
        binding.rlDiscount.setOnClickListener(this);

        // The request is asynchronous. Until onPostExecut runs, response is null and the patient
        // list is unavailable.
        getInfo();
        // Clears the nickname that initDefaultInfo may have written, so the name row stays empty
        // until a patient is chosen. The phone and id rows keep the user's values.
        binding.nameValue.setText("");

        binding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the page data has not arrived yet, the NullPointerException is caught. The
                // finally block still opens the rule screen, just without the url and price
                // extras.
                Intent detailIntent = new Intent(mContext, PzRuleDetailActivity.class);
                try {
                    detailIntent.putExtra("url", response.getObject().getPzUrl());
                    detailIntent.putExtra("price", response.getObject().getPzPrice());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } finally {
                    startActivity(detailIntent);
                }

            }
        });
    }

    private void setUserInfo() {
    }


    public void onEvent(Event.RealNameAuthChanged o) {
        setUserInfo();
    }

    /**
     * Updates the member discount rate and saving text from the user carried by the event. A rate
     * of 0.9 shows as "9.0折". With pzPrice 200 the saving is 200 × 0.1 = 20, shown as "20.00".
     * This expects response and its pzPrice to be loaded. The "#.00" pattern drops the leading
     * zero, so a saving of 0.5 shows as ".50".
     */
    public void onEvent(Event.ShowDialog2 vip) {
        Spanned sp = Html.fromHtml("陪诊费<font color='#FF7B53'>" + vip.user.getDiscountRate() * 10 + "</font>折");
        binding.tvVipDiscountValue.setText(sp);

        double save = response.getObject().getPzPrice() * (1-vip.user.getDiscountRate());

        DecimalFormat df = new DecimalFormat("#.00");
        sp = Html.fromHtml("省<font color='#FF7B53'>" + df.format(save) + "</font>元");
        binding.tvSave.setText(sp);
    }

    /**
     * A newly added patient goes to the front of the list, if there is one, and becomes the selected patient. This
     * matches onSuccess, which selects index 0.
     */
    public void onEvent(Event.OnAddPatient PatientChanged) {
        // When the page data has no patient list, the new patient is still selected and shown but
        // is not added to the list that the popup displays.
        patient = PatientChanged.patient;
        if (response.getObject().getPatients() != null) {
            response.getObject().getPatients().add(0, PatientChanged.patient);
        }
        binding.nameValue.setText(PatientChanged.patient.getName());
        binding.phoneValue.setText(PatientChanged.patient.getMobile());
        binding.tvIdcardNameValue.setText(PatientChanged.patient.getIdcard());
    }

    private void initDefaultInfo() {
        // Missing extras leave info or schedule null, and the early return then skips all view
        // filling.
        schedule = (OfferedOrderDateResponse.OfferedOrder.Schedule) getIntent().getSerializableExtra(SCHEDULE);
        info = (OfferedOrderDateResponse.OfferedOrder) getIntent().getSerializableExtra(INFO);
        if (schedule == null || info == null) return;

        // The logged-in user, or null. When present, its nickname, mobile and id card fill the
        // rows as defaults until the page data names a patient.
        User user = MyApplication.getInstance().getUser_2();

        if (user != null) {
            binding.nameValue.setText(TextUtils.isEmpty(user.getNickName()) ? "" : user.getNickName());
            binding.phoneValue.setText(TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
            binding.tvIdcardNameValue.setText(TextUtils.isEmpty(user.getIdcard()) ? "" : user.getIdcard());
        }
        Glide.with(mContext).load(info.getAvatar() + "@!thumb").into(binding.civDoctorHeader);
        binding.doctorName.setText(TextUtils.isEmpty(info.getName()) ? "" : info.getName());
        binding.doctorGrade.setText(TextUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
        binding.hospitalValue.setText(TextUtils.isEmpty(info.getHospitalName()) ? "" : info.getHospitalName());
        binding.facultyValue.setText(TextUtils.isEmpty(info.getDepartmentName()) ? "" : info.getDepartmentName());
        // Date and half-day are joined with a single space.
        binding.dateValue.setText(schedule.getScheduleDate() + " " + schedule.getApm());
        // A null or zero price shows the "actual cost at the hospital" text. Otherwise the price
        // gets the 元 suffix, for example 150 becomes "150元".
        if (schedule.getPrice() == null || schedule.getPrice() == 0) {
            binding.tvPrice.setText("以到院实际费用为准");
        } else {
            binding.tvPrice.setText(schedule.getPrice() + "元");
        }
        // Only outpatient types 1 and 2 set a label. Any other value leaves the text from the
        // layout.
        if (schedule.getOutpatientType() == 1) {
            binding.facultyTypeValue.setText("专家");
        } else if (schedule.getOutpatientType() == 2) {
            binding.facultyTypeValue.setText("特需");
        }

        //会员陪诊费折扣
        if (user != null && user.getMemberLevel() != 0) {
            Spanned sp = Html.fromHtml("陪诊费<font color='#FF7B53'>" + user.getDiscountRate() * 10 + "</font>折");
            binding.tvVipDiscountValue.setText(sp);
        }

    }

    private void getInfo() {
        loadingDialog.show();
        //获取信息ConfirmInfo
        String s = "pjOrder/getCreatePageData?doctorId=" + info.getId() + "&scheduleId=" + schedule.getId();
        // Passing this routes the reply to this activity's onPostExecut and onError. getInfo is
        // the only caller that uses the activity as the callback.
        httpUtils.loadGetByHeader(s, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled picker keeps the previous thumbnails and
        // images.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 25:
                    setUserInfo();
                    break;
                case INPUT_REMARK:
                    binding.remarkValue.setText(data.getStringExtra("content"));
                    break;

                case PictureConfig.CHOOSE_REQUEST: {
                    list1 = PictureSelector.obtainMultipleResult(data);
                    images.clear();
                    // Removes the last count children, which are the thumbnails of the previous
                    // pick, and keeps any views the row had before them. For example, with 3
                    // children of which 2 are thumbnails, this is removeViews(1, 2). count is then
                    // reset for the new pick.
                    llAddPic.removeViews(llAddPic.getChildCount() - count, count);
                    count = 0;
                    // LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    // 显示添加到界面上
                    LinearLineWrapLayout.LayoutParams params = new LinearLineWrapLayout.LayoutParams(AppUtils.dip2px(50), AppUtils.dip2px(50));
                    //显示图片封装image


                    paths.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        // The compressed path is taken because addPic turns compression on.
                        paths.add(list1.get(i).getCompressPath());
                    }

                    //最多显示9张图片
                    for (int i = 0; i < paths.size(); i++) {
                        // Stops at 9 thumbnails for this pick.
                        if (count == 9) {
                            break;
                        }
                        // Keys follow the index in paths, so the first image is "file0". addPic
                        // caps the picker at 9, so the break above only matters if more come back.
                        images.put("file" + i, new File(paths.get(i)));
                        ImageView iv = new ImageView(this);
                        // Glide loads the file into the view asynchronously, so the thumbnail can
                        // appear after the view is added.
                        Glide.with(this).load(paths.get(i)).into(iv);

                        iv.setLayoutParams(params);
                        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        iv.setAdjustViewBounds(true);
                        params.setMargins(8, 0, 0, 8);
                        llAddPic.addView(iv);
                        // Tracking count lets the next pick remove exactly these thumbnails.
                        count++;
                    }

                }
                break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.patient_container://选择患者
                showPatientPop();
                break;
            case R.id.phone_container://Change phone
                getPhoneDialog();
                break;
            case R.id.confirm://提交预约
                // mLasttime starts at 0, so the first tap passes. creatOrder sets it only after
                // validation succeeds, so a tap rejected by validation does not block the next
                // one. After a request is sent, taps within 50,000 ms are ignored.
                if ((System.currentTimeMillis() - mLasttime) >= 50000) {
                    MobclickAgent.onEvent(this, "click16");
                    creatOrder();//创建预约
                }
                break;

            case R.id.rl_first_or_second: //初诊或复诊
                // A fresh dialog is obtained on each tap. Either button writes its text into the
                // first-or-second-visit row and closes the dialog.
                chooseFirstOrSecondDialog = ChooseFirstOrSecondDialog.getDialog(mContext);
                chooseFirstOrSecondDialog.isCancelable(false).
                        setOnInputDialogClick(new ChooseFirstOrSecondDialog.FirstOrSecondDialogClick() {
                            @Override
                            public void onBtnFirstClick(String s) {
                                binding.tvFirstOrSecondValue.setText(s);
                                chooseFirstOrSecondDialog.dismissDialog();
                            }

                            @Override
                            public void onBtnSecondClick(String s) {
                                binding.tvFirstOrSecondValue.setText(s);
                                chooseFirstOrSecondDialog.dismissDialog();
                            }
                        }).showDialog();
                break;
            case R.id.remark_container: //备注
                // The same remark dialog is reused. Empty text only shows a toast and leaves the
                // dialog open, and non-empty text becomes the remark.
                inputRemarkDialog.isCancelable(true)
                        .setOnInputDialogClick(new InputRemarkDialog.OnInputDialogClick() {
                            @Override
                            public void onBtnClick(String s) {
                                if (TextUtils.isEmpty(s)) {
                                    ToastUtils.showShort("备注不能为空");
                                } else {
                                    binding.remarkValue.setText(s);
                                    inputRemarkDialog.dismissDialog();
                                }
                            }

                            //备注上传图片回调
                            @Override
                            public void onAddClick(LinearLineWrapLayout llImage) {
                                // The dialog's image row becomes the target for thumbnails once
                                // the picker returns.
                                addPic(llImage);//上传图片
                            }
                        })
                        .showDialog();
                break;

            case R.id.rl_discount: //跳转一般陪诊折扣说明
                Intent intent = new Intent(this, SimpleWebViewActivity.class);
                intent.putExtra("title", "折扣说明");
                // Reads the discount rule URL from the page data, so it expects getInfo's reply to
                // have arrived.
                intent.putExtra("url", response.getObject().getDiscountRuleDoc());
                startActivity(intent);
                break;
            case R.id.rl_vip_discount:
                //VIPactivity
                Intent intent_vip = new Intent(this, VipCenterActivity.class);
                startActivity(intent_vip);
                break;
        }
    }

    private void getPhoneDialog() {
        // The dialog and its listeners are created once and reused, so the phone and code fields
        // keep their text between openings.
        if (changePhoneDialog == null) {
            dialogChangePhoneBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_change_phone, null, false);
            changePhoneDialog = new AlertDialog.Builder(this)
                    .setView(dialogChangePhoneBinding.getRoot())
                    .create();
            setListener();
        }

        changePhoneDialog.show();
    }

    private void setListener() {
        dialogChangePhoneBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown and the code request start only after CheckPhone accepts the
                // number. The button stays disabled until the countdown ends or the send fails.
                if (CheckPhone.isMobile(dialogChangePhoneBinding.etPhone.getText().toString().trim())) {
                    // Disabling the button before the request keeps repeat taps from starting a
                    // second countdown while one is running.
                    dialogChangePhoneBinding.tvGetCode.setEnabled(false);
                    handler.sendEmptyMessage(GET_CODE);
                    getCode(dialogChangePhoneBinding.etPhone.getText().toString().trim());
                } else {
                    ToastUtils.showShort("手机号码输入有误，请重新输入");
                }
            }

            private void getCode(String phone) {
                String url = "common/getVerifyCode4PjOrderCreate?mobile=" + phone;
                // A separate callback object handles this reply, so it never reaches onPostExecut
                // and never overwrites response.
                httpUtils.loadGetByHeader(url, new SendVerifyCode());
            }
        });

        dialogChangePhoneBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update URL contains the patient id, so a patient must be selected first.
                if (null == patient) {
                    ToastUtils.showShort("请选择患者");
                    return;
                }
                String url = "patient/" + patient.getId() + "/updateMobile";
                Map<String, String> map = new HashMap<>();
                map.put("mobile", dialogChangePhoneBinding.etPhone.getText().toString().trim());
                map.put("smsCode", dialogChangePhoneBinding.etCode.getText().toString().trim());
                loadingDialog.show();
                // Sends the new mobile and the SMS code. The reply goes to updatePatientPhone.
                httpUtils.loadPostByHeader(url, map, new updatePatientPhone());
            }
        });

        dialogChangePhoneBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhoneDialog.dismiss();
            }
        });
    }

    /**
     * Handles the verify-code reply. On success it only shows a toast and the countdown keeps
     * running. On a non-OK code it stops the ticks and resets the button at once.
     */
    private class SendVerifyCode implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {

            Reporse response = new Gson().fromJson(s, Reporse.class);
            if (response.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("验证码发送成功");
            } else {
                // Stops the countdown on failure and re-enables the button.
                handler.removeMessages(GET_CODE);
                if (TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showShort("验证码发送失败，请重新获取");
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
                dialogChangePhoneBinding.tvGetCode.setEnabled(true);
                dialogChangePhoneBinding.tvGetCode.setText("获取验证码");
            }

            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort("验证码发送失败，请重新获取");
        }
    }

    /**
     * On success it copies the server's mobile onto the selected patient and into the phone row,
     * which creatOrder sends as the contact number. When the patient was taken from the page-data
     * list, the list holds the same object and also sees the new number.
     */
    private class updatePatientPhone implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            loadingDialog.dismiss();
            // new GsonBuilder().create() builds a default Gson, the same as new Gson().
            UpdatePatientPhoneResponse response = new GsonBuilder().create().fromJson(s, UpdatePatientPhoneResponse.class);
            if (response.getCode() == Constants.CODE_OK) {
                patient.setMobile(response.getObject().getMobile());
                binding.phoneValue.setText(patient.getMobile());
                changePhoneDialog.dismiss();
            } else {
                if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showShort(response.getMsg());
                } else {
                    ToastUtils.showShort("修改手机号失败，请稍后再试");
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            loadingDialog.dismiss();
            ToastUtils.showShort("修改手机号失败，请稍后再试");
        }
    }

    /**
     * Checks run in order and stop at the first failure: patient chosen, phone present, phone
     * valid, identity complete. Only after all of them pass is the request stamped in mLasttime
     * and sent.
     */
    private void creatOrder() {


        if (null == patient) {
            ToastUtils.showShort("请选择患者");
            return;
        }
        // The phone row may hold the patient's number, the user's number from initDefaultInfo, or
        // a number updated through the phone dialog.
        if (TextUtils.isEmpty(binding.phoneValue.getText())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!CheckPhone.isMobile(binding.phoneValue.getText().toString())) {
            ToastUtils.showShort("请输入合法手机号");
            return;
        }
        // A patient with status 2 passes even without an id card. Any other status needs a
        // non-empty id card.
        if (2 != patient.getStatus() && TextUtils.isEmpty(patient.getIdcard())) {
            ToastUtils.showShort("请完善身份信息");
            return;
        }

        final Map<String, String> map = new HashMap<>();
        map.put("patientId", String.valueOf(patient.getId()));

        /*联系人手机号*/
        map.put("mobile", binding.phoneValue.getText().toString());
        map.put("hospitalId", String.valueOf(info.getHospitalId()));
        map.put("departmentId", String.valueOf(info.getDepartmentId()));
        map.put("doctorId", String.valueOf(info.getId()));
        map.put("scheduleId", String.valueOf(schedule.getId()));
        map.put("serviceType", "1");
        // The checkbox is sent as the string "true" or "false".
        if (binding.cbBox.isChecked()) {
            map.put("isCanUpdateTime", String.valueOf(true));
        } else {
            map.put("isCanUpdateTime", String.valueOf(false));
        }
        try {
            // The remark is URL-encoded as UTF-8 before it is put in the map. Every Java platform
            // must support UTF-8, so the catch branch does not run in practice.
            map.put("patientComments", URLEncoder.encode(binding.remarkValue.getText().toString().trim(), "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        OkHttpFile okHttpFile = new OkHttpFile(this);
        String url = "pjOrder";
        // Stamping the time here starts the 50,000 ms window that onClick uses to ignore repeat
        // submissions.
        mLasttime = System.currentTimeMillis();
        loadingDialog.show();
        // images may be empty when no photos were picked. The reply goes to UpLoadListener.
        okHttpFile.loadPost(url, map, images, "imgs", new UpLoadListener(), "3");
    }

    /* 获取上传病例照片结果*/
    private class UpLoadListener implements OkHttpFile.UploadListener {
        @Override
        public void onSuccess(String result) {
            loadingDialog.dismiss();
            try {
                // Gson throws IllegalStateException when the reply is not a JSON object, and the
                // login screen is opened. On a first submission orderCreat then stays null, so the
                // finally block also shows the generic failure toast.
                orderCreat = new Gson().fromJson(result, OrderCreat.class);
            } catch (IllegalStateException e) {
                Intent intent = new Intent(SpecialRegisterOrderActivity.this, LoginActivity.class);
                startActivity(intent);
            } finally {
                // Three outcomes: an OK code opens the success dialog, a non-OK reply with a
                // message shows that message, and anything else shows the generic failure text.
                if (null != orderCreat && orderCreat.getCode() == Constants.CODE_OK) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The UI work is posted through runOnUiThread, which runs it at once
                            // when already on the UI thread and otherwise queues it there.
                            showOrderedDialog();
                        }
                    });
                } else if (null != orderCreat && !TextUtils.isEmpty(orderCreat.getMsg())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(orderCreat.getMsg());
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("预约失败，请稍后再试");
                        }
                    });
                }
            }
        }


        @Override
        public void onError(final String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    // An empty message from the upload layer falls back to the shared error
                    // string.
                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? getResources().getString(R.string.error_msg) : msg);
                }
            });
        }
    }

    /*修改备注，添加图片*/
    private void addPic(LinearLineWrapLayout llImage) {

        // Stored before the picker opens, because the result comes back later in onActivityResult,
        // which adds thumbnails to this row.
        llAddPic = llImage;
        // Opens a multi-select gallery of up to 9 still images with the camera option and system
        // compression. selectionMedia(list1) preselects the previous pick. The result returns
        // under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)   // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)
                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)// 压缩模式
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)
                .selectionMedia(list1)// 已选择的图片
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }


    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        // The whole reply is kept in response even when its code is not OK. Only an OK code with a
        // non-null object fills the page.
        response = new GsonBuilder().create().fromJson(s, SpecialOrderConfirmInfoResponse.class);
        if (response.getCode() == Constants.CODE_OK) {
            if (response.getObject() != null)
                onSuccess(response.getObject());
            else
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
        } else {
            ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? getResources().getString(R.string.error_msg) : response.getMsg());
        }

        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network failure leaves response null, so showPatientPop shows an error instead of a
        // list.
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    /**
     * The parameter shadows the response field and holds only its object. The first patient in the
     * list becomes the default selection.
     */
    private void onSuccess(SpecialOrderConfirmInfoResponse.Info response) {
        if (response.getPatients() != null && response.getPatients().size() > 0) {
            patient = response.getPatients().get(0);
            binding.nameValue.setText(TextUtils.isEmpty(patient.getName()) ? "" : patient.getName());
            binding.phoneValue.setText(TextUtils.isEmpty(patient.getMobile()) ? "" : patient.getMobile());
            binding.tvIdcardNameValue.setText(TextUtils.isEmpty(patient.getIdcard()) ? "" : patient.getIdcard());
        }
        // A null pzPrice shows the "no escort fee" text. Otherwise the price gets the 元 suffix.
        binding.tvPeizhenValue.setText(response.getPzPrice() == null ? "无陪诊费用" : response.getPzPrice() + "元");


        // With an escort fee, the total is pzPrice plus the schedule price, for example 100 and
        // 150 give 250. If either is null, the total shows the "actual cost at the hospital" text.
        // Without an escort fee, only the schedule price is used.
        if (response.isNeedPz()) {
            if (response.getPzPrice() != null && schedule.getPrice() != null)
                binding.tvTotalCountValue.setText((response.getPzPrice() + schedule.getPrice()) + "元");
            else
                binding.tvTotalCountValue.setText("以到院实际费用为准");
        } else
            if (schedule.getPrice() != null)
                binding.tvTotalCountValue.setText(schedule.getPrice() + "元");
            else
                binding.tvTotalCountValue.setText("以到院实际费用为准");

        // Member saving = pzPrice × (1 − user discount rate). For example 200 × (1 − 0.9) = 20,
        // shown as "20.00". It needs a logged-in user and a pzPrice.
        User user = MyApplication.getInstance().getUser_2();
        DecimalFormat df = new DecimalFormat("#.00");

        // Members see their own saving, and only when pzPrice is present. Non-members see a fixed
        // promotional line instead.
        if (user != null && user.getMemberLevel() != 0) {
            if (response.getPzPrice() != null) {
                double save = response.getPzPrice() * (1 - user.getDiscountRate());
                Spanned sp = Html.fromHtml("省<font color='#FF7B53'>" + df.format(save) + "</font>元");
                binding.tvSave.setText(sp);
            }
        } else {
            Spanned sp = Html.fromHtml("陪诊费最低<font color='#FF7B53'>6.5折</font>优惠");
            binding.tvSave.setText(sp);
        }

        // The shop discount row shows only when there is a description, a non-zero value and a
        // pzPrice. A value of 0.8 shows as 8.0折, and with pzPrice 100 it saves "20.00".
        if (response.getCurDiscountDesc() != null && response.getCurDiscountValue() != 0 && response.getPzPrice() != null) {
            binding.rlDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountRate.setText(response.getCurDiscountDesc() + "陪诊费" + response.getCurDiscountValue() * 10 + "折");

            double save1 = response.getPzPrice() * (1 - response.getCurDiscountValue());

            Spanned sp = Html.fromHtml("省<font color='#FF7B53'>" + df.format(save1) + "</font>元");

            binding.tvDiscountValue.setText(sp);
        } else binding.rlDiscount.setVisibility(View.GONE);

        //折扣说明显示
        if (user != null && user.getDiscountRate() > 0 && response.getCurDiscountValue() > 0)
            binding.tvDisDesc.setVisibility(View.VISIBLE);
        else
            binding.tvDisDesc.setVisibility(View.GONE);

    }


    /**
     * Shows a non-cancellable dialog addressed to the name in the name row. Its confirm button
     * opens the order detail screen with the serial number from orderCreat, sets RESULT_OK and
     * finishes this activity.
     */
    private void showOrderedDialog() {

        DialogOrderSubmitBinding orderSubmitBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_order_submit, null, false);
        orderSubmitBinding.tvNotice.setText(binding.nameValue.getText() + "，您好！您的预约订单已经提交成功，请尽快支付完成预约。");
        AlertDialog orderSubmitDialog = new AlertDialog.Builder(this).setView(orderSubmitBinding.getRoot()).create();
        orderSubmitDialog.show();
        orderSubmitDialog.setCanceledOnTouchOutside(false);
        orderSubmitDialog.setCancelable(false);
        orderSubmitBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecialRegisterOrderActivity.this, SpecialOrderDetialsActivity.class);
                // Reached only after a reply with an OK code, so orderCreat holds the created
                // order.
                intent.putExtra("serialNo", orderCreat.getObject().getSerialNo());
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity. The picker's cache
        // directory, where its compressed copies are kept, is then cleared.
        EventBus.getDefault().unregister(this);
        PictureFileUtils.deleteCacheDirFile(this);
    }
    /*
     患者列表*/

    private void showPatientPop() {
        // The list comes from the page data, so the popup cannot open before getInfo succeeds.
        if (response == null || response.getObject() == null) {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
            return;
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_show_pop, null);

        listView = (ListView) dialogView.findViewById(R.id.listview);
        listView.setAdapter(new PersonListAdapter(mContext, response.getObject().getPatients()));
        pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pop.setFocusable(true);
        // 点击窗口外边窗口不消失
        pop.setOutsideTouchable(false);
        // 点击物理键盘能够让弹窗消失
        pop.setBackgroundDrawable(new ColorDrawable(0x0000000));

        // Dims the activity window to 0.6 alpha while the popup is open. The dismiss listener
        // restores it to 1.0.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        // With 5 or more patients, the add button is hidden. Otherwise it opens the add screen
        // with the current count (0 when the list is null). The new patient comes back through the
        // OnAddPatient event, not through a result.
        if (null != response.getObject().getPatients() && 5 <= response.getObject().getPatients().size()) {
            dialogView.findViewById(R.id.tv_add_patient).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddPatientNewActivity.class);
                    intent.putExtra("title", "title_patient");
                    if (null != response.getObject().getPatients()) {
                        intent.putExtra("size", response.getObject().getPatients().size());
                    } else {
                        intent.putExtra("size", 0);
                    }
                    startActivity(intent);
                    pop.dismiss();
                }
            });
        }

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was given, so the tapped row maps to
                // its patient object.
                patient = response.getObject().getPatients().get(position);
                binding.nameValue.setText(patient.getName());
                binding.phoneValue.setText("" + patient.getMobile());
                binding.tvIdcardNameValue.setText(patient.getIdcard());

                pop.dismiss();

            }
        });


    }
}
