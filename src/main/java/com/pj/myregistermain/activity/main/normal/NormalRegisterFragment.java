/*
 * Runs a registration form for booking an outpatient visit. Opening the view sets up a time
 * picker, starts a location fix and, on the first location callback, requests page data with
 * coordinates added only when the fix succeeded. The page data fills in a default hospital, the
 * first patient, the fees and the pay type into requestHolder. The hospital, department, time,
 * patient, remark, pay-type and phone pickers then overwrite its fields through onActivityResult,
 * popups and EventBus events. Submitting checks those fields in a fixed order, may ask the server
 * whether the medical card matches the hospital, shows a confirmation dialog and posts the order,
 * then opens either the order detail screen or the payment screen.
 */
package com.pj.myregistermain.activity.main.normal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.DiseaseMarkActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.main.common.DepartmentActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.activity.personal.PatientVerifiedActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.pjbean.PJBeansActivity;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.base.BaseFragment;
import com.pj.myregistermain.bean.Department;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.OrderCreat;
import com.pj.myregistermain.bean.PageDataForOrderCreat;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.UpdatePatientPhoneResponse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.DialogChangePhoneBinding;
import com.pj.myregistermain.databinding.DialogOrderSubmitBinding;
import com.pj.myregistermain.databinding.LayoutNormalRegisterBinding;
import com.pj.myregistermain.dialog.CustomDialog;
import com.pj.myregistermain.dialog.NameAndSexDialog;
import com.pj.myregistermain.dialog.NoMoreBeansDialog;
import com.pj.myregistermain.dialog.SimpleDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DialogIdcard;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.SelectChildTimeView;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.select.time.SelectTimeView;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements StringAsyncTask itself, so it receives the page-data response that doRequest starts;
 * every other request uses its own inner callback class.
 */
public class NormalRegisterFragment extends BaseFragment implements StringAsyncTask {
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them, and only
     * CHOOSE_HOSPITAL, CHOOSE_FACULTY, DISEASE_MARK_REQUEST and SELECT_PATIENT have a branch
     * there.
     */
    private static final int DISEASE_MARK_REQUEST = 9;
    private static final int CHOOSE_HOSPITAL = 1;
    private static final int CHOOSE_FACULTY = 2;
    private static final int CHOOSE_TYPE = 3;
    private static final int GET_CODE = 1;
    /**
     * Boolean extra key on the host activity's intent, read in initData; it is also put on
     * AddPatientNewActivity intents as the literal "ischild".
     */
    public static final String REGISTER_ISCHILD = "ischild";
    private static final int PERIOD_SIZE = 8;
    private static final int PM_END_HOUR = 15;
    public static final int SELECT_PATIENT = 0x1102;
    public static final int ADD_PATIENT = 0x1103;

    private List<String> periodList;

    /**
     * Taken from the fragment argument "type". A value of 0 lets the user choose the pay type; any
     * other value makes the pay-type row unclickable. The value is also sent as visitType in the
     * page-data request.
     */
    private int registerType;

    /**
     * Set to the page data's default hospital in initView, or to the hospital returned by
     * chooseHospital; its issuing fee is added to the order map and to the displayed total.
     */
    private Hospital selectedHospital;
    private Department department;
    /**
     * Holds the order being rebooked when isRetainAnOrder is true, otherwise a blank Order with a
     * blank Patient; its visit date blocks picking the same slot again.
     */
    private Order order;
    private LayoutNormalRegisterBinding binding;
    private SelectChildTimeView timeChild;
    private Context mContext;
    private Dialog progressDialog;
    /**
     * Disease tag items last returned by DiseaseMarkActivity. They are sent back to it on the next
     * open so earlier choices stay checked, and they are cleared when the department changes.
     */
    private ArrayList<DiseaseMarkActivity.GridItem> list;
    /**
     * text holds the free remark text passed to and from DiseaseMarkActivity; datestr is the
     * chosen visit time that the confirmation dialog highlights.
     */
    private String text, datestr;
    private PopupWindow pop;
    private double serviceFee;
    /**
     * Time of the last click that onClick accepted, used for its 700 ms guard.
     */
    private long mLasttime;
    private String remarkStr;

    private SelectTimeView timeSelector;

    private Patient mPatient;


    /**
     * Collects every value the order POST needs; created in init before loadData so that response
     * handlers and pickers always have it to write into.
     */
    private RequestHolder requestHolder;
    /**
     * Set only when the page-data response has code CODE_OK; getRule and chooseFaculty read it.
     */
    private PageDataForOrderCreat.PageData createOrderEntity;
    private HttpUtils httpUtils;
    private PageDataForOrderCreat resp;
    /**
     * startByHalfDay and weekSchedule come from the chosen department and are passed to the time
     * pickers before they are shown.
     */
    private int startByHalfDay;
    private String weekSchedule;
    /**
     * Read from the host activity's intent "isRetainAnOrder"; when true the order extra is loaded
     * and its visit date cannot be chosen again.
     */
    private boolean isRetainAnOrder;
    /**
     * Sent as outpatientType with the order; initDefaultData copies it from the retained order.
     */
    private int outpatientType = 0;
    /**
     * Registration fee from the page data; shown in costValue and used as
     * requestHolder.registrationFee.
     */
    private double normalValue;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption option;
    private HospitalLocationListener listener;
    /**
     * Empty until a location callback with error code 0 fills them. While either one is blank
     * after trimming, doRequest leaves out coordinates and the retry dialog starts a new location
     * fix.
     */
    String latitude = "";
    String longtitude = "";

    /**
     * Page-data flag; when true, submitOrder first asks the server to check the medical card and
     * continues only on CODE_OK.
     */
    private boolean mIsCheckMedicalCardMatch;
    private NameAndSexDialog changeNameDialog;
    private DialogIdcard dialogIdcard;
    /**
     * Whether the current hospital needs real-name verification; a patient status of 2 is treated
     * as verified everywhere it is checked.
     */
    private boolean isNeed = false;
    private ListView listView;
    private List<Patient> mPatientList;
    /**
     * Chooses between SelectChildTimeView and SelectTimeView and adds isChildEmergency to the
     * department and page-data requests.
     */
    private boolean isChild = false;
    private AlertDialog changePhoneDialog;
    /**
     * Created lazily in getPhoneDialog; the countdown handler and SendVerifyCode write to its
     * views.
     */
    private DialogChangePhoneBinding dialogChangePhoneBinding;
    /**
     * Countdown driver for the SMS code button. Message 1 ticks once per second from 60 down to 0,
     * then re-enables the button and resets count to 60 for the next request. Message 2 stops it
     * early and does the same.
     */
    private Handler handler = new Handler() {
        int count = 60;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (count > 0) {
                    count--;
                    dialogChangePhoneBinding.tvGetCode.setText(count + "秒");
                    // Counting down before updating the label makes the first tick show 59秒.
                    // Re-posting itself every 1000 ms keeps the chain going until count reaches 0,
                    // about a minute after the first message.
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    removeMessages(1);
                    dialogChangePhoneBinding.tvGetCode.setText("获取验证码");
                    dialogChangePhoneBinding.tvGetCode.setEnabled(true);
                    count = 60;
                }
            } else if (msg.what == 2) {
                removeMessages(1);
                dialogChangePhoneBinding.tvGetCode.setText("获取验证码");
                dialogChangePhoneBinding.tvGetCode.setEnabled(true);
                count = 60;
            }
        }
    };

    /**
     * Plain holder for the form's current choices, written by initView, the pickers and the event
     * handlers, and read by submitOrder and doRequestSubmit.
     */
    private static class RequestHolder {
        double registrationFee;
        double serviceFee;
        long patientId;
        String patientName;
        long hospitalId;
        long departmentId;
        String patientComments;
        String idcard;
        String moblie;

        String visitDate;
        String amount;
        /**
         * Always 0 in this class; submitOrder rejects -1, and Asytask opens the order detail
         * screen for 1.
         */
        int visitType = 0;

        int type;   //医院类型

        private int cardtype;

        /**
         * Starts at -1 and gets the first patient's status in initView.
         */
        int status = -1;

        int openStatus;

        int payType =1;     //1 在线支付 2 到院支付

        Patient mPatient;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so the onEvent methods get patient events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // registerType is read from the arguments, which are kept across a restore.
        registerType = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_normal_register, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initData must run first because init and setChildTime branch on isChild; mContext is set
        // before init because init builds the pickers and the loading dialog with it.
        initData();
        mContext = getActivity();
        findView();
        init();
        setlistenner();
    }

    @Override
    public void onClick(View v) {
        // Drops any click within 700 ms of the last accepted one. For example, taps at 1000 ms and
        // 1500 ms: the second is ignored, and mLasttime stays 1000 because only accepted clicks
        // update it.
        if (System.currentTimeMillis() - mLasttime < 700)
            return;
        mLasttime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.submit:
                submitOrder();
                break;
            case R.id.tv_detail:
                Intent detailIntent = new Intent(mContext, PzRuleDetailActivity.class);
                // resp is assigned only when a page-data response arrives.
                detailIntent.putExtra("url", resp.getObject().getPzUrl());
                startActivity(detailIntent);
                break;
            case R.id.rl_pay_type:
                showPayTypeDialog();
                break;
            case R.id.hospital_container:
                getHospital();
                break;
            case R.id.faculty_container:
                setFaculty();
                break;
            case R.id.time_container:
                // requestHolder is created in init, so this guard covers a click before init has
                // run.
                if (requestHolder == null)
                    return;
                if (requestHolder.hospitalId <= 0) {
                    ToastUtils.showShort("请先选择医院");
                } else if (requestHolder.departmentId <= 0) {
                    ToastUtils.showShort("请先选择科室");
                } else {
                    if (isChild) {
                        timeChild.setChoosableDates(weekSchedule);
                        Date date = new Date();
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        int day = c.get(Calendar.DAY_OF_WEEK);
                        int hour = date.getHours();
                        // 周日或23点以后从次日零点开始
                        if (1 == day || hour >= 23) {
                            // Moves to the next day and zeroes the time, so a Sunday at 10:30
                            // becomes Monday 00:00:00 as the picker's start date.
                            date = new Date(date.getTime() + 24 * 60 * 60 * 1000);
                            date.setHours(0);
                            date.setMinutes(0);
                            date.setSeconds(0);
                        }
                        timeChild.setDate(date);
                        timeChild.show();
                    } else {
                        // The string overload passes the department's week schedule and the int
                        // overload passes its half-day start; both are set before show.
                        timeSelector.setChoosableDates(weekSchedule);
                        timeSelector.setChoosableDates(startByHalfDay);
                        timeSelector.show();
                    }
                }
                break;
            case R.id.name_container:
                // With at least one patient the picker popup opens. Otherwise
                // AddPatientNewActivity is started with the child flag and the current count of 0.
                if (mPatientList.size() > 0){
                    showPatientPop();
                }else {
                    Intent intent1 = new Intent(mContext, AddPatientNewActivity.class);
                    if(isChild){
                        intent1.putExtra("ischild",true);
                    }
                    intent1.putExtra("title","title_patient");
                    intent1.putExtra("size",mPatientList.size());
                    startActivityForResult(intent1, ADD_PATIENT);
                }
                break;
            case R.id.submitorder_rl_phone:
                // patientName is filled by the page data, the patient popup, an added patient or a
                // selected patient; until then the phone dialog is not offered.
                if(requestHolder.patientName==null){
                    ToastUtils.showShort("就诊人姓名为空");
                }else {
                    getPhoneDialog();
                }
                break;
            case R.id.mark_content:
                // The department id is passed so the remark screen can offer its tags; the
                // previous tag list and text go back with it.
                if (requestHolder.departmentId <= 0 ) {
                    ToastUtils.showShort(mContext, "请先选择医院科室");
                } else {
                    Intent mark_content = new Intent(mContext, DiseaseMarkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("department", requestHolder.departmentId);
                    if (list!=null){
                        bundle.putSerializable("list", list);
                    }
                    bundle.putString("text", text == null ? "" : text);
                    mark_content.putExtras(bundle);
                    startActivityForResult(mark_content, DISEASE_MARK_REQUEST);
                }
                break;
            case R.id.tv_register_rule:
                getRule();
                break;
        }
    }

    private void getRule() {
        Intent intent = new Intent(mContext,SimpleWebViewActivity.class);
        intent.putExtra("title","挂号规则");
        // createOrderEntity exists only after a successful page-data response.
        intent.putExtra("url",createOrderEntity.getRuleDocUrl());
        startActivity(intent);
    }

    /**
     * Bottom popup listing mPatientList. It dims the activity window to alpha 0.6 while shown and
     * restores alpha 1 when dismissed.
     */
    private void showPatientPop() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_show_pop,null);
        listView = (ListView) v.findViewById(R.id.listview);
        listView.setAdapter(new PersonListAdapter(mContext,mPatientList));
        pop = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // At five or more patients the add entry is hidden; below that it opens
        // AddPatientNewActivity with the current count.
        if (mPatientList!= null && mPatientList.size()>=5){
            v.findViewById(R.id.tv_add_patient).setVisibility(View.GONE);
        }else {
            v.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(mContext,AddPatientNewActivity.class);
                    if(isChild){
                        intent1.putExtra("ischild",true);
                    }
                    intent1.putExtra("title","title_patient");
                    if (mPatientList!=null) {
                        intent1.putExtra("size", mPatientList.size());
                    }else {
                        intent1.putExtra("size", 0);
                    }
                    startActivity(intent1);
                    pop.dismiss();
                }
            });
        }
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Picking a row copies that patient's id, name, mobile and id card into requestHolder and
        // makes it mPatient, so submission and the real-name checks use the new choice.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPatient = mPatientList.get(position);
                requestHolder.mPatient = mPatientList.get(position);
                requestHolder.patientId = mPatientList.get(position).getId();
                requestHolder.patientName = mPatientList.get(position).getName();
                requestHolder.moblie = mPatientList.get(position).getMobile();
                requestHolder.idcard = mPatientList.get(position).getIdcard();
                binding.nameValue.setText(mPatientList.get(position).getName());
                binding.submitorderTvPhonevalue.setText(mPatientList.get(position).getMobile()+"");
                pop.dismiss();
            }
        });
    }

    private void setFaculty() {
        // Only an id of exactly 0 is refused here; chooseHospital and page data set positive ids.
        if(requestHolder.hospitalId==0){
            ToastUtils.showShort(mContext, "请先选择医院");
        }else {
            // A new department invalidates the remark and the visit time, so both are cleared
            // before the department picker opens.
            binding.markValue.setText("");
            requestHolder.patientComments = "";
            requestHolder.visitDate="";
            datestr="";
            Intent facultyIntent = new Intent(mContext, DepartmentActivity.class);
            facultyIntent.putExtra("hospitalId", requestHolder.hospitalId);
            facultyIntent.putExtra("hosType", 1);
            facultyIntent.putExtra("visitType", 0);
            if (isChild) {
                facultyIntent.putExtra("isChildEmergency", true);
            }
            startActivityForResult(facultyIntent, CHOOSE_FACULTY);
        }
    }

    private void getHospital() {
        // resp must be loaded; its enabled flag decides whether any hospital can be chosen.
        if (resp.getObject().isEnabled()) {
            Intent chooseHosIntent = new Intent(mContext, HospitalListActivity.class);
            chooseHosIntent.putExtra("hosType", 1);
            chooseHosIntent.putExtra("visitType", 0);
            startActivityForResult(chooseHosIntent, CHOOSE_HOSPITAL);
        } else {
            ToastUtils.showShort("您当前所在城市暂未开放，敬请期待");
        }
    }

    /**
     * Same bottom-popup and dimming pattern as showPatientPop. The two choices set payType 1
     * (online) or 2 (at hospital) along with the label. The row only gets this click handler when
     * registerType is 0.
     */
    private void showPayTypeDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_pay_type,null);
        pop = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        v.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvPayType.setText("在线支付");
                requestHolder.payType = 1;
                pop.dismiss();
            }
        });
        v.findViewById(R.id.tv_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvPayType.setText("到院支付");
                requestHolder.payType = 2;
                pop.dismiss();
            }
        });
        v.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    private void initData() {
        // Reads the child flag from the host activity's intent, not from the fragment arguments.
        isChild = getActivity().getIntent().getBooleanExtra(REGISTER_ISCHILD, false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEvent(Event.AuthNameChanged authNameChanged) {
        // id and status arrive as strings and are parsed. Each patient whose id equals the parsed
        // id gets the parsed status, so the picker and later checks see the new state. An empty id
        // or a missing list returns at once.
        if (StringUtils.isEmpty(authNameChanged.id) || mPatientList == null)
            return;
        for (int i = 0; i < mPatientList.size(); i++) {
            if (mPatientList.get(i).getId() == Long.parseLong(authNameChanged.id)) {
                mPatientList.get(i).setStatus(Integer.parseInt(authNameChanged.status));
            }
        }
    }

    public void onEvent(Event.OnFamilyMemberInfoChange patientVertified) {
        // Status 2 counts as verified, so later real-name prompts for mPatient are skipped.
        mPatient.setStatus(2);
    }

    /**
     * The new patient is put first in mPatientList, which after initView is the page-data patient
     * list when there is one, so the picker shows it too.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        binding.nameValue.setText(addPatient.patient.getName());
        binding.submitorderTvPhonevalue.setText(addPatient.patient.getMobile());
        requestHolder.patientId = addPatient.patient.getId();
        requestHolder.moblie = addPatient.patient.getMobile();
        requestHolder.idcard = addPatient.patient.getIdcard();
        requestHolder.patientName = addPatient.patient.getName();
        mPatientList.add(0, addPatient.patient);
        // The prompt appears only when the hospital requires real-name verification and the new
        // patient is not yet verified.
        if (isNeed && mPatient.getStatus() != 2) {
            showRealNameDialog();
        }
    }

    @Override
    public Object onPostExecut(String s) {
        // Dismisses the loading dialog shown by loadData or by the retry button.
        progressDialog.dismiss();
        resp =
                new GsonBuilder().create().fromJson(s, PageDataForOrderCreat.class);
        // createOrderEntity is only set on success. getRule and chooseFaculty dereference it, so
        // they assume page data has loaded.
        if (resp.getCode() == Constants.CODE_OK) {
            createOrderEntity = resp.getObject();
            initView(createOrderEntity);
        } else {
            // Any code other than CODE_OK shows the retry dialog, just as a network error does.
            initErrorDialog();
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        initErrorDialog();
    }

    /**
     * Callback for the verification-code request started from the phone dialog; on success the
     * countdown keeps running.
     */
    private class SendVerifyCode implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            Reporse reporse = new Gson().fromJson(s, Reporse.class);
            if (reporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("验证码发送成功");
            } else {
                // Removing message 1 stops the countdown on failure, and message 2 re-enables the
                // button, resets its text and resets the count.
                handler.removeMessages(1);
                handler.sendEmptyMessage(2);
                if (TextUtils.isEmpty(reporse.getMsg())) {
                    ToastUtils.showShort("验证码发送失败，请重新获取");
                } else {
                    ToastUtils.showShort(reporse.getMsg());
                    dialogChangePhoneBinding.tvGetCode.setEnabled(true);
                    dialogChangePhoneBinding.tvGetCode.setText("获取验证码");
                }
            }
            return null;
        }
        @Override
        public void onError(VolleyError volleyError) {
            // On a network error only a toast is shown; the countdown started by the click keeps
            // running until it ends.
            ToastUtils.showShort("验证码发送失败，请重新获取");
        }
    }
    /**
     * The dialog and its binding are built once and then reused, so setListener attaches its
     * listeners a single time and later calls only show it again.
     */
    private void getPhoneDialog(){
        if (changePhoneDialog==null){
           dialogChangePhoneBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_change_phone, null,false);
            changePhoneDialog = new AlertDialog.Builder(getActivity()).setView(dialogChangePhoneBinding.getRoot()).create();
            setListener();
        }
        changePhoneDialog.show();
    }

    private void setListener() {
        //获取验证码
        dialogChangePhoneBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled and the countdown started before the request goes out, so
                // repeated taps cannot send more codes while it runs.
                if(CheckPhone.isMobile(dialogChangePhoneBinding.etPhone.getText().toString().trim())){
                    dialogChangePhoneBinding.tvGetCode.setEnabled(false);
                    handler.sendEmptyMessage(1);
                    getCode(dialogChangePhoneBinding.etPhone.getText().toString().trim());
                }else {
                    ToastUtils.showShort("手机号码输入有误，请重新输入");
                }
            }
            private void getCode(String phone) {
                // The phone number is appended to the query string as typed, after trimming.
                String url="common/getVerifyCode?mobile="+phone;
                httpUtils.loadGetByHeader(url,new SendVerifyCode());
            }
        });
        //确认
        dialogChangePhoneBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发起请求 //patient/{patientId}/updateMobile
                String url = "patient/" + requestHolder.patientId +"/updateMobile";
                Map<String,String> map=new HashMap<>();
                map.put("mobile",dialogChangePhoneBinding.etPhone.getText().toString().trim());
                map.put("smsCode",dialogChangePhoneBinding.etCode.getText().toString().trim());
                progressDialog.show();
                httpUtils.loadPostByHeader(url,map,new updatePatientPhone());
            }
        });
        //取消
        dialogChangePhoneBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhoneDialog.dismiss();
            }
        });
    }

    /**
     * Callback for the phone update. The change dialog is dismissed on every server reply, and the
     * number returned on success replaces the label and requestHolder.moblie.
     */
    private class updatePatientPhone implements StringAsyncTask{
        @Override
        public Object onPostExecut(String s) {
            progressDialog.dismiss();
            changePhoneDialog.dismiss();
            UpdatePatientPhoneResponse updatePatientPhoneResponse = new GsonBuilder().create().fromJson(s, UpdatePatientPhoneResponse.class);
            if (updatePatientPhoneResponse.getCode()== Constants.CODE_OK){
                binding.submitorderTvPhonevalue.setText(updatePatientPhoneResponse.getObject().getMobile());
                requestHolder.moblie = updatePatientPhoneResponse.getObject().getMobile();
                changePhoneDialog.dismiss();
            }else {
                if (!TextUtils.isEmpty(updatePatientPhoneResponse.getMsg())){
                    ToastUtils.showShort(updatePatientPhoneResponse.getMsg());
                }else {
                    ToastUtils.showShort("修改手机号失败，请稍后再试");
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // On a network error only the loading dialog closes; the phone dialog stays open for
            // another try.
            progressDialog.dismiss();
            ToastUtils.showShort("修改手机号失败，请稍后再试");
        }
    }

    private void findView() {
        // registerType 0 makes the pay-type row clickable. Any other value makes it unclickable,
        // hides the arrow and changes the notice and rule texts. initView later sets the label and
        // payType from the page data.
        if (registerType == 0) {
            binding.rlPayType.setOnClickListener(this);
        } else {
            binding.rlPayType.setClickable(false);
            binding.tvPayType.setText("到院支付");
            binding.ivRightArrow.setVisibility(View.INVISIBLE);
            binding.tvNoticeOne.setText("您所选择的时间是就诊时间");
            binding.tvRegisterRule.setText("查看预约规则>");
        }
        binding.hospitalContainer.setOnClickListener(this);
        binding.facultyContainer.setOnClickListener(this);
    }

    /**
     * Child picker. Its choice is checked against today and against the rebooked order's slot
     * before it is stored in requestHolder.visitDate and datestr.
     */
    private void setChildTime() {
        timeChild = new SelectChildTimeView(mContext)
                .setListener(
                        new SelectChildTimeView.Listener() {
                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void onCancel() {
                                timeChild.dismiss();
                            }

                            @Override
                            public void onSubmit(String str) {
                                // Expects the picker string to start with a yyyy-MM-dd date
                                // followed by a space; only that date part is parsed.
                                String t = str.substring(0, str.indexOf(" "));
                                Date date = null;
                                try {
                                    date = new SimpleDateFormat("yyyy-MM-dd").parse(t);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Date now = new Date();
                                // Builds comparable ints from the deprecated Date fields. A year
                                // offset of 124, month index 2 and day 5 give "1240205", or
                                // 1240205. Zero-padding the month and day keeps the order right,
                                // so a past day compares smaller than today.
                                int d = Integer.parseInt(date.getYear() + "" + (date.getMonth() < 10 ? ("0" + date.getMonth()) : date.getMonth()) + "" + (date.getDate() < 10 ? ("0" + date.getDate()) : date.getDate()));
                                int n = Integer.parseInt(now.getYear() + "" + (now.getMonth() < 10 ? ("0" + now.getMonth()) : now.getMonth()) + "" + (now.getDate() < 10 ? ("0" + now.getDate()) : now.getDate()));
                                if (d < n) {
                                    // A past day is rejected by reopening the picker at today's
                                    // date.
                                    timeChild.setDate(now).show();
                                } else if (isRetainAnOrder && order != null && order.getVisitDate() != null && str.equals(order.getVisitDate())) {
                                    ToastUtils.showShort("您已挂过该时间段的号");
                                    timeChild.setDate(now).show();
                                } else {
                                    timeChild.dismiss();
                                    binding.timeValue.setText(str);
                                    requestHolder.visitDate = str;
                                    datestr = str;
                                }

                            }
                        });
        // Starts at today and cannot be cancelled from outside; only the cancel callback or a
        // valid submit dismisses it.
        timeChild.setDate(new Date());
        timeChild.setCancelable(false);
        timeChild.setYear(2016, 2200);
    }

    private void init() {
        if(isChild){
            setChildTime();
        }else {
            timeSelector = new SelectTimeView(mContext)
                    .setListener(
                            new SelectTimeView.Listener() {
                                @Override
                                public void onSubmit(String str) {
                                    // Same date check as the child picker. Here a past day or a
                                    // repeated slot simply returns and leaves the picker open,
                                    // while a parse failure falls through and the choice is
                                    // accepted.
                                    String t = str.substring(0, str.indexOf(" "));
                                    try {
                                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(t);
                                        Date now = new Date();
                                        int d = Integer.parseInt(date.getYear() + "" + (date.getMonth() < 10 ? ("0" + date.getMonth()) : date.getMonth()) + "" + (date.getDate() < 10 ? ("0" + date.getDate()) : date.getDate()));
                                        int n = Integer.parseInt(now.getYear() + "" + (now.getMonth() < 10 ? ("0" + now.getMonth()) : now.getMonth()) + "" + (now.getDate() < 10 ? ("0" + now.getDate()) : now.getDate()));
                                        if (d < n) {
                                            return;
                                        } else if (isRetainAnOrder && order != null && order.getVisitDate() != null && str.equals(order.getVisitDate())) {
                                            ToastUtils.showShort("您已挂过该时间段的号");
                                            return;
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    timeSelector.dismiss();
                                    binding.timeValue.setText(str);
                                    requestHolder.visitDate = str;
                                    datestr = str;

                                }

                                @Override
                                public void onCancel() {
                                    timeSelector.dismiss();
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
            timeSelector.setCancelable(false);
        }
        // Read here, after the pickers are built; their submit callbacks only read it later, when
        // the user picks a time.
        isRetainAnOrder = getActivity().getIntent().getBooleanExtra("isRetainAnOrder", false);

        if (isRetainAnOrder) {
            order = (Order) getActivity().getIntent().getSerializableExtra("order");
        } else {
            // A blank order with a blank patient lets initView and onSelectPatientReturn call
            // order.setPatient, and its null visit date never matches a chosen slot.
            order=new Order();
            order.setPatient(new Patient());
        }
        httpUtils = HttpUtils.getInstance(mContext);
        progressDialog = DialogUtil.getLoadingDialog(mContext);
        // Empty until page data arrives, so tapping the name row before then goes straight to
        // adding a patient.
        mPatientList = new ArrayList<>();
        requestHolder = new RequestHolder();
        if(isChild){
            requestHolder.visitType = 0;
        }
        // Starts the location fix; the page-data request follows from the listener.
        loadData();
    }

    private void loadData() {
        // Shows the loading dialog, builds a new location client with the application context, and
        // lets HospitalLocationListener call doRequest on its first callback.
        progressDialog.show();
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        initLocation();
        listener = new HospitalLocationListener();
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();

    }

    private void doRequest() {
        String path;
        // Coordinates are sent only when both are non-blank. Without a fix the path is
        // "order/getPageData4OrderCreate?isChildEmergency=false&visitType=0" for an adult,
        // registerType 0 form.
        if (TextUtils.isEmpty(longtitude.trim()) || TextUtils.isEmpty(latitude.trim())) {
            path = "order/getPageData4OrderCreate?isChildEmergency=" + isChild + "&visitType=" + registerType;
        } else {
            path = "order/getPageData4OrderCreate?longitude="
                    + longtitude + "&latitude=" + latitude + "&isChildEmergency=" + isChild + "&visitType=" + registerType;
        }
        httpUtils.loadGetByHeader(path, this);
    }

    private void setlistenner() {
        binding.nameContainer.setOnClickListener(this);

        binding.submit.setOnClickListener(this);
        binding.timeContainer.setOnClickListener(this);
        binding.markContent.setOnClickListener(this);
        binding.submitorderRlPhone.setOnClickListener(this);
        binding.tvRegisterRule.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
    }

    /**
     * Checks run in this order and the first failure shows its toast. For example, a chosen
     * patient without a hospital gets "请选择医院" even when the time is also missing.
     */
    private void submitOrder() {
        if (requestHolder.patientId <= 0) {
            ToastUtils.showShort(mContext, "请选择就诊人");
        } else if (requestHolder.hospitalId <= 0) {
            ToastUtils.showShort(mContext, "请选择医院");
        } else if (requestHolder.departmentId <= 0) {
            ToastUtils.showShort(mContext, "请选择科室");
        } else if (TextUtils.isEmpty(requestHolder.visitDate)) {
            ToastUtils.showShort(mContext, "请选择就诊时间");
        }else if (StringUtils.isEmpty(requestHolder.moblie)) {
            ToastUtils.showShort(mContext, "请添加手机号");
        }else if(requestHolder.visitType==-1){
            ToastUtils.showShort(mContext,"请先选择挂号方式");
        } else if (isRetainAnOrder && order != null && order.getVisitDate() != null && requestHolder.visitDate.equals(order.getVisitDate())) {
            ToastUtils.showShort("您已挂过该时间段的号");
        } else if (mIsCheckMedicalCardMatch) {
            String url = "order/checkMedicalCardIsMatchHospital?patientId=" + requestHolder.patientId + "&hospitalId=" + requestHolder.hospitalId;
            httpUtils.loadGetByHeader(url, new CheckMedicalCardIsMatchAPI()); // 提交时检测就诊人的医保卡是否匹配
        } else {
            doRequestSubmit();
        }
    }

    /**
     * Only CODE_OK continues to doRequestSubmit; other codes return without further action.
     */
    public class CheckMedicalCardIsMatchAPI implements StringAsyncTask{
        @Override
        public Object onPostExecut(String s) {
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode()   == Constants.CODE_OK) {
                doRequestSubmit();
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort(mContext, "网络请求失败，稍后再试");
        }
    }

    /**
     * Builds the order form map from requestHolder and the current hospital, then either prompts
     * for real-name verification or shows the confirmation dialog, which posts the map.
     */
    private void doRequestSubmit() {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("patientId", requestHolder.patientId + "");
            if (!TextUtils.isEmpty(requestHolder.idcard)) {
                map.put("idcard", requestHolder.idcard);
            }
            if (!TextUtils.isEmpty(requestHolder.patientComments)) {
                try {
                    // Comments are URL-encoded as UTF-8 before they go into the form map.
                    map.put("patientComments", URLEncoder.encode(requestHolder.patientComments, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            map.put("hospitalId", requestHolder.hospitalId + "");
            map.put("departmentId", requestHolder.departmentId + "");
            map.put("outpatientType", outpatientType + "");
            // A double concatenated to a string is never empty (0 becomes "0.0"), so both fee
            // fields are always sent.
            if(!TextUtils.isEmpty(requestHolder.registrationFee+"")){
               map.put("registrationFee", requestHolder.registrationFee + "");
            }
            if (!TextUtils.isEmpty(String.valueOf(requestHolder.serviceFee))) {
                map.put("serviceFee", String.valueOf(requestHolder.serviceFee));
            }
            map.put("visitDate", requestHolder.visitDate + "");
            map.put("visitType",requestHolder.visitType+"");
            map.put("payType",requestHolder.payType+"");
            map.put("issuingFee",selectedHospital.getIssuingFee()+"");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // An unverified patient at a hospital that needs verification gets the prompt instead of
        // the confirmation, so no order is posted on that tap.
        if (isNeed && mPatient.getStatus() != 2) {
            showRealNameDialog();
        } else{
            initShowTimeDialog(map);
        }
    }

    private void initShowTimeDialog(final Map<String,String> map) {
        // The chosen time is shown in green inside an HTML span; the order is posted only when the
        // user confirms.
        Spanned s = Html.fromHtml(requestHolder.patientName + "，您好，您的挂号时间为" +
                "<font color='#50ce7b'>" + datestr + "</font>" +
                "的普通订单提交成功，品简专员将第一时间为您接单请耐心等待。");
        DialogOrderSubmitBinding orderSubmitBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_order_submit, null, false);
        orderSubmitBinding.tvNotice.setText(s);
        final AlertDialog orderSubmitDialog = new AlertDialog.Builder(getActivity())
                .setView(orderSubmitBinding.getRoot()).create();
        orderSubmitDialog.show();
        orderSubmitBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderSubmitDialog.dismiss();
                String path = "order";
                progressDialog.show();
                // The loading dialog shown here is dismissed by Asytask.
                httpUtils.loadPostByHeader(path, map, new Asytask());
            }
        });
    }

    private void initView(PageDataForOrderCreat.PageData createOrderEntity) {
        // The first page-data patient becomes the default; mPatientList is replaced by the
        // page-data list, or by an empty list when there is none.
        if (createOrderEntity.getPatients() != null && createOrderEntity.getPatients().size() > 0) {
            mPatient = createOrderEntity.getPatients().get(0);
        }
        selectedHospital = createOrderEntity.getHospital();
        mIsCheckMedicalCardMatch = createOrderEntity.isCheckMedicalCardMatch();
        mPatientList = createOrderEntity.getPatients() != null ? createOrderEntity.getPatients() : new ArrayList<Patient>();
        normalValue = createOrderEntity.getNormalPrice();
        serviceFee = createOrderEntity.getServiceFee();
        // The page-level service fee and normal price seed requestHolder; chooseFaculty may
        // replace the service fee later.
        requestHolder.serviceFee = serviceFee;
        binding.costValue.setText(String.valueOf(normalValue));
        requestHolder.registrationFee = normalValue;
        // A default hospital from the page data fills the hospital id, its type and the real-name
        // flag.
        if (createOrderEntity.getHospital() != null) {
            binding.hospitalValue.setText(createOrderEntity.getHospital().getName());
            requestHolder.hospitalId = createOrderEntity.getHospital().getId();
            requestHolder.type = createOrderEntity.getHospital().getType();
            isNeed = createOrderEntity.getHospital().isNeedRealnameAuth();
        }
        if (mPatientList != null && mPatientList.size() > 0) {
            order.setPatient(mPatientList.get(0));
            binding.nameValue.setText(mPatientList.get(0).getName());
            binding.submitorderTvPhonevalue.setText(mPatientList.get(0).getMobile());
            requestHolder.patientName = mPatientList.get(0).getName();
            requestHolder.patientId = mPatientList.get(0).getId();
            requestHolder.moblie = mPatientList.get(0).getMobile();
            requestHolder.idcard = mPatientList.get(0).getIdcard();
            requestHolder.cardtype = mPatientList.get(0).getCardType();
            requestHolder.status = mPatientList.get(0).getStatus();
            // With no id card on the patient, the one stored under "idCard" in shared preferences
            // is used instead.
            if (requestHolder.idcard == null) {
                SharedPreferencesUtils spUtil = SharedPreferencesUtils.getInstance();
                requestHolder.idcard = spUtil.getString("idCard", null);
            }
        }
        // A default pay type of 2 means pay at the hospital; any other value means online.
        if(createOrderEntity.getDefPayType() ==2){
            binding.tvPayType.setText("到院支付");
            requestHolder.payType = 2;
        }else {
            binding.tvPayType.setText("在线支付");
            requestHolder.payType = 1;
        }
        // Casting to int drops the fraction, so a total of 25.5 shows as "25元".
        binding.tvTotalFeeValue.setText((int)createOrderEntity.getTotalFee()+"元");
        binding.tvServiceFee.setText((int)serviceFee+"元");
        // With no service fee the original fee is shown struck through. With a fee, payment is
        // forced online and the pay-type row is disabled.
        if(serviceFee==0){
            Paint paint= binding.tvPzFee.getPaint();
            paint.setAntiAlias(true);
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvPzFee.setText("("+createOrderEntity.getOrderOriginPzFee() +"元)");
        }else {
            binding.tvPzFee.setVisibility(View.GONE);
            binding.tvPayType.setText("在线支付");
            requestHolder.payType = 1;
            binding.rlPayType.setEnabled(false);
        }
    }

    private void initErrorDialog() {
        final SimpleDialog errorDialog = SimpleDialog.getDialog(mContext);
        // Cancel finishes the host activity. Retry starts a new location fix when there are no
        // coordinates, or else requests the page data again straight away.
        errorDialog.setCancelable(false).setCotnentText("网络不给力点击重试").setButton1Text("取消")
                .setButton2Text("重试").setDialogClick(new SimpleDialog.IOnSimpleDialogCilck() {
            @Override
            public void onButton1Click() {
                getActivity().finish();
            }

            @Override
            public void onButton2Click() {
                errorDialog.dismissDialog();
                if(TextUtils.isEmpty(longtitude.trim()) || TextUtils.isEmpty(latitude.trim())){
                    loadData();
                }else {
                    progressDialog.show();
                    doRequest();
                }
            }
        }).showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, so the form keeps its earlier choices.
        if(resultCode == Activity.RESULT_OK && data != null){
            switch (requestCode){
                case CHOOSE_HOSPITAL:
                    chooseHospital(data);
                    break;
                case CHOOSE_FACULTY:
                    chooseFaculty(data);
                    break;
                case DISEASE_MARK_REQUEST:
                    addMark(data);
                    break;
                case SELECT_PATIENT:
                    onSelectPatientReturn(data);
                    break;
            }
        }
    }

    /**
     * A new hospital clears the department (id -1) and its label and re-reads the real-name flag.
     * The hospital's medical and social card options are announced by toast.
     */
    private void chooseHospital(Intent data) {
        selectedHospital = (Hospital) data.getSerializableExtra("hospital");
        requestHolder.hospitalId = selectedHospital.getId();
        binding.facultyValue.setText(null);
        binding.hospitalValue.setText(selectedHospital.getName());
        isNeed = selectedHospital.isNeedRealnameAuth();
        if(selectedHospital.isOpenMedicalCard()){
            ToastUtils.showShort("开放就诊卡");
        }
        if(selectedHospital.isOpenSocialSecurityCard()){
            ToastUtils.showShort("开放社保卡");
        }
        if (isNeed) {
            showRealNameDialog();
        }
        requestHolder.departmentId = -1;

        // The department label was just cleared, so this check passes and the department picker
        // opens right away.
        if (binding.facultyValue.getText().toString().trim().length()<=0){
            Intent intentDepartment = new Intent(mContext, DepartmentActivity.class);
            intentDepartment.putExtra("hosType", 1);
            if (isChild) {
                intentDepartment.putExtra("isChildEmergency", true);
            }
            intentDepartment.putExtra("hospitalId", requestHolder.hospitalId);
            intentDepartment.putExtra("visitType", 0);
            startActivityForResult(intentDepartment, CHOOSE_FACULTY);
        }
        // The total is the registration fee and the service fee, plus the issuing fee when the
        // hospital has one.
        if (selectedHospital.getIssuingFee()!=null && selectedHospital.getIssuingFee()>0){
            binding.flatCostContainer.setVisibility(View.VISIBLE);
            binding.viewLine1.setVisibility(View.VISIBLE);
            binding.flatCostValue.setText(selectedHospital.getIssuingFee()+"元");
            // For example, registration 20, service 5 and issuing fee 3 give (int) 28.0, shown as
            // "28元".
            binding.tvTotalFeeValue.setText((int)(requestHolder.registrationFee+requestHolder.serviceFee+selectedHospital.getIssuingFee())+"元");
        }else {
            binding.flatCostContainer.setVisibility(View.GONE);
            binding.viewLine1.setVisibility(View.GONE);
            binding.tvTotalFeeValue.setText((int)(requestHolder.registrationFee+requestHolder.serviceFee)+"元");
        }
    }

    /**
     * Stores the department id and open status, applies its service fee, and saves its schedule
     * for the time pickers.
     */
    private void chooseFaculty(Intent data) {
        Department department = (Department) data.getSerializableExtra("department");
        this.department = department;
        requestHolder.departmentId = department.getId();
        requestHolder.openStatus = department.getOpenStatus();
        // A non-zero department service fee overrides the page-level one, forces online payment
        // and locks the pay-type row. The total is the registration fee, plus the issuing fee when
        // the hospital has one, plus this fee.
        if (department.getServiceFee()!=null&&department.getServiceFee()!=0) {
            requestHolder.serviceFee = department.getServiceFee();
            binding.tvServiceFee.setText(department.getServiceFee()+"元");
            binding.tvPzFee.setVisibility(View.GONE);
            binding.tvPayType.setText("在线支付");
            requestHolder.payType = 1;
            binding.rlPayType.setEnabled(false);
            if (selectedHospital.getIssuingFee()!=null && selectedHospital.getIssuingFee()>0){
                // This sum is printed as a double, so 20 + 5 shows as "25.0元", unlike the int-cast
                // totals elsewhere.
                binding.tvTotalFeeValue.setText((requestHolder.registrationFee+selectedHospital.getIssuingFee()+department.getServiceFee())+"元");
            }else {
                binding.tvTotalFeeValue.setText((requestHolder.registrationFee+department.getServiceFee())+"元");
            }
        }else {
            // A zero department fee shows 0元 and the page's original fee struck through.
            binding.tvPzFee.setText("("+createOrderEntity.getOrderOriginPzFee() +"元)");
            Paint paint= binding.tvPzFee.getPaint();
            paint.setAntiAlias(true);
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvServiceFee.setText("0元");
        }
        weekSchedule = department.getWeekSchedule();
        startByHalfDay = department.getStartByHalfDay();
        binding.facultyValue.setText(department.getName());

        // The remark label's text is kept as the free text, and the tag list is dropped so the
        // remark screen starts fresh for the new department.
        text = binding.markValue.getText().toString();
        list = null;
        // For adult forms with no time chosen yet, the time picker opens right after the
        // department is set.
        if (!isChild && binding.timeValue.getText().toString().trim().length() <= 0) {
            timeSelector.setChoosableDates(weekSchedule);
            timeSelector.setChoosableDates(startByHalfDay);
            timeSelector.show();
        }
    }

    /**
     * Joins the selected tags and the free text, each prefixed by a comma, then drops the first
     * comma. Tags A and B with text C build ",A ,B ,C", which shows as "A ,B ,C".
     */
    private void addMark(Intent data) {
        text = data.getStringExtra("text");
        list = (ArrayList<DiseaseMarkActivity.GridItem>) data.getSerializableExtra("list");
        StringBuilder sb = new StringBuilder();
        for (DiseaseMarkActivity.GridItem item : list) {
            if(item.isSelected){
                sb.append("," + item.name + " ");
            }
        }
        sb.append(TextUtils.isEmpty(text)?"":"," + text);
        // An empty builder is set as is, because substring(1) on an empty string would throw.
        if (TextUtils.isEmpty(sb)) {
            binding.markValue.setText(sb);
        }else {
            binding.markValue.setText(sb.substring(1,sb.length()));
        }
        // The comment sent with the order is whatever the label now shows.
        requestHolder.patientComments = binding.markValue.getText().toString();
    }

    private void onSelectPatientReturn(Intent data) {
        // Only a returned patient updates the form; a blank mobile leaves the phone label empty
        // with a hint.
        if (data.getSerializableExtra("patient") != null) {
            Patient pob = (Patient) data.getSerializableExtra("patient");
            if (!TextUtils.isEmpty(pob.getName())) {
                binding.nameValue.setText(pob.getName());
            }
            if (!StringUtils.isEmpty(pob.getMobile())) {
                binding.submitorderTvPhonevalue.setText(pob.getMobile());
            }else {
                binding.submitorderTvPhonevalue.setHint("手机号");
            }
            requestHolder.patientId = pob.getId();
            requestHolder.idcard = pob.getIdcard();
            requestHolder.moblie = pob.getMobile();
            requestHolder.patientName = pob.getName();
            requestHolder.cardtype = pob.getCardType();
            order.setPatient(pob);
        }
        // The real-name check here reads mPatient.
        if (isNeed && mPatient.getStatus() != 2) {
            showRealNameDialog();
        }
    }

    private void showRealNameDialog() {
        // No dialog when there is no current patient or the patient is already verified (status
        // 2).
        if (mPatient == null || mPatient.getStatus() == 2) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("您没有实名认证,是否要去实名认证？");
        builder.setTitle("提示");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // "是" opens PatientVerifiedActivity for mPatient; its outcome comes back through
                // the family-member event that sets status 2.
                PatientVerifiedActivity.startActivity(getActivity(), mPatient);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Copies the order's patient into the labels and requestHolder and hides the illegal-name
     * notice.
     */
    private void dealUpdateSuccess(){
        binding.nameValue.setText(order.getPatient().getName());
        binding.submitorderTvPhonevalue.setText(order.getPatient().getMobile());
        requestHolder.patientId = order.getPatient().getId();
        requestHolder.moblie = order.getPatient().getMobile();
        requestHolder.idcard = order.getPatient().getIdcard();
        binding.nameIllegalNotice.setVisibility(View.GONE);
    }

    private void initDefaultData() {
        // Prefills from the retained order only when its patient, hospital and department are all
        // present.
        if(order!=null && order.getPatient()!=null&&order.getHospital()!=null&&order.getDepartment()!=null){
            outpatientType = order.getOutpatientType();
            requestHolder.idcard = order.getPatient().getIdcard();
            requestHolder.patientId = order.getPatient().getId();
            requestHolder.moblie=order.getPatient().getMobile();
            requestHolder.registrationFee=order.getRegistrationFee();
            requestHolder.departmentId = order.getDepartment().getId();
            requestHolder.hospitalId = order.getHospital().getId();
            requestHolder.patientComments = order.getPatientComments();
            requestHolder.type = order.getHospital().type;
            requestHolder.serviceFee = order.getServiceFee();

            binding.nameValue.setText(order.getPatient().getName());
            binding.submitorderTvPhonevalue.setText(order.getPatient().getMobile());
            binding.hospitalValue.setText(order.getHospital().getName());
            binding.facultyValue.setText(order.getDepartment().getName());
            if(order.getDepartment()!=null){
                weekSchedule = order.getDepartment().getWeekSchedule();
            }
            // The registration fee copied from the order is then replaced by the page's normal
            // price.
            binding.costValue.setText(String.valueOf(normalValue));
            requestHolder.registrationFee=normalValue;
            text = requestHolder.patientComments;
            binding.markValue.setText(requestHolder.patientComments);
        }
    }

    /**
     * Callback for the order POST; on success it posts OrderCreated and leaves this screen.
     */
    private class Asytask implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {

            LogUtil.e("ss",s);

            progressDialog.dismiss();
            OrderCreat objectReporse = new Gson().fromJson(s, OrderCreat.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                Event.OrderCreated c=new Event.OrderCreated();
                EventBus.getDefault().post(c);
                Intent intent;
                // Visit type 1 or payment at the hospital opens the order detail by serial number;
                // otherwise the payment screen gets the order id and order type 1.
                if (requestHolder.visitType == 1 || requestHolder.payType ==2) {
                    intent = new Intent(mContext, NormalOrderDetialsActivity.class);
                    intent.putExtra("serialNo",objectReporse.getObject().getSerialNo());
                } else {
                    //跳转支付页面
                    intent = new Intent(mContext, PaymentOnlineActivity.class);
                    intent.putExtra("orderId", String.valueOf(objectReporse.getObject().getId()));
                    intent.putExtra("ordertype", 1);
                }
                startActivity(intent);
                getActivity().finish();
            } else if (objectReporse.getCode() == 100018){ //皮豆不足
                NoMoreBeansDialog dialog = NoMoreBeansDialog.getDialog(mContext);
                dialog.showDialog();
                dialog.setOnConfirmClickListener(new NoMoreBeansDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(mContext, PJBeansActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
            } else {
                // A server message is shown when present, otherwise the default failure text.
                if (TextUtils.isEmpty(objectReporse.getMsg())){
                    ToastUtils.showShort("订单创建失败，请稍后再试");
                }else {
                    ToastUtils.showShort(objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showShort("订单创建失败，请稍后再试");
        }
    }

    /**
     * High-accuracy, repeating every 6000 ms, with address lookup and Wi-Fi scanning on and mock
     * locations off; the listener stops the client after its first callback.
     */
    private void initLocation(){
        option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setInterval(6000);
        mLocationClient.setLocationOption(option);
    }

    private class HospitalLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Coordinates are kept only when the error code is 0; a null location or any error
            // leaves the earlier values.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //获取纬度
                    String latitude_ = String.valueOf(amapLocation.getLatitude());
                    //获取经度
                    String longtitude_ = String.valueOf(amapLocation.getLongitude());
                    latitude = latitude_;
                    longtitude = longtitude_;
                } else {
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
            // Every callback, whether a fix, an error or null, stops the client and requests page
            // data, so the form always loads after the first callback.
            mLocationClient.stopLocation();
            doRequest();
        }
    }
}
