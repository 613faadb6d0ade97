/*
 * Collects and submits an appointment booking for one patient. On view creation it reads intent
 * extras, starts a location fix and, once the fix succeeds or fails, requests order-creation page
 * data that presets patients, hospital and fees. Taps then chain the hospital, department and date
 * pickers, remarks, phone change and pay type, and each writes into one shared RequestHolder.
 * Submitting checks the holder in a fixed order and may ask the server to check the medical card.
 * It then builds a form, may prompt for a social security card or real-name verification, and
 * posts the order after a confirmation dialog.
 */
package com.pj.myregistermain.activity.main.normal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import android.widget.EditText;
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
import com.pj.myregistermain.activity.personal.PatientVerifiedActivity;
import com.pj.myregistermain.activity.personal.myorder.AppointmentDetialsActivity;
import com.pj.myregistermain.activity.personal.pjbean.PJBeansActivity;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.application.MyApplication;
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
import com.pj.myregistermain.databinding.LayoutNormalAppointBinding;
import com.pj.myregistermain.dialog.CustomDialog;
import com.pj.myregistermain.dialog.NameAndSexDialog;
import com.pj.myregistermain.dialog.NoMoreBeansDialog;
import com.pj.myregistermain.dialog.ShowTimeDialog;
import com.pj.myregistermain.dialog.SimpleDialog;
import com.pj.myregistermain.dialog.SimpleTitleDialog;
import com.pj.myregistermain.dialog.SinglineInputDialog;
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

public class AppointmentFragment extends BaseFragment implements StringAsyncTask {

    /**
     * Request codes for screens started for a result. CHOOSE_HOSPITAL and CHOOSE_FACULTY match the
     * literal 1 and 2 that getHospital, setFaculty and chooseHospital pass to
     * startActivityForResult. GET_CODE also equals 1, but it is a Handler message code, so the two
     * values never meet.
     */
    private static final int CHOOSE_HOSPITAL = 1;
    private static final int CHOOSE_FACULTY = 2;
    private static final int CHOOSE_TYPE = 3;
    public static final int ADD_PATIENT = 4355;
    private static final int GET_CODE = 1;
    public static final int SELECT_PATIENT = 4354;

    private static final int DISEASE_MARK_REQUEST = 9;
    private static final int PM_END_HOUR = 15;
    private static final int PERIOD_SIZE = 8;
    private LayoutNormalAppointBinding binding;
    private Context mContext;
    /**
     * Single holder for every choice on the form. It is created in init before loadData, so the
     * network and picker callbacks that fill it always find it present.
     */
    private RequestHolder mRequestHolder;

    private ListView listView;
    private PopupWindow pop;
    private Patient mPatient;

    /**
     * Time of the last accepted tap in onClick. Taps are dropped until 700 ms have passed since
     * this value.
     */
    private long mLasttime;
    private DialogIdcard dialogIdcard;
    /**
     * Chosen visit time exactly as the picker returned it. initShowTimeDialog shows it in the
     * confirmation text, and it is cleared together with visitDate when the department changes.
     */
    private String datestr;
    /**
     * Sent as outpatientType with the order. It stays 0 unless initDefaultData copies it from a
     * retained order.
     */
    private int outpatientType = 0;
    /**
     * Previous order passed in by the host activity when rebooking, otherwise a fresh Order. Its
     * visit date is compared with each picked time so that the same slot cannot be booked twice.
     */
    private Order order;
    /**
     * Starts as an empty list in init, then initView replaces it with the page data's own patient
     * list object. After that, inserting into createOrderEntity.getPatients() also changes this
     * list.
     */
    private List<Patient> mPatientList;
    private AlertDialog changePhoneDialog;
    private DialogChangePhoneBinding dialogChangePhoneBinding;
    /**
     * Parsed page data. initView, onEvent(OnAddPatient) and getRule read it, so they rely on the
     * page request having finished.
     */
    private PageDataForOrderCreat.PageData createOrderEntity;
    private PageDataForOrderCreat resp;

    /**
     * Normal registration price and service fee from the page data. normalValue also overrides a
     * retained order's fee in initDefaultData.
     */
    private double normalValue;
    private double serviceFee;
    /**
     * True when the host activity's "isRetainAnOrder" extra asks to rebook; it turns on the
     * duplicate time checks and initDefaultData.
     */
    private boolean isRetainAnOrder;
    private String special;
    /**
     * Department week schedule. Both time pickers receive it through setChoosableDates to limit
     * which dates can be picked.
     */
    private String nomal;

    private String specialValue;
    private Dialog progressDialog;
    private HttpUtils httpUtils;
    private SimpleTitleDialog visitingCardDialog;

    /**
     * Set from the page data. When true, submitOrder first asks the server whether the patient's
     * medical card matches the hospital, and only a success reply continues to doRequestSubmit.
     */
    private boolean mIsCheckMedicalCardMatch;


    /**
     * Coordinates as text from the last successful location fix. Empty values make doRequest leave
     * them out of the URL, and initErrorDialog uses them to choose between a direct retry and a
     * new location request.
     */
    String latitude = "", longtitude = "";
    private HospitalLocationListener listener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption option;

    /**
     * Drives the 60-second countdown on the verification-code button. Each GET_CODE message with
     * arg1 0 lowers count by one and queues the next message one second later. When count reaches
     * 0, or a GET_CODE message with arg1 1 arrives, the button is enabled again and count goes
     * back to 60. Because count lives in the handler, it carries
     * over between shows of the dialog.
     */
    private Handler handler = new Handler() {
        int count = 60;

        public void handleMessage(Message msg) {
            if (msg.what == GET_CODE) {
                if (count > 0 && msg.arg1 == 0) {
                    count--;
                    // Trace from a tap: the first message turns 60 into 59 and shows "59秒". Later
                    // messages count down to "0秒", and the next one finds count at 0 and resets
                    // the button, so the label shows 59 through 0 over about a minute.
                    dialogChangePhoneBinding.tvGetCode.setText(count + "秒");
                    this.sendEmptyMessageDelayed(GET_CODE, 1000);

                } else {
                    removeMessages(GET_CODE);
                    dialogChangePhoneBinding.tvGetCode.setText("获取验证码");
                    dialogChangePhoneBinding.tvGetCode.setEnabled(true);
                    count = 60;

                }

            }
        }
    };

    /**
     * Hospital used when building the order form; doRequestSubmit reads its issuing fee. It is set
     * from the page data in initView or from the hospital list in chooseHospital.
     */
    private Hospital selectedHospital;
    private String remarkStr;
    /**
     * Remark grid items and free text from the last DiseaseMarkActivity result. They are sent back
     * to that screen so earlier choices reappear, and a department change clears the grid.
     */
    private ArrayList<DiseaseMarkActivity.GridItem> list;
    private String text;
    private NameAndSexDialog changeNameDialog;
    /**
     * Whether the selected hospital requires real-name authentication. When true, a patient whose
     * status is not 2 gets the verification prompt and cannot submit.
     */
    private boolean isNeed = false;
    /**
     * Only one of the two pickers is built: timeChild when isChild is true, timeSelector
     * otherwise. Each branch that shows a picker must check isChild the same way.
     */
    private SelectTimeView timeSelector;
    private List<String> periodList;
    private SelectChildTimeView timeChild;
    private boolean isChild = false;

    /**
     * Intent extra key. It is read from the host activity to set isChild and passed on to
     * AddPatientNewActivity for child registrations.
     */
    public static final String REGISTER_ISCHILD = "ischild";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the onEvent methods below with the event bus. The matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_normal_appoint, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // initData must run first because init reads isChild to decide which picker to build.
        // mContext is assigned before init, which uses it for dialogs, the HTTP helper and the
        // location client.
        initData();
        mContext = getActivity();
        findView();
        init();
        setlistenner();
    }

    @Override
    public void onClick(View v) {
        // Debounces all clicks routed here. For example, a second tap 300 ms after an accepted one
        // is ignored, and mLasttime is only updated for accepted taps.
        if(System.currentTimeMillis()-mLasttime < 700) {
            return;
        }
        mLasttime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.submit://提交
                submitOrder();
                break;
            case R.id.tv_detail:
                // The rule URL comes from the page-data response, so this tap needs resp to have
                // been loaded.
                Intent detailIntent = new Intent(mContext,PzRuleDetailActivity.class);
                detailIntent.putExtra("url",resp.getObject().getPzUrl());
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
            case R.id.time_container://选择时间
                if (mRequestHolder != null) {
                    // A date can only be chosen once both hospital and department are set, because
                    // the choosable dates come from the department's schedule in nomal.
                    if (mRequestHolder.hospitalId <= 0){
                        ToastUtils.showShort("请先选择医院");
                        return;
                    }
                    if (mRequestHolder.departmentId <= 0){
                        ToastUtils.showShort("请先选择科室");
                        return;
                    }

                    if (isChild) {
                        timeChild
                                .setChoosableDates(nomal);
                        Date date = new Date();
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        int day = c.get(Calendar.DAY_OF_WEEK);
                        int hour = date.getHours();
                        // The child picker's start date moves to midnight of the next day on
                        // Sunday (DAY_OF_WEEK 1) or from 23:00 on. For example, Saturday 23:30
                        // starts the picker at Sunday 00:00:00, and a Sunday at 10:00 starts it at
                        // Monday 00:00:00.
                        if (1 == day || hour >= 23) {
                            date = new Date(date.getTime() + 24 * 60 * 60 * 1000);
                            date.setHours(0);
                            date.setMinutes(0);
                            date.setSeconds(0);
                        }
                        timeChild.setDate(date).show();
                    } else {
                        timeSelector
                                .setChoosableDates(nomal);
                        timeSelector.show();
                    }
                }
                break;
            case R.id.name_container:
                // With at least one patient, the picker popup opens. With none, the add-patient
                // screen opens directly and is told how many patients already exist.
                if (mPatientList.size()>0){
                    showPatientPop();
                }else {
                    Intent intent = new Intent(mContext, AddPatientNewActivity.class);
                    if(isChild){
                        intent.putExtra(REGISTER_ISCHILD, true);
                    }
                    intent.putExtra("title","title_patient");
                    intent.putExtra("size",mPatientList.size());

                    startActivityForResult(intent, ADD_PATIENT);

                }
                break;
            case R.id.submitorder_rl_phone://添加手机号
                // The phone dialog needs a chosen patient, because its confirm button posts to
                // that patient's id.
                if (mRequestHolder.patientName==null){
                    ToastUtils.showShort("就诊人姓名为空");
                }else {

                        getPhoneDialog();

                }
                break;
            case R.id.mark_content://添加备注
                // Remarks need a department, since DiseaseMarkActivity receives the department id
                // in the bundle under "department".
                if (mRequestHolder.departmentId<=0){
                    ToastUtils.showShort(mContext,"请先选择医院科室");
                }else {
                    Intent mark_content = new Intent(mContext, DiseaseMarkActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("department",mRequestHolder.departmentId);
                    if (list != null) {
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
            default:
                break;
        }

    }

    /**
     * Opens the booking rules page in a web view, using the rule document URL from the page data.
     */
    private void getRule() {
        Intent intent = new Intent(mContext,SimpleWebViewActivity.class);
        intent.putExtra("title","预约规则");
        intent.putExtra("url",createOrderEntity.getRuleDocUrl());
        startActivity(intent);
    }

    /**
     * Shows the patient list as a bottom popup and dims the activity window to alpha 0.6 while it
     * is open; the dismiss listener sets it back to 1. Choosing a row copies that patient's id,
     * name, mobile and id card into mRequestHolder and the labels.
     */
    private void showPatientPop() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_show_pop,null);
        listView = (ListView) dialogView.findViewById(R.id.listview);
        listView.setAdapter(new PersonListAdapter(mContext,mPatientList));
        pop = new PopupWindow(dialogView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(Color.argb(0,0,0,0)));

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);

        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getView(),Gravity.BOTTOM,0,0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1;
                getActivity().getWindow().setAttributes(params);
            }
        });

        // The add-patient entry is hidden once five or more patients exist, so the list cannot
        // grow past that from this popup.
        if (mPatientList!=null && mPatientList.size()>= 5){
            dialogView.findViewById(R.id.tv_add_patient).setVisibility(View.GONE);
        }else {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,AddPatientNewActivity.class);
                    if (isChild) intent.putExtra(REGISTER_ISCHILD, true);
                    intent.putExtra("title","title_patient");
                    if (mPatientList != null) {
                        intent.putExtra("size",mPatientList.size());
                    } else {
                        intent.putExtra("size",0);
                    }
                    // This start does not wait for a result. A patient added here can reach the
                    // form through the OnAddPatient event handler.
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
                // mPatient is updated as well as the holder, because the real-name checks read
                // mPatient's status.
                mPatient = mPatientList.get(position);
                mRequestHolder.mPatient = mPatientList.get(position);
                mRequestHolder.patientId = mPatientList.get(position).getId();
                mRequestHolder.patientName = mPatientList.get(position).getName();
                mRequestHolder.moblie = mPatientList.get(position).getMobile();
                mRequestHolder.idcard = mPatientList.get(position).getIdcard();

                binding.nameValue.setText(mPatientList.get(position).getName());
                binding.submitorderTvPhonevalue.setText(""+mPatientList.get(position).getMobile());

                pop.dismiss();
            }
        });
    }

    /**
     * Changing the department clears the remark label, comments, visit date and datestr, since all
     * of them depend on the department. The department screen opens with request code 2, which is
     * CHOOSE_FACULTY.
     */
    private void setFaculty() {
        if (mRequestHolder.hospitalId == 0){
            ToastUtils.showShort(mContext,"请先选择医院");
        }else {
            binding.markValue.setText("");
            mRequestHolder.patientComments = "";
            mRequestHolder.visitDate = "";
            datestr = "";
            Intent facultyIntent = new Intent(mContext, DepartmentActivity.class);
            facultyIntent.putExtra("hospitalId",mRequestHolder.hospitalId);
            facultyIntent.putExtra("hosType", 1);
            facultyIntent.putExtra("visitType", 1);
            if (isChild) {
                facultyIntent.putExtra("isChildEmergency", true);
            }

            startActivityForResult(facultyIntent,2);
        }
    }

    private void getHospital() {
        // Hospital choice is blocked when the page data marks the user's city as not open; the
        // toast explains this.
        if (resp.getObject().isEnabled()) {//选择医院是否可以点击
            Intent chooseHosIntent = new Intent(mContext, HospitalListActivity.class);
            chooseHosIntent.putExtra("hosType", 1);
            chooseHosIntent.putExtra("visitType", 1);
            startActivityForResult(chooseHosIntent, 1);
        } else {
            ToastUtils.showShort("您当前所在城市暂未开放，敬请期待");
        }
    }

    /**
     * Bottom popup for choosing the pay type. "Online" sets payType to 1 and "at hospital" sets it
     * to 2, which is also the default in RequestHolder. The window is dimmed and restored the same
     * way as in the patient popup.
     */
    private void showPayTypeDialog(){
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_choose_pay_type,null);
        pop = new PopupWindow(dialogView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.6f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);

        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getView(),Gravity.BOTTOM,
                0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1;
                getActivity().getWindow().setAttributes(params);
            }
        });

        dialogView.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvPayType.setText("在线支付");
                mRequestHolder.payType = 1;
                pop.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvPayType.setText("到院支付");
                mRequestHolder.payType = 2;
                pop.dismiss();
            }
        });

        dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    private void initData() {
        // Reads the child flag from the host activity's intent, with false as the default.
        isChild = getActivity().getIntent().getBooleanExtra(REGISTER_ISCHILD, false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Updates the status of the patient whose id matches the event. The id and status arrive as
     * text, so a non-numeric value makes parseLong or parseInt throw NumberFormatException.
     */
    public void onEvent(Event.AuthNameChanged authNameChanged){
        if (!StringUtils.isEmpty(authNameChanged.id)) {
            if(mPatientList!=null){
                for (int i = 0; i < mPatientList.size(); i++) {
                    if(mPatientList.get(i).getId()==Long.parseLong(authNameChanged.id)){
                        mPatientList.get(i).setStatus(Integer.parseInt(authNameChanged.status));
                    }
                }

            }
        }
    }

    /**
     * 添加就诊人之后设置就诊人
     *
     * @param addPatient 添加就诊人
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        binding.nameValue.setText(addPatient.patient.getName());
        binding.submitorderTvPhonevalue.setText(addPatient.patient.getMobile());
        mRequestHolder.patientId = addPatient.patient.getId();
        mRequestHolder.moblie = addPatient.patient.getMobile();
        mRequestHolder.idcard = addPatient.patient.getIdcard();
        mRequestHolder.patientName = addPatient.patient.getName();
        mRequestHolder.mPatient = addPatient.patient;
        // Inserting at index 0 of the page-data list also puts the new patient first in
        // mPatientList, because initView made both names point to the same list.
        createOrderEntity.getPatients().add(0,addPatient.patient);
        // A new patient whose status is not 2 is asked to verify at once when the hospital
        // requires real-name authentication.
        if (isNeed && mPatient.getStatus() != 2) {
            showRealNameDialog();
        }
    }

    public void onEvent(Event.OnFamilyMemberInfoChange patientVertified) {
        // Marks the current patient as verified (status 2), so the real-name checks stop blocking
        // submission.
        mPatient.setStatus(2);
    }

    @Override
    public Object onPostExecut(final String json) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        resp = gson.fromJson(json, PageDataForOrderCreat.class);
        if (resp.getCode() == Constants.CODE_OK) {
            createOrderEntity = resp.getObject();
            initView(createOrderEntity);
        } else {
            initErrorDialog();
        }
        LogUtil.e("fwc", json);
        progressDialog.dismiss();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network failure on the page request offers the same retry-or-leave dialog as an error
        // code does.
        progressDialog.dismiss();
        initErrorDialog();
    }

    /**
     * The phone dialog and its binding are created once and reused. Listeners are attached only at
     * creation, so reopening the dialog does not stack them, and the Handler's countdown keeps
     * writing to the same views.
     */
    private void getPhoneDialog() {
        if (changePhoneDialog == null) {
            dialogChangePhoneBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_change_phone, null, false);
            changePhoneDialog = new AlertDialog.Builder(getActivity())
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
                // The number must pass CheckPhone before the button is disabled and the countdown
                // starts. The countdown begins before the request returns, and SendVerifyCode
                // resets it if the send fails.
                if (CheckPhone.isMobile(dialogChangePhoneBinding.etPhone.getText().toString().trim())) {
                    dialogChangePhoneBinding.tvGetCode.setEnabled(false);
                    handler.sendEmptyMessage(GET_CODE);
                    getCode(dialogChangePhoneBinding.etPhone.getText().toString().trim());
                } else {
                    ToastUtils.showShort("手机号码输入有误，请重新输入");
                }
            }

            private void getCode(String phone) {
                String url = "common/getVerifyCode?mobile=" + phone;
                httpUtils.loadGetByHeader(url, new SendVerifyCode());
            }
        });
        dialogChangePhoneBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the new number and SMS code to the chosen patient's updateMobile endpoint.
                // The loading dialog stays up until updatePatientPhone handles the reply.
                String url = "patient/" + mRequestHolder.patientId + "/updateMobile";
                Map<String, String> map = new HashMap<>();
                map.put("mobile", dialogChangePhoneBinding.etPhone.getText().toString().trim());
                map.put("smsCode", dialogChangePhoneBinding.etCode.getText().toString().trim());
                progressDialog.show();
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

    private void findView() {
    	// Only the hospital and department rows are wired here; the other rows get their listeners
    	// in setlistenner.
    	binding.hospitalContainer.setOnClickListener(this);
    	binding.facultyContainer.setOnClickListener(this);
    }
    /**
     * Builds the child date picker. Submitting a past date reopens it at today. Submitting the
     * retained order's exact time shows a toast and reopens it. Any other time is accepted into
     * the label, the holder and datestr.
     */
    private void setChildTime(){
        timeChild = new SelectChildTimeView(mContext).setListener(new SelectChildTimeView.Listener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {
                timeChild.dismiss();
            }

            @Override
            public void onSubmit(String time) {
                // Only the date part before the first space is parsed. A string without a space
                // makes indexOf return -1, and substring then throws.
                String t = time.substring(0, time.indexOf(" "));
                Date date = null;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(t);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date now = new Date();
                // Dates are turned into comparable numbers as years-since-1900, zero-based month
                // and day, each padded to two digits. For example, 5 March 2024 gives 124, "02"
                // and "05", so 1240205. Years 2000 to 2099 all give three-digit years, so numeric
                // order matches date order.
                int d = Integer
                        .parseInt(date.getYear()
                                + ""
                                + (date.getMonth() < 10 ? "0" + date.getMonth()
                                : date.getMonth())
                                + ""
                                + (date.getDate() < 10 ? "0" + date
                                .getDate() : date.getDate()));
                int n = Integer
                        .parseInt(now.getYear()
                                + ""
                                + (now.getMonth() < 10 ? "0" + now.getMonth()
                                : now.getMonth())
                                + ""
                                + (now.getDate() < 10 ? "0" + now
                                .getDate() : now.getDate()));
                // Only a day earlier than today is rejected; today itself is allowed because d
                // equals n.
                if(d<n){
                    timeChild.setDate(now).show();
                }else {
                    // The whole picked string, not just its date, must equal the retained order's
                    // visit date to count as a duplicate.
                    if (isRetainAnOrder && order != null
                            && order.getVisitDate() != null && time.equals(order.getVisitDate())) {
                        ToastUtils.showShort("您已挂过该时间段的号");
                        timeChild.setDate(now).show();
                    } else {
                        timeChild.dismiss();
                        binding.timeValue.setText(time);
                        mRequestHolder.visitDate = time;
                        datestr = time;
                    }
                }

            }
        });
        // The child picker starts at today, cannot be cancelled by tapping outside, and offers
        // years 2016 to 2200.
        timeChild.setDate(new Date());
        timeChild.setCancelable(false);
        timeChild.setYear(2016, 2200);
    }
    /**
     * Builds the picker that matches isChild, reads the rebooking extras, and prepares the HTTP
     * helper, loading dialog, empty patient list and request holder. It ends with loadData, which
     * starts the location and page-data sequence.
     */
    private void init() {
        if (isChild) {
            setChildTime();
        } else {
            timeSelector = new SelectTimeView(mContext)
                    .setListener(new SelectTimeView.Listener() {

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onCancel() {
                            timeSelector.dismiss();
                        }

                        @Override
                        public void onSubmit(String time) {

                            // Adult picker: it uses the same date-number comparison as the child
                            // picker. Here a rejected date just returns and leaves the picker open
                            // as it is. If the date part fails to parse, the catch lets the time
                            // be accepted without either check.
                            String t = time.substring(0, time.indexOf(" "));
                            try {
                                Date date = new SimpleDateFormat("yyyy-MM-dd")
                                        .parse(t);
                                Date now = new Date();
                                int d = Integer
                                        .parseInt(date.getYear()
                                                + ""
                                                + (date.getMonth() < 10 ? "0" + date.getMonth()
                                                : date.getMonth())
                                                + ""
                                                + (date.getDate() < 10 ? "0" + date
                                                .getDate() : date.getDate()));
                                int n = Integer
                                        .parseInt(now.getYear()
                                                + ""
                                                + (now.getMonth() < 10 ? "0" + now.getMonth()
                                                : now.getMonth())
                                                + ""
                                                + (now.getDate() < 10 ? "0" + now
                                                .getDate() : now.getDate()));
                                if (d < n) {
                                    return;
                                }
                                if (isRetainAnOrder && order != null
                                        && order.getVisitDate() != null && time.equals(order.getVisitDate())) {
                                    ToastUtils.showShort("您已挂过该时间段的号");
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            timeSelector.dismiss();
                            binding.timeValue.setText(time);
                            mRequestHolder.visitDate = time;
                            datestr = time;

                        }
                    });
            timeSelector.setCancelable(false);
        }


        // Rebooking takes the previous order from the intent. Otherwise a fresh Order with an
        // empty Patient keeps order non-null, so initView and onSelectPatientReturn can call
        // setPatient without checks.
        isRetainAnOrder = getActivity().getIntent().getBooleanExtra("isRetainAnOrder", false);
        if (isRetainAnOrder) {
            order = (Order) getActivity().getIntent().getSerializableExtra("order");
        } else {
            order = new Order();
            order.setPatient(new Patient());
        }

        httpUtils = HttpUtils.getInstance(mContext);
        progressDialog = DialogUtil.getLoadingDialog(mContext);
        mPatientList = new ArrayList<>();

        mRequestHolder = new RequestHolder();

        if (isChild) {
            // Child registrations use visitType 0 instead of RequestHolder's default of 1.
            // submitOrder only rejects -1.
            mRequestHolder.visitType = 0;
        }
        loadData();
    }


    /**
     * 是否开启就诊卡的开关
     *
     * @return true 表示开启对就诊卡的检测， false 表示关闭
     */
    private boolean getIsCheckMedicalCard() {
        // Boolean.valueOf gives true only for the text "true" in any letter case; any other value,
        // including null, gives false.
        return Boolean.valueOf(MyApplication.getInstance().getSysParameterList().get(15).getValue());
    }

    /**
     * Shows the loading dialog, then creates a new location client with a new listener. The page
     * request follows from the listener's first callback. A retry through initErrorDialog runs
     * this again and gets a new client.
     */
    private void loadData() {
        progressDialog.show();

        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        initLocation();
        listener = new HospitalLocationListener();
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();

    }
    private void doRequest(){
        String url;
        // Without both coordinates the request leaves them out, so the page data still loads when
        // location fails. isChild is added as the text true or false.
        if(TextUtils.isEmpty(longtitude.trim())||TextUtils.isEmpty(latitude.trim())){//未获取到经纬度
            url = "order/getPageData4OrderCreate?isChildEmergency=" + isChild + "&visitType=1";
        }else{
            url = "order/getPageData4OrderCreate?longitude=" + longtitude + "&latitude="
                    +latitude+"&isChildEmergency=" + isChild + "&visitType=1";
        }

        // The fragment itself receives this reply in onPostExecut and onError.
        httpUtils.loadGetByHeader(url, this);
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
    private void submitOrder(){
        // The first failed check shows its toast and nothing is sent. The order is patient,
        // hospital, department, time, mobile, visit type, then the rebooking duplicate.
        if (mRequestHolder.patientId <= 0) {
            ToastUtils.showShort(mContext, "请选择就诊人");
        } else if (mRequestHolder.hospitalId <= 0) {
            ToastUtils.showShort(mContext, "请选择医院");
        } else if (mRequestHolder.departmentId <= 0) {
            ToastUtils.showShort(mContext, "请选择科室");
        } else if (TextUtils.isEmpty(mRequestHolder.visitDate)) {
            ToastUtils.showShort(mContext, "请选择就诊时间");
        } else if (StringUtils.isEmpty(mRequestHolder.moblie)){
            ToastUtils.showShort(mContext,"请添加手机号");
        }else if(mRequestHolder.visitType == -1){
            ToastUtils.showShort(mContext, "请先选择挂号方式");
        }else if (isRetainAnOrder && order != null
                && order.getVisitDate() != null
                && mRequestHolder.visitDate.equals(order.getVisitDate())) {
            ToastUtils.showShort("您已挂过该时间段的号");
            return;
        }else if (mIsCheckMedicalCardMatch){
            /*校验就诊卡是否正确*/

            String url = "order/checkMedicalCardIsMatchHospital?patientId="+mRequestHolder.patientId+"&hospitalId="+mRequestHolder.hospitalId;
            httpUtils.loadGetByHeader(url, new CheckMedicalCardIsMatchAPI());
        }else
        {
           doRequestSubmit();
        }
    }
    /**
     * Builds the order form from the holder. Patient comments are URL-encoded as UTF-8. Before the
     * confirmation dialog, it may ask for a social security card or, for unverified patients, show
     * the real-name prompt instead.
     */
    private void doRequestSubmit(){
        final Map<String, String> map = new HashMap<>();
        map.put("patientId", mRequestHolder.patientId + "");
        if (!TextUtils.isEmpty(mRequestHolder.idcard)) {
            map.put("idcard", mRequestHolder.idcard);
        }
        if (!TextUtils.isEmpty(mRequestHolder.patientComments)) {
            try {
                map.put("patientComments", URLEncoder.encode(mRequestHolder.patientComments, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        map.put("hospitalId", mRequestHolder.hospitalId + "");
        map.put("departmentId", mRequestHolder.departmentId + "");
        map.put("outpatientType", outpatientType + "");
        // A double joined with "" is never empty (0 becomes "0.0"), so both fee fields are always
        // put in the map.
        if (!TextUtils.isEmpty(mRequestHolder.registrationFee + ""))
            map.put("registrationFee", mRequestHolder.registrationFee + "");
        if (!TextUtils.isEmpty(mRequestHolder.serviceFee + ""))
            map.put("serviceFee", mRequestHolder.serviceFee + "");
        map.put("visitDate", mRequestHolder.visitDate + "");
        map.put("visitType", mRequestHolder.visitType+"");
        map.put("payType", mRequestHolder.payType+"");
        map.put("issuingFee",selectedHospital.getIssuingFee()+"");
        // When the hospital needs a social security card and the patient has none, the number is
        // typed in. Blank input keeps the dialog open with a toast. Otherwise the number is added
        // to the captured map and the confirmation dialog follows.
        if (mRequestHolder.isNeedSSC && TextUtils.isEmpty(mRequestHolder.mPatient.getSocialSecurityCard())) {
            final SinglineInputDialog dialog = new SinglineInputDialog(mContext,
                    null, "请输入正确的社保卡号");
            dialog.isCancelable(true);
            dialog.show();
            dialog.setOnClickListener(new SinglineInputDialog.OnClickListener() {
                @Override
                public void onConfirm(EditText etInput) {
                    if (etInput.getText().toString().trim().length() <= 0) {
                        ToastUtils.showShort("请输入正确的社保卡号");
                    } else {
                        map.put("socialSecurityCard", etInput.getText().toString().trim());
                        dialog.dismiss();
                        initShowTimeDialog(map);
                    }
                }
            });
        } else if (isNeed && mPatient.getStatus() != 2) {
            showRealNameDialog();
        } else {
            initShowTimeDialog(map);
        }
    }

    /**
     * Shows a non-cancellable confirmation with the patient's name and the chosen time in green.
     * Its button dismisses it, shows the loading dialog and posts the form to "order", and Asytask
     * handles the reply.
     */
    private void initShowTimeDialog(final Map<String, String> map) {
        String nameString = mRequestHolder.patientName + ",您好，";
        Spanned s = Html.fromHtml("您的挂号时间是" + "<font color='#50ce7b'>" + datestr + "</font>" + ",具体就诊时间请联系医院专员。");
        final ShowTimeDialog showTimeDialog = ShowTimeDialog.getDialog(mContext)
                .setTitle(nameString)
                .isCancelable(false)
                .setContent(s);
        showTimeDialog.setOnShowTimeDialogClick(new ShowTimeDialog.OnShowTimeDialogClick() {

            @Override
            public void onCancelClick() {
            }

            @Override
            public void onBtnClick() {

                showTimeDialog.dismissDialog();
                final String path = "order";
                progressDialog.show();
                httpUtils.loadPostByHeader(path, map, new Asytask());
            }
        }).showDialog();
    }

    /**
     * Returns the time left until a visit string as days, hours and minutes. The string must be at
     * least six characters, and a parse failure returns an empty string.
     */
    public String getDiffTimeStr(String dateString) {
        // Drops the last six characters and appends seconds to fit the pattern below. For example,
        // "2024-03-05 08:00-12:00" becomes "2024-03-05 08:00:00".
        dateString = dateString.substring(0, dateString.length() - 6);
        dateString += ":00";
        StringBuilder diffTimeString = new StringBuilder();
        Long currentTime = System.currentTimeMillis();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            long selectedTime = simpleDateFormat.parse(dateString).getTime();

            // Whole minutes are split into remainder minutes, hours and days. For example, 1590
            // minutes gives m 30, then 26 hours, h 2 and d 1, so "1天2小时30分钟".
            long diff = (selectedTime - currentTime) / 1000 / 60;
            long m = diff % 60;
            diff = (diff - m) / 60;
            long h = diff % 24;
            diff = (diff - h) / 24;
            long d = diff;

            if (diff != 0) {
                diffTimeString.append(String.valueOf(d) + "天");
            }
            if (selectedTime - currentTime > 0) {
                diffTimeString.append(String.valueOf(h) + "小时" + String.valueOf(m) + "分钟");
            } else {
                // For past times Java's remainders are negative, and 60 is added to the minutes.
                // For example, -90 minutes gives m -30, h -1 and d 0, so the result is "-1小时30分钟".
                diffTimeString.append(String.valueOf(h) + "小时" + String.valueOf(60 + m) + "分钟");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diffTimeString.toString();

    }

    /**
     * Fills the form from the page data. The first patient becomes the default, fees and the
     * card-check flag are stored, the preset hospital is applied if present, and a retained order
     * then overrides these defaults.
     */
    private void initView(PageDataForOrderCreat.PageData createOrderEntity) {

        if (createOrderEntity.getPatients() != null && createOrderEntity.getPatients().size() > 0) {
            mPatient = createOrderEntity.getPatients().get(0);
        }
        mIsCheckMedicalCardMatch = createOrderEntity.isCheckMedicalCardMatch();
        mPatientList = createOrderEntity.getPatients();
        normalValue = createOrderEntity.getNormalPrice();
        serviceFee = createOrderEntity.getServiceFee();
        mRequestHolder.serviceFee = serviceFee;

        // The label shows the price cut to a whole number, so 12.5 appears as 12, while the holder
        // keeps the full double.
        binding.costValue.setText((int) normalValue+"");
        mRequestHolder.registrationFee = normalValue;
        measueAllCost(normalValue, serviceFee);
        if (createOrderEntity.getHospital()!=null){

            selectedHospital = createOrderEntity.getHospital();
            binding.hospitalValue.setText(createOrderEntity.getHospital().getName());
            mRequestHolder.hospitalId = createOrderEntity.getHospital().getId();
            mRequestHolder.type = createOrderEntity.getHospital().getType();
            mRequestHolder.isNeedSSC=createOrderEntity.getHospital().isNeedSSC();
            // The preset hospital also sets whether real-name authentication and a social security
            // card are required.
            isNeed = createOrderEntity.getHospital().isNeedRealnameAuth();
        }

        if (mPatientList!=null&& mPatientList.size()>0){

            order.setPatient(mPatientList.get(0));
            binding.nameValue.setText(mPatientList.get(0).getName());
            binding.submitorderTvPhonevalue.setText(mPatientList.get(0).getMobile());
            /*默认就诊人信息*/
            mRequestHolder.patientName = mPatientList.get(0).getName();
            mRequestHolder.patientId = mPatientList.get(0).getId();
            mRequestHolder.moblie = mPatientList.get(0).getMobile();
            mRequestHolder.idcard = mPatientList.get(0).getIdcard();
            mRequestHolder.cardtype = mPatientList.get(0).getCardType();
            mRequestHolder.status = mPatientList.get(0).getStatus();
            mRequestHolder.mPatient = mPatientList.get(0);
            // A default patient without an id card falls back to the "idCard" value saved in
            // shared preferences, if there is one.
            if (mRequestHolder.idcard == null){
                SharedPreferencesUtils spUtil = SharedPreferencesUtils.getInstance();
                mRequestHolder.idcard = spUtil.getString("idCard",null);
            }
        }


        // Runs after the defaults so that the retained order's patient, hospital, department and
        // comments take their place.
        if (isRetainAnOrder) {
            initDefaultData();
        }

        // 显示总费用
        binding.tvTotalFeeValue.setText("" + createOrderEntity.getTotalFee());
        // The pz fee is shown in parentheses with a strike-through line.
        binding.tvPzFee.setText("("+createOrderEntity.getOrderOriginPzFee()+"元)");
        Paint paint = binding.tvPzFee.getPaint();
        paint.setAntiAlias(true);
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    private void measueAllCost(double value1, double value2) {
        double d = value1 + value2;
    }

    /**
     * The dialog cannot be cancelled. Retry re-requests page data straight away when coordinates
     * are known, showing the loading dialog itself because doRequest does not. Otherwise it
     * restarts location through loadData. Cancel closes the host activity.
     */
    private void initErrorDialog() {
        final SimpleDialog errorDialog = SimpleDialog.getDialog(mContext);
        errorDialog.setCancelable(false)
                .setCotnentText("网络不给力点击重试").setButton1Text("取消").setButton2Text("重试").setDialogClick(new SimpleDialog.IOnSimpleDialogCilck() {

            @Override
            public void onButton2Click() {
                errorDialog.dismissDialog();
                if(!TextUtils.isEmpty(longtitude.trim())&&!TextUtils.isEmpty(latitude.trim())){//获取到经纬度

                    progressDialog.show();
                    doRequest();
                }else{
                    loadData();
                }

            }

            @Override
            public void onButton1Click() {
                getActivity().finish();

            }
        }).showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK and data are handled. CHOOSE_TYPE is accepted but does
        // nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_HOSPITAL:
                    chooseHospital(data);
                    break;

                case CHOOSE_FACULTY:
                    chooseFaculty(data);
                    break;

                case CHOOSE_TYPE:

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
     * Applies a hospital from the list screen: it stores the hospital, resets the department to -1
     * and clears its label, updates the real-name and social security flags, and shows the issuing
     * fee row when there is a fee.
     */
    private void chooseHospital(Intent data) {
        selectedHospital = (Hospital) data.getSerializableExtra("hospital");
        mRequestHolder.hospitalId = selectedHospital.getId();

        mRequestHolder.isNeedSSC=selectedHospital.isNeedSSC();
        binding.facultyValue.setText("");
        binding.hospitalValue.setText(selectedHospital.getName());
        isNeed = selectedHospital.isNeedRealnameAuth();
        if(selectedHospital.isOpenMedicalCard()){
            ToastUtils.showShort("开放就诊卡");
        }
        if(selectedHospital.isOpenSocialSecurityCard()){
            ToastUtils.showShort("开放社保卡");
        }
        // Unlike the other prompts, this one also checks that a patient exists, because a hospital
        // can be chosen before any patient is loaded.
        if (isNeed && mPatient != null && mPatient.getStatus() != 2) {
            showRealNameDialog();
        }
        mRequestHolder.departmentId = -1;
        // The department label was just cleared, so this always holds, and the department screen
        // always opens right after a hospital is chosen.
        if (binding.facultyValue.getText().toString().trim().length() <= 0) {
            Intent intentDepartment = new Intent(mContext,
                    DepartmentActivity.class);
            intentDepartment.putExtra("hosType", 1);
            if (isChild) {
                intentDepartment.putExtra("isChildEmergency", true);
            }
            intentDepartment.putExtra("hospitalId",
                    mRequestHolder.hospitalId);
            intentDepartment.putExtra("visitType", 1);
            startActivityForResult(intentDepartment, 2);
        }
        // The issuing fee row is shown only for a positive fee; a null or zero fee hides it.
        if (selectedHospital.getIssuingFee() != null && selectedHospital.getIssuingFee() > 0) {
            binding.flatCostContainer.setVisibility(View.VISIBLE);
            binding.flatCostValue.setText(selectedHospital.getIssuingFee() + "元");
        } else {
            binding.flatCostContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a department from the list screen. Its week schedule becomes the choosable dates.
     * The remark grid is cleared because its items depend on the department, while the current
     * remark label text is kept as free text.
     */
    private void chooseFaculty(Intent data) {
        Department department = (Department) data.getSerializableExtra("department");
        mRequestHolder.departmentId = department.getId();
        mRequestHolder.openStatus = department.getOpenStatus();
        nomal = department.getWeekSchedule();
        binding.facultyValue.setText(department.getName());
        text = binding.markValue.getText().toString();
        list = null;
        // The date picker opens automatically only when no time is shown yet.
        if(binding.timeValue.getText().toString().trim().length() <= 0){
            // 儿童挂号只创建了儿童时间选择器
            if (isChild) {
                timeChild.setChoosableDates(nomal);
                timeChild.show();
            } else {
                timeSelector
                        .setChoosableDates(nomal);
                timeSelector.show();
            }
        }


    }

    private void addMark(Intent data) {
        text = data.getStringExtra("text");
        list = (ArrayList<DiseaseMarkActivity.GridItem>) data.getSerializableExtra("list");
        StringBuilder sb = new StringBuilder();
        // Joins the selected items and free text with leading commas and then drops the first
        // character. For example, items A and B with text "cough" build ",A ,B ,cough" and show "A
        // ,B ,cough". With nothing chosen, the label becomes empty.
        for (DiseaseMarkActivity.GridItem g : list) {
            if (g.isSelected) {
                sb.append("," + g.name + " ");
            }
        }
        sb.append(TextUtils.isEmpty(text) ? "" : "," + text);
        if (TextUtils.isEmpty(sb)) {
            binding.markValue.setText(sb);
        } else {
            binding.markValue.setText(sb.substring(1, sb.length()));
        }
        // The comments sent with the order are the label text itself, so they always match what is
        // shown.
        mRequestHolder.patientComments = binding.markValue.getText().toString();
    }

    /**
     * Applies a patient returned from a selection screen to the labels, the holder and order. A
     * patient without a mobile shows the "手机号" hint.
     */
    private void onSelectPatientReturn(Intent data) {
        if(data.getSerializableExtra("patient")!=null){
            Patient pob = (Patient) data.getSerializableExtra("patient");
            if (!TextUtils.isEmpty(pob.getName())) {
                binding.nameValue.setText(pob.getName());
            }
            if (!StringUtils.isEmpty(pob.getMobile())){
                binding.submitorderTvPhonevalue.setText(pob.getMobile());
            }else {
                binding.submitorderTvPhonevalue.setHint("手机号");
            }

            mRequestHolder.patientId = pob.getId();
            mRequestHolder.idcard = pob.getIdcard();
            mRequestHolder.moblie = pob.getMobile();
            mRequestHolder.patientName = pob.getName();
            mRequestHolder.cardtype = pob.getCardType();
            order.setPatient(pob);
        }
        if (isNeed && mPatient.getStatus() != 2) {
            showRealNameDialog();
        }

    }

    /*
     * 弹出实名认证对话框
     */
    private void showRealNameDialog() {
        // Checks status again so that callers which have already checked and those that have not
        // all behave the same. "Yes" opens verification for mPatient, and "no" only closes the
        // dialog.
        if (mPatient.getStatus() != 2) {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("您没有实名认证,是否要去实名认证");
            builder.setTitle("提示");
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    PatientVerifiedActivity.startActivity(getActivity(), mPatient);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Fills the form from the retained order, but only when it has a patient, a hospital and a
     * department; otherwise the page-data defaults stay.
     */
    private void initDefaultData() {


        if (order == null || order.getPatient() == null || order.getHospital() == null || order.getDepartment() == null) {
            return;
        }

        outpatientType = order.getOutpatientType();
        mPatient = order.getPatient();
        mRequestHolder.mPatient = order.getPatient();
        mRequestHolder.patientName = order.getPatient().getName();
        mRequestHolder.idcard = order.getPatient().getIdcard();
        mRequestHolder.patientId = order.getPatient().getId();
        mRequestHolder.moblie = order.getPatient().getMobile();
        mRequestHolder.registrationFee = order.getRegistrationFee();
        mRequestHolder.departmentId = order.getDepartment().getId();
        mRequestHolder.hospitalId = order.getHospital().getId();
        mRequestHolder.patientComments = order.getPatientComments();
        mRequestHolder.type = order.getHospital().type;
        mRequestHolder.serviceFee = order.getServiceFee();

        binding.nameValue.setText(order.getPatient().getName());
        binding.submitorderTvPhonevalue.setText(order.getPatient().getMobile());
        binding.hospitalValue.setText(order.getHospital().getName());
        mRequestHolder.isNeedSSC=order.getHospital().isNeedSSC();
        binding.facultyValue.setText(order.getDepartment().getName());
        if (order.getDepartment()!=null){
            // specialValue keeps the department's expert schedule, and nomal receives its normal
            // schedule for the pickers.
            nomal=order.getDepartment().getWeekSchedule();
            specialValue=order.getDepartment().expertWeekSchedule;
        }
        // The order's own registration fee copied above is replaced here by the page data's normal
        // price. This label shows it as a double, for example "12.0".
        binding.costValue.setText(normalValue+"");
        mRequestHolder.registrationFee = normalValue;
        measueAllCost(normalValue,serviceFee );

        text = mRequestHolder.patientComments;
        binding.markValue.setText(mRequestHolder.patientComments);
    }
    private void initLocation() {
        // High-accuracy mode with address lookup, Wi-Fi scanning, mock locations disabled and a
        // 6000 ms interval. The listener stops the client after its first callback.
        option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setInterval(6000);
        mLocationClient.setLocationOption(option);
    }

    /**
     * Bridges the location result to the page request. A fix with error code 0 stores both
     * coordinates as text, and an error is only logged. Every callback, even a null one, stops
     * location and calls doRequest.
     */
    private class HospitalLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    String latitude_ = String.valueOf(amapLocation.getLatitude());
                    String longtitude_ = String.valueOf(amapLocation.getLongitude());
                    latitude = latitude_;
                    longtitude = longtitude_;

                } else {
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
            mLocationClient.stopLocation();
            doRequest();
        }
    }

    /**
     * Plain holder for the form fields that the pickers, dialogs and page data fill and that
     * doRequestSubmit reads. Defaults: visitType 1, payType 2 and no social security card
     * required.
     */
    private static class RequestHolder {
        Patient mPatient;           // 就诊人
        int status = -1;             //就诊人认证状态。2为认证
        String patientName;         // 就诊人姓名
        String patientComments;     // 病人症状

        String moblie;
        String idcard;
        int type;
        long hospitalId;            // 医院ID
        long departmentId;          // 科室ID
        double registrationFee;     // 挂号费
        int openStatus;
        double serviceFee;          // 服务费
        int visitType=1;                // 挂号方式
        String amount;
        String visitDate;           // 就诊时间
        long patientId;             // 就诊人ID
        private int cardtype;

        int payType=2;  //默认到院支付

        boolean isNeedSSC = false;      //社保卡
    }

    /**
     * Handles the order-creation reply. Success posts OrderCreated, opens the appointment details
     * for the returned serial number and closes the host activity. Code 100018 shows the
     * no-more-beans dialog, whose confirm opens the beans screen. Any other code shows the server
     * message or a generic error.
     */
    private class Asytask implements StringAsyncTask {

        @Override
        public Object onPostExecut(final String json) {
            progressDialog.dismiss();
            Gson gson = new Gson();
            com.pj.myregistermain.bean.OrderCreat objectReporse = gson.fromJson(json, OrderCreat.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                Event.OrderCreated c = new Event.OrderCreated();
                EventBus.getDefault().post(c);
                Intent intent = new Intent(mContext, AppointmentDetialsActivity.class);
                intent.putExtra("serialNo", objectReporse.getObject().getSerialNo());
                startActivity(intent);
                getActivity().finish();

            } else if (objectReporse.getCode() == 100018) {
                NoMoreBeansDialog noMoreBeansDialog = NoMoreBeansDialog.getDialog(mContext);
                noMoreBeansDialog.showDialog();
                noMoreBeansDialog.setOnConfirmClickListener(new NoMoreBeansDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(mContext, PJBeansActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });

            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showShort(getResources().getString(
                        R.string.error_msg));
                } else {
                ToastUtils.showShort(objectReporse.getMsg());
                }
            }

            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showShort(getResources().getString(
                    R.string.error_msg));

        }

    }

    /**
     * Handles the verification-code send. Success only shows a toast. A failure code stops the
     * countdown, while a network error only shows a toast and the countdown keeps running.
     */
    private class SendVerifyCode implements StringAsyncTask {


        @Override
        public Object onPostExecut(final String json) {
            Gson gson = new Gson();
            Reporse reporse = gson.fromJson(json, Reporse.class);
            if (reporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("验证码发送成功");
            } else {
                // A failed send stops the countdown and resets the button.
                handler.removeMessages(GET_CODE);
                // Calling handleMessage directly runs at once. arg1 of 1 sends it to the reset
                // branch, which re-enables the button and sets count back to 60.
                handler.handleMessage(handler.obtainMessage(GET_CODE, 1, 0));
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
            ToastUtils.showShort("验证码发送失败，请重新获取");

        }
    }

    /**
     * Handles the phone update. Success writes the new number to the label and holder and closes
     * the dialog. A failure shows the server message or a generic one and leaves the dialog open
     * for another try.
     */
    private class updatePatientPhone implements StringAsyncTask {

        @Override
        public Object onPostExecut(String json) {
            progressDialog.dismiss();
            Gson gson = new GsonBuilder().create();
            UpdatePatientPhoneResponse updatePatientPhoneResponse = gson.fromJson(json, UpdatePatientPhoneResponse.class);
            if (updatePatientPhoneResponse.getCode() == Constants.CODE_OK) {
                binding.submitorderTvPhonevalue.setText(updatePatientPhoneResponse.getObject().getMobile());
                mRequestHolder.moblie = updatePatientPhoneResponse.getObject().getMobile();
                changePhoneDialog.dismiss();
            } else if (!TextUtils.isEmpty(updatePatientPhoneResponse.getMsg())) {
                ToastUtils.showShort(updatePatientPhoneResponse.getMsg());
            } else {
                ToastUtils.showShort("修改手机号失败，请稍后再试");
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showShort("修改手机号失败，请稍后再试");
        }
    }

    /**
     * Handles the medical card check started by submitOrder. A success code continues to
     * doRequestSubmit, and a network error only shows a toast, so the order is not sent.
     */
    public class CheckMedicalCardIsMatchAPI implements StringAsyncTask {

        @Override
        public Object onPostExecut(String json) {
            Gson gson = new Gson();
            ObjectReporse objectReporse = gson.fromJson(json, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK) {
                doRequestSubmit();
            }else {

            // A mismatch shows the card dialog, with the server's reason, instead of submitting.
            if (visitingCardDialog == null) {
                // The mismatch dialog is built once and reused; later mismatches only change its
                // text and title.
                visitingCardDialog = SimpleTitleDialog.getDialog(mContext).setButton1Text("确定")
                        .setDialogClick(new SimpleTitleDialog.IOnSimpleDialogCilck() {
                            public void onButton1Click() {
                                visitingCardDialog.dismissDialog();
                            }

                            public void onButton2Click() {
                            }
                        });
            }
            visitingCardDialog.setCotnentText(objectReporse.getMsg());
            visitingCardDialog.setTitle(mRequestHolder.patientName + "，您好");
            visitingCardDialog.showDialog();
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort(mContext, "网络请求失败，稍后再试");
        }
    }

}
