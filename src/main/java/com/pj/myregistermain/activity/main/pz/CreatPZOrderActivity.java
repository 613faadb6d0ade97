/*
 * Builds and submits a PZ order. It loads page data for the given serviceType from the server,
 * then fills in the price, the default patient and the default payment method. The user then picks
 * a hospital (returned by HospitalListActivity), a date and time, a patient, insurance, and at
 * most one of two transfer options. Each checkbox change recomputes the displayed total in
 * setCount from the loaded mData. Submitting validates the inputs, posts the form and, on success,
 * opens either the payment screen or the appointment-success screen depending on payType, then
 * closes this one. Newly added patients arrive through an EventBus event while the activity is
 * registered, between onCreate and onDestroy.
 */
package com.pj.myregistermain.activity.main.pz;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.OrderCreat;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.reporse.PzOrderEntity;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityVisitsorderBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SelectPzTimeView;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.File;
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

public class CreatPZOrderActivity extends BaseActivity {
    public static final int ADD_PATIENT = 0x1103;
    public static final int SELECT_PATIENT = 0x1102;
    private ActivityVisitsorderBinding binding;
    private HttpUtils mHttpUtils = null;
    /**
     * Read from the launching intent's "serviceType" extra, or 0 if absent. It is used for the
     * page-data request, sent with the submitted form, and forwarded to the next screen.
     */
    private int serviceType = 0x00;
    private List<Patient> mPatientList = null;
    /**
     * -1 means no hospital is chosen yet. doSubmit refuses to proceed until onActivityResult
     * stores the id returned by the hospital list.
     */
    private long hosptialId = -1;
    /**
     * Stays empty until the time picker accepts a date. doSubmit checks it for emptiness and sends
     * it unchanged as serviceDate.
     */
    private String mTime = "";
    /**
     * Set to the first loaded patient, to a row tapped in the popup, or to a patient added through
     * onEvent. doSubmit requires it to be non-null.
     */
    private Patient mPatient = null;
    private Dialog mDialog = null;
    /**
     * A value of 1 leads to PaymentOnlineActivity after submitting, and 2 leads to
     * PzAppointmentSuccessActivity. bindData sets it from the server default, and the pay-type
     * popup can change it.
     */
    private int payType = 1;
    private static final int CHOOSE_HOSPITAL = 0x01;
    private static final int PM_END_HOUR = 18;//此时间之后只能从次日开始选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_visitsorder);
        EventBus.getDefault().register(this);
        initData();
        initView();
        initEvent();
        setView();
        getData(serviceType);
    }

    private void initData() {
        serviceType = getIntent().getIntExtra("serviceType", 0x00);

        mHttpUtils = HttpUtils.getInstance(this);
        mPatientList = new ArrayList<Patient>();

        binding.setTitle("全程陪诊");
    }

    private void initView() {
        mDialog = DialogUtil.getLoadingDialog(this);
        // The picker's onSubmit only accepts a day that is today or later. An earlier day reopens
        // the picker at the current date instead of being stored.
        timeSelector = new SelectPzTimeView(this).setListener(new SelectPzTimeView.Listener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onCancel() {
                timeSelector.dismiss();
            }

            @Override
            public void onSubmit(String time) {
                // Only the text before the first space is parsed as a yyyy-MM-dd day. The whole
                // string is what gets displayed and stored in mTime.
                String day = time.substring(0, time.indexOf(" "));
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(day);
                    Date now = new Date();
                    // Builds a comparable number from the Date fields: years since 1900, then the
                    // zero-padded, zero-based month and day. For example, 2024-03-05 gives
                    // "124"+"02"+"05" = 1240205. Fixed two-digit month and day keep numeric order
                    // the same as date order.
                    int select = Integer.parseInt(date.getYear() + "" + (date.getMonth() < 10 ? ("0" + date.getMonth()) : date.getMonth()) + "" + (date.getDate() < 10 ? ("0" + date.getDate()) : date.getDate()));
                    int today = Integer.parseInt(now.getYear() + "" + (now.getMonth() < 10 ? ("0" + now.getMonth()) : now.getMonth()) + "" + (now.getDate() < 10 ? ("0" + now.getDate()) : now.getDate()));
                    if (select < today) {
                        timeSelector.setDate(now).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timeSelector.dismiss();
                binding.visitsorderTvChoosetime.setText(time);
                mTime = time;
            }
        });
        timeSelector.setDate(new Date());
        timeSelector.setCancelable(false);
        timeSelector.setYear(2016, 2200);
    }

    private void bindData(PzOrderEntity.ObjectBean entity) {
        // The first total assumes only the special transfer is selected, as setView sets it, with
        // no insurance. On a first order it shows the discounted total and puts the undiscounted
        // one in the struck-through original-price field. For example, pzFee 200,
        // specialTransferFee 50 and firstOrderPrice 30 show 220 and 250.
        if (entity.isFirstOrder()) {
            binding.visitsorderTvCountvalue.setText((entity.getPzFee() + entity.getSpecialTransferFee() - entity.getFirstOrderPrice()) + "元");
            binding.visitsorderTvOriginalprice.setText((entity.getPzFee() + entity.getSpecialTransferFee()) + "元");
        } else {
            binding.visitsorderTvCountvalue.setText((entity.getPzFee() + entity.getSpecialTransferFee()) + "元");
        }

        // The first returned patient becomes the default selection. With a null or empty list,
        // mPatient stays null and doSubmit will ask for a patient.
        mPatientList = entity.getPatients();
        if (mPatientList != null && mPatientList.size() != 0) {
            mPatient = mPatientList.get(0);
            binding.visitsorderTvChoosepatient.setText(mPatientList.get(0).getName());
        }
        // Any default pay type other than 2 falls back to 1.
        if (entity.getDefPayType() == 2) {
            binding.visitsorderTvOnlinepayment.setText("到院支付");
            payType = 2;
        } else {
            binding.visitsorderTvOnlinepayment.setText("在线支付");
            payType = 1;
        }
    }

    /**
     * Created in initView. onClick and onBackPressed assume it already exists.
     */
    private SelectPzTimeView timeSelector;

    private void setView() {
        binding.visitsorderCbSpecial.setChecked(true);
        // Draws the original price struck through, next to the discounted total that bindData
        // shows on first orders.
        binding.visitsorderTvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void initEvent() {
        binding.visitsorderRlInsurance.setOnClickListener(this);
        binding.visitsorderRlShuttle.setOnClickListener(this);
        binding.visitsorderRlSpecial.setOnClickListener(this);
        binding.visitsorderRlHospital.setOnClickListener(this);
        binding.visitsorderRlChoosepatient.setOnClickListener(this);
        binding.visitsorderRlChoosetime.setOnClickListener(this);
        binding.visitsorderTvSubmit.setOnClickListener(this);
        binding.visitsorderTvAgreerulevalue.setOnClickListener(this);
        binding.visitorderTvInsurancepriceinfo.setOnClickListener(this);
        binding.visitsorderRlOnlinepayment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visitsorder_rl_hospital:
                Intent mIntent = new Intent(this, HospitalListActivity.class);
                mIntent.putExtra("hosType", 3);
                startActivityForResult(mIntent, CHOOSE_HOSPITAL);
                break;

            case R.id.visitsorder_rl_choosetime:
                timeSelector.setChoosableDates("1111111");
                Date date = new Date();
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int day = c.get(Calendar.DAY_OF_WEEK);
                int hour = date.getHours();
                // On Sundays, and from PM_END_HOUR onward on any day, the picker opens at midnight
                // of the next day. 24 * 60 * 60 * 1000 is one day in milliseconds and fits in an
                // int (86,400,000). Otherwise the picker opens at the current time.
                if (Calendar.SUNDAY == day || hour >= PM_END_HOUR) {
                    date = new Date(date.getTime() + 24 * 60 * 60 * 1000);
                    date.setHours(0);
                    date.setMinutes(0);
                    date.setSeconds(0);
                }
                timeSelector.setDate(date);
                timeSelector.show();
                break;

            case R.id.visitsorder_rl_choosepatient:
                showPatientPop();
                break;

            case R.id.visitsorder_rl_insurance:
                // Toggles insurance and refreshes the total. setCount returns early if the page
                // data has not loaded.
                binding.visitsorderCbInsurance.setChecked(binding.visitsorderCbInsurance.isChecked() ? false : true);
                setCount();
                break;

            case R.id.visitorder_tv_insurancepriceinfo:
                // The rule links come from the loaded page data, so this and the transfer-rules
                // click do nothing before getData succeeds.
                if (mData != null) {
                    AgreementActivity.startActivityAgreement(this, mData.getInsuranceDocUrl(), "保险规则", false);
                }
                break;

            case R.id.visitsorder_rl_shuttle:
                setCheckBox(2);
                setCount();
                break;

            case R.id.visitsorder_rl_special:
                setCheckBox(3);
                setCount();
                break;

            case R.id.visitsorder_rl_onlinepayment:
                showPayTypeDialog();
                break;

            case R.id.visitsorder_tv_agreerulevalue:
                if (mData != null) {
                    AgreementActivity.startActivityAgreement(this, mData.getTransferDocUrl(), "接送规则", false);
                }
                break;
            case R.id.visitsorder_tv_submit:
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * This bottom popup dims the activity window to alpha 0.6 while open, and its dismiss listener
     * restores alpha 1. Each choice updates both the label and payType before dismissing. Cancel
     * leaves payType unchanged.
     */
    private void showPayTypeDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_choose_pay_type, null);
        final PopupWindow pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        dialogView.findViewById(R.id.tv_online).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.visitsorderTvOnlinepayment.setText("在线支付");
                payType = 1;

                pop.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_offline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.visitsorderTvOnlinepayment.setText("到院支付");
                payType = 2;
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

    /**
     * Checks run in a fixed order, and only the first failure is reported. The order is hospital,
     * then time, then patient (both a selected object and a non-empty label), then a non-blank
     * address, which is required only when shuttle or special transfer is checked.
     */
    private void doSubmit() {
        if (hosptialId == -1) {
            ToastUtils.showShort(this, "请选择医院");
            return;
        }
        if (StringUtils.isEmpty(mTime)) {
            ToastUtils.showShort(this, "请选择时间");
        } else if (mPatient == null || StringUtils.isEmpty(binding.visitsorderTvChoosepatient.getText().toString())) {
            ToastUtils.showShort(this, "请选择就诊人");
        } else if ((binding.visitsorderCbSpecial.isChecked() || binding.visitsorderCbShuttle.isChecked()) && StringUtils.isEmpty(binding.visitsorderEtTransferaddressvalue.getText().toString().trim())) {
            ToastUtils.showShort(this, "请输入地址");
        } else {
            makeSumit();
        }
    }

    /**
     * Builds the form fields as strings. drugFee is always sent as 0, and no files are attached
     * because the images map stays empty.
     */
    private void makeSumit() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceType", "" + serviceType);
        map.put("hospitalId", "" + hosptialId);
        map.put("patientId", "" + mPatient.getId());
        map.put("drugFee", "0");
        map.put("serviceDate", "" + mTime);
        map.put("payType", "" + payType);
        try {
            // The address is URL-encoded as UTF-8 and sent even when no transfer is chosen. UTF-8
            // is always supported, so the catch branch only logs.
            map.put("transferAddr", URLEncoder.encode(binding.visitsorderEtTransferaddressvalue.getText().toString().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (binding.visitsorderCbInsurance.isChecked()) {
            map.put("isInsured", "true");
        } else {
            map.put("isInsured", "false");
        }
        // Shuttle maps to transferType 1 and special to 2. setCheckBox keeps both from being
        // checked at once, and with neither checked the field is left out.
        if (binding.visitsorderCbShuttle.isChecked()) {
            map.put("transferType", "1");
        } else if (binding.visitsorderCbSpecial.isChecked()) {
            map.put("transferType", "2");
        }
        // The loading dialog is dismissed in both the success and error callbacks.
        mDialog.show();
        Map<String, File> images = new HashMap<>();

        OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
        okHttpFile.loadPost("pzOrder", map, images, "files", new OkHttpFile.UploadListener() {
            @Override
            public void onSuccess(String t) {
                mDialog.dismiss();
                final OrderCreat mEntity = new Gson().fromJson(t, OrderCreat.class);
                if (mEntity.getCode() == Constants.CODE_OK) {
                    Intent mIntent;
                    // At-hospital payment goes straight to the success screen with the order's
                    // serial number. Online payment opens the payment screen with the order id and
                    // ordertype 3. Both get serviceType.
                    if (payType == 2) {
                        mIntent = new Intent(CreatPZOrderActivity.this, PzAppointmentSuccessActivity.class);
                        mIntent.putExtra("serialNo", mEntity.getObject().getSerialNo());
                    } else {
                        mIntent = new Intent(CreatPZOrderActivity.this, PaymentOnlineActivity.class);
                        mIntent.putExtra("orderId", mEntity.getObject().getId() + "");
                        mIntent.putExtra("ordertype", 3);
                    }
                    mIntent.putExtra("serviceType", serviceType);
                    startActivity(mIntent);
                    // setResult(RESULT_OK) before finish reports the created order to whichever
                    // activity started this one for a result.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Server-side failures show the returned message. The toast is posted through
                    // runOnUiThread so it is shown on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(mEntity.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Transport failures show a fixed message and leave the form as filled, so the
                // user can submit again.
                mDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
                    }
                });
            }
        }, "2");
    }

    /**
     * Keeps the shuttle (2) and special (3) options mutually exclusive. The tapped one toggles and
     * the other is cleared, so both may end up unchecked but never both checked.
     */
    private void setCheckBox(int index) {
        switch (index) {
            case 2:
                binding.visitsorderCbShuttle.setChecked(binding.visitsorderCbShuttle.isChecked() ? false : true);
                binding.visitsorderCbSpecial.setChecked(false);
                break;

            case 3:
                binding.visitsorderCbShuttle.setChecked(false);
                binding.visitsorderCbSpecial.setChecked(binding.visitsorderCbSpecial.isChecked() ? false : true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the time picker first if it is open, and leaves the screen only otherwise.
        if (timeSelector.isShowing()) {
            timeSelector.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The total is pzFee, plus insuranceFee when insured, plus normalTransferFee for shuttle or
     * else specialTransferFee for special, minus firstOrderPrice on a first order. Shuttle is
     * tested before special. For example, a first order that is insured with special transfer
     * gives 200 + 10 + 50 − 30 = 230.
     */
    private void setCount() {
        if (mData == null) {
            return;
        }
        if (mData.isFirstOrder()) {
            if (binding.visitsorderCbInsurance.isChecked()) {
                if (binding.visitsorderCbShuttle.isChecked()) {
                    // The arithmetic runs left to right before "元" is appended, so the sum is
                    // computed as a number and only then turned into text.
                    binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getInsuranceFee() + mData.getNormalTransferFee() - mData.getFirstOrderPrice() + "元");
                } else {
                    if (binding.visitsorderCbSpecial.isChecked()) {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getInsuranceFee() + mData.getSpecialTransferFee() - mData.getFirstOrderPrice() + "元");
                    } else {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getInsuranceFee() - mData.getFirstOrderPrice() + "元");
                    }
                }
            } else {
                if (binding.visitsorderCbShuttle.isChecked()) {
                    binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getNormalTransferFee() - mData.getFirstOrderPrice() + "元");
                } else {
                    if (binding.visitsorderCbSpecial.isChecked()) {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getSpecialTransferFee() - mData.getFirstOrderPrice() + "元");
                    } else {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() - mData.getFirstOrderPrice() + "元");
                    }
                }
            }
        } else {
            if (binding.visitsorderCbInsurance.isChecked()) {
                if (binding.visitsorderCbShuttle.isChecked()) {
                    binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getInsuranceFee() + mData.getNormalTransferFee() + "元");
                } else {
                    if (binding.visitsorderCbSpecial.isChecked()) {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getInsuranceFee() + mData.getSpecialTransferFee() + "元");
                    } else {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getInsuranceFee() + "元");
                    }
                }
            } else {
                if (binding.visitsorderCbShuttle.isChecked()) {
                    binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getNormalTransferFee() + "元");
                } else {
                    if (binding.visitsorderCbSpecial.isChecked()) {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + mData.getSpecialTransferFee() + "元");
                    } else {
                        binding.visitsorderTvCountvalue.setText(mData.getPzFee() + "元");
                    }
                }
            }
        }
    }

    /**
     * Fetches the page data for the given service type. On success it stores the whole response in
     * mEntity and its object in mData, binds it to the layout, and fills defaults through
     * bindData. On error only the dialog is dismissed, so mEntity and mData stay null and price
     * updates, rule links and the patient popup all do nothing.
     */
    private void getData(int type) {
        mDialog.show();
        String url = "pzOrder/getCreatePageData?serviceType=" + type;
        mHttpUtils.loadGetByHeader(url, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String t) {
                mDialog.dismiss();
                mEntity = new GsonBuilder().create().fromJson(t, PzOrderEntity.class);
                binding.setPz(mEntity.getObject());
                mData = mEntity.getObject();
                bindData(mEntity.getObject());
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                mDialog.dismiss();
            }
        }, "2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CHOOSE_HOSPITAL:
                    Hospital selectedHospital = (Hospital) data.getSerializableExtra("hospital");
                    binding.visitsorderTvHospital.setText(selectedHospital.getName());
                    hosptialId = selectedHospital.getId();
                    break;

                case 666:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Lists the loaded patients in a bottom popup, with the same window dimming as the pay-type
     * popup. Tapping a row selects that patient. Does nothing before the page data has loaded.
     */
    private void showPatientPop() {
        if (mEntity == null) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_show_pop, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.listview);
        listView.setAdapter(new PersonListAdapter(this, mEntity.getObject().getPatients()));
        final PopupWindow pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // With fewer than five patients, or none, the add button opens AddPatientNewActivity with
        // the current count as "size". The new patient comes back through onEvent, not as an
        // activity result. With five or more, the button stays visible but gets no click listener.
        if (mEntity.getObject().getPatients() == null || mEntity.getObject().getPatients().size() < 5) {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreatPZOrderActivity.this, AddPatientNewActivity.class);
                    intent.putExtra("title", "title_patient");
                    if (mEntity.getObject().getPatients() == null) {
                        intent.putExtra("size", 0);
                    } else {
                        intent.putExtra("size", mEntity.getObject().getPatients().size());
                    }
                    startActivity(intent);
                    pop.dismiss();
                }
            });
        } else {
            dialogView.findViewById(R.id.tv_add_patient).setVisibility(View.VISIBLE);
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
                // position indexes the same list that was given to the adapter, so the tapped row
                // maps to its patient.
                mPatient = mEntity.getObject().getPatients().get(position);
                binding.visitsorderTvChoosepatient.setText(mPatient.getName());
                pop.dismiss();
            }
        });
    }

    /**
     * The full response and its object from getData. Both are null until the first successful
     * load.
     */
    PzOrderEntity mEntity;
    private PzOrderEntity.ObjectBean mData;


    /**
     * EventBus callback for a newly added patient. The patient is selected and inserted at the
     * front of the list the popup shows, so it appears first next time. It expects the page data
     * to be loaded with a non-null patient list, because it prepends to that list directly.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        mEntity.getObject().getPatients().add(0, mPatient);
        binding.visitsorderTvChoosepatient.setText(mPatient.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
