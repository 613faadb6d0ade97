/*
 * Collects a patient, ID card number, hospital, department, visit hour, optional doctor and
 * remarks, checks them, and posts them to order/createPjOrder. Patient, hospital and department
 * come back from other screens through onActivityResult under request codes 1, 2 and 3. Picking a
 * patient also fetches that patient's order history, which may prefill hospital and department.
 * The visit hour comes from a TimePickerView built in init. Each network call shows the shared
 * progressDialog and its callback dismisses it; a successful order opens MyOrderActivity and
 * finishes this screen.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.personal.MyOrderActivity;
import com.pj.myregistermain.bean.DepartmentType;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrderReporse;
import com.pj.myregistermain.bean.reporse.PatientHistoryOrderReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.IdcardUtils;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 普通挂号
 */
public class NomalRegisterYeActivity extends FragmentActivity implements View.OnClickListener {

    private HttpUtils httpUtils;
    private TextView hospital_name, name, outpatient_tv, depart_name, agreement, submit_ok;
    private EditText idcard, doctor, remarks;
    private ImageView pc1, pc2, pc3, pc5, is_essential, p1;
    private LinearLayout phone1;
    /**
     * Snapshots of the input views. The submit branch of onClick reads them again each time, so
     * older values never reach the request.
     */
    private String datestr, remarkStr, doctorStr, idcardstr;
    private TimePickerView pvTime;
    private TextView textview_date;
    /**
     * Shared by both requests. The dialog is shown with cancelable false, so only Asytask or
     * Asytask2 closes it, on success or on error.
     */
    private ProgressDialog progressDialog;
    private Patient patient;
    /**
     * Set either from the hospital picker (request code 2) or by Asytask2 from history.
     * Departments can only be chosen once this is non-null.
     */
    private Hospital hospital;
    private DepartmentType departmentType;
    /**
     * The adjustment flag sent as isAgreeAdjustment. onClick only turns it on when the doctor
     * field differs from the special-expert text.
     */
    private boolean is_essentials = false;
    private Order order;
    /**
     * Rules-agreement checkbox state. It starts true, matching a checked box, and submit is
     * refused while it is false.
     */
    private boolean p = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findview must run before setlistenner, which calls setOnClickListener on every view
        // findview looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_scalper);

        findview();
        init();
        setlistenner();
    }

    private void init() {
        httpUtils = new HttpUtils(getApplicationContext());

        pvTime = new TimePickerView(this, TimePickerView.Type.Hour);
        Calendar calendar = Calendar.getInstance();
        // The picker offers years from the current year through twelve years later. For example,
        // 2030 allows 2030 to 2042.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 12);

        String dateStr;
        // The default picker time is offset by 1.0 hour when the current minute is below 30,
        // otherwise by 2.0. At 10:20 the offset is one hour, at 10:45 it is two.
        if (new Date().getMinutes() < 30) {
            dateStr = DateTools.getDateByAddFltHour(1.0F);
        } else {

            dateStr = DateTools.getDateByAddFltHour(2.0F);
        }

        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The DateTools string is parsed as "yyyy-MM-dd HH:mm:ss". If parsing throws, the
            // trace is printed and the picker keeps its own initial time.
            pvTime.setTime(simpledateformat.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A pick is accepted unless compare_date(now, chosen) returns 1. In that case the
                // toast reports a time before now and the picker is shown again.
                if (DateTools.compare_date(new Date(), date) != 1) {
                    // Minutes are forced to ":00", so 14:37 on a day shows as "... 14:00". The
                    // submit step parses this text back with "yyyy-MM-dd HH:mm".
                    textview_date.setText(DateTools.getFormatDateTime(date, "yyyy-MM-dd HH") + ":00");
                    pvTime.dismiss();
                } else {
                    ToastUtils.showLong(getApplicationContext(), "挂号时间应在当前时间之后！");
                    pvTime.show();
                }
            }
        });

    }

    private void findview() {
        pc1 = (ImageView) findViewById(R.id.pc1);
        name = (TextView) findViewById(R.id.name);
        idcard = (EditText) findViewById(R.id.idcard);
        submit_ok = (TextView) findViewById(R.id.submit_ok);
        pc2 = (ImageView) findViewById(R.id.pc2);// 选择医院
        pc3 = (ImageView) findViewById(R.id.pc3);// 选择科室
        pc5 = (ImageView) findViewById(R.id.pc5);
        hospital_name = (TextView) findViewById(R.id.hospital_name);
        outpatient_tv = (TextView) findViewById(R.id.outpatient_tv);
        textview_date = (TextView) findViewById(R.id.textview_date);
        depart_name = (TextView) findViewById(R.id.depart_name);
        remarks = (EditText) findViewById(R.id.remarks);
        phone1 = (LinearLayout) findViewById(R.id.phone1);
        doctor = (EditText) findViewById(R.id.doctor);
        is_essential = (ImageView) findViewById(R.id.is_essential);
        agreement = (TextView) findViewById(R.id.agreement);
        p1 = (ImageView) findViewById(R.id.p1);
    }

    private void setlistenner() {
        pc1.setOnClickListener(this);
        submit_ok.setOnClickListener(this);
        pc2.setOnClickListener(this);
        pc3.setOnClickListener(this);
        pc5.setOnClickListener(this);
        phone1.setOnClickListener(this);
        is_essential.setOnClickListener(this);
        agreement.setOnClickListener(this);
        p1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.is_essential:// 是否同意调整
                // Turning the flag on requires a doctor entry other than the special-expert text.
                // Turning it off is always allowed.
                if (!is_essentials) {
                    doctorStr = doctor.getText().toString().trim();
                    if ("特需专家".equals(doctorStr)) {
                        ToastUtils.showLong(getApplicationContext(), "请先填写您指定的医生！");
                        return;
                    }
                    is_essential.setImageResource(R.mipmap.rememberok);
                    is_essentials = true;
                } else {
                    is_essential.setImageResource(R.mipmap.rememberno);
                    is_essentials = false;

                }
                break;
            case R.id.p1:// 是否同意挂号预约规则
                // The image and p are switched together, so the icon always matches the state that
                // submit checks.
                if (p) {
                    p1.setImageResource(R.mipmap.picture_unchecked);
                } else {
                    p1.setImageResource(R.mipmap.picture_checked);
                }
                p = !p;
                break;
            case R.id.agreement:
                Intent intent3 = new Intent(NomalRegisterYeActivity.this, AgreementActivity.class);
                intent3.putExtra("from", 2);
                startActivity(intent3);
                break;
            case R.id.submit_ok:
                // Checks run in a fixed order and stop at the first failure with its own toast:
                // agreement, patient, ID card empty, ID card format, time, hospital, department,
                // remark length.
                if (!p) {//是否同意挂号
                    ToastUtils.showLong(getApplicationContext(), "请阅读并同意“品简挂号预约规则”");
                    return;
                }
                // 提交
                idcardstr = idcard.getText().toString().trim();
                datestr = textview_date.getText().toString().trim();
                remarkStr = remarks.getText().toString().trim();
                doctorStr = doctor.getText().toString().trim();
                if (patient == null) {
                    ToastUtils.showLong(getApplicationContext(), "请选择就诊人！");
                    return;
                }
                if (TextUtils.isEmpty(idcardstr)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入身份证号码！");
                    return;
                }
                if (!IdcardUtils.validateCard(idcardstr)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入正确的身份证号码！");
                    return;
                }
                if (TextUtils.isEmpty(datestr)) {
                    ToastUtils.showLong(getApplicationContext(), "请选择挂号时间！");
                    return;
                }
                if (hospital == null) {
                    ToastUtils.showLong(getApplicationContext(), "请选择医院！");
                    return;
                }
                if (departmentType == null) {
                    ToastUtils.showLong(getApplicationContext(), "请选择科室！");
                    return;
                }
                // Length counts Java chars after trimming. Exactly 50 characters passes, 51 is
                // rejected.
                if (remarkStr.length() > 50) {
                    ToastUtils.showLong(getApplicationContext(), "备注字数不得大于50！");
                    return;
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                try {
                    // On a ParseException the trace is printed and date stays null before the
                    // next-day comparison.
                    date = sdf.parse(datestr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Date tom = DateTools.getDateAdd(new Date(), 1);
                // The reference time comes from DateTools.getDateAdd(now, 1). A return of 1 from
                // compare_date(reference, chosen) refuses the order with the next-day message.
                if (DateTools.compare_date(tom, date) == 1) {
                    ToastUtils.showLong(getApplicationContext(), "品简特需号的挂号时间必须从次日开始！");
                    return;
                }

                Map<String, String> map = new HashMap<String, String>();
                // Ids are turned into strings by concatenating with "". visitDate is sent exactly
                // as displayed, e.g. "2030-05-01 14:00".
                map.put("patientId", "" + patient.getId());
                map.put("name", patient.getName());
                map.put("idcard", idcardstr);
                map.put("hospitalId", "" + hospital.getId());
                map.put("departmentId", "" + departmentType.getId());
                map.put("visitDate", datestr);// 挂号时间
                try {
                    // The UTF-8 bytes are re-read as ISO-8859-1, one char per byte. A Chinese
                    // character taking three UTF-8 bytes becomes three chars in the value.
                    map.put("patientComments", new String(remarkStr.getBytes("utf-8"), "ISO-8859-1"));
                    // doctor and isAgreeAdjustment are only added when the doctor text differs
                    // from the special-expert text; otherwise neither key is sent. If the
                    // re-encoding throws, the keys not yet put are left out and the request is
                    // still sent.
                    if (!"特需专家".equals(doctorStr)) {
                        map.put("doctor", new String(doctorStr.getBytes("utf-8"), "ISO-8859-1"));// 医生
                        map.put("isAgreeAdjustment", "" + is_essentials);// 是否同意调整
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String path = "order/createPjOrder";
                // The dialog is indeterminate and not cancelable; Asytask dismisses it.
                progressDialog = ProgressDialog.show(this, "", "", true, false);
                httpUtils.loadPostByHeader(path, map, new Asytask());
                break;
            case R.id.pc1:// 选择就诊人
                Intent intent = new Intent(NomalRegisterYeActivity.this, PatientActivity.class);
                intent.putExtra("from", 1);
                // Request codes 1, 2 and 3 tie each picker to its branch in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.pc5:// 选择挂号时间
                pvTime.show();
                break;
            case R.id.pc2:
                // 选择哪个医院
                Intent intent1 = new Intent(NomalRegisterYeActivity.this, ChoseHospitalActivity.class);
                intent1.putExtra("from", 1);
                startActivityForResult(intent1, 2);
                break;
            case R.id.pc3:// 选择哪个科室
                // Departments need a chosen hospital, because the whole Hospital object is passed
                // to ChoseDepartmentActivity as a Serializable extra.
                if (hospital == null) {
                    ToastUtils.showLong(getApplicationContext(), "请先选择医院！");
                    return;
                }
                Intent intent2 = new Intent(NomalRegisterYeActivity.this, ChoseDepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("hospital", hospital);
                intent2.putExtras(bundle);
                startActivityForResult(intent2, 3);
                break;
            case R.id.phone1:
                CallPhone.call(NomalRegisterYeActivity.this, "");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when a picker returns without data, leaves every current selection
        // unchanged.
        if (data != null) {
            if (requestCode == 1) {
                patient = (Patient) data.getSerializableExtra("patient");
                if (patient != null) {
                    if (!TextUtils.isEmpty(patient.getName())) {
                        name.setText(patient.getName());
                    }

                    if (!TextUtils.isEmpty(patient.getIdcard())) {
                        idcard.setText(patient.getIdcard());
                    }
                    // A non-null modify date locks the ID card field against editing.
                    if (patient.getIdcardModifyDate() != null) {
                        idcard.setEnabled(false);
                    }
                    // The history lookup runs right after each patient selection. Its callback,
                    // Asytask2, may replace the hospital and department picked so far.
                    progressDialog = ProgressDialog.show(this, "", "", true, false);
                    String path = "order/patientHistoryOrder?patientId=" + patient.getId();
                    httpUtils.loadGetByHeader(path, new Asytask2());

                }
            } else if (requestCode == 2) {
                // The result replaces hospital even when null. Submit then asks for a hospital
                // again, and the department picker stays blocked.
                hospital = (Hospital) data.getSerializableExtra("hospital");
                if (hospital != null) {
                    if (!TextUtils.isEmpty(hospital.getName())) {
                        hospital_name.setText(hospital.getName());
                    }
                }
            } else if (requestCode == 3) {
                departmentType = (DepartmentType) data.getSerializableExtra("departmentType");
                if (departmentType != null) {
                    if (!TextUtils.isEmpty(departmentType.getName())) {
                        depart_name.setText(departmentType.getName());
                    }
                }
            }
        }
    }

    /**
     * Callback for the create-order POST. It decides success from the code field of a generic
     * parse before parsing the typed order.
     */
    private class Asytask implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ss", s);
            progressDialog.dismiss();
            // The body is parsed twice. The first loose parse reads only code and msg; the second
            // uses a date-aware Gson so dates in "yyyy-MM-dd HH:mm:ss" map into the Order.
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            // Only the string "0" counts as success. Any other code shows the server msg, or a
            // generic failure text when msg is empty.
            if ("0".equals(objectReporse.getCode())) {
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create();
                OrderReporse orderReporse = gson.fromJson(s, OrderReporse.class);
                order = orderReporse.getObject();
                ToastUtils.showLong(getApplicationContext(), "订单提交成功！");
                Intent intent = new Intent(NomalRegisterYeActivity.this,
                        MyOrderActivity.class);
                startActivity(intent);
                // Finishing removes this form, so going back from the order list does not return
                // to the filled-in screen.
                finish();
            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "订单创建失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                }
            }

            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // Network failures only close the dialog and toast. Every field stays filled, so the
            // user can submit again.
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(), "订单创建失败，请稍后再试");
        }
    }

    /**
     * Callback for the patient history GET started from onActivityResult. A successful reply with
     * a previous order prefills hospital and department.
     */
    private class Asytask2 implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ss", s);
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            // Same success rule as Asytask: code "0". Otherwise msg is shown, or a generic
            // load-failure text.
            if ("0".equals(objectReporse.getCode())) {
                PatientHistoryOrderReporse patientHistoryOrder = new Gson().fromJson(s, PatientHistoryOrderReporse.class);
                // New objects are made here, carrying only the name and id taken from the history
                // response. Without a previous order the earlier selections are kept.
                if (patientHistoryOrder != null && patientHistoryOrder.getObject() != null) {
                    hospital = new Hospital();
                    departmentType = new DepartmentType();
                    hospital.setName(patientHistoryOrder.getObject().getHospitalName());
                    hospital.setId(patientHistoryOrder.getObject().getHospitalId());
                    departmentType.setName(patientHistoryOrder.getObject().getDepartmentName());
                    departmentType.setId(patientHistoryOrder.getObject().getDepartmentId());
                    // The labels are updated together with the fields, so the screen shows what
                    // submit will send.
                    hospital_name.setText(patientHistoryOrder.getObject().getHospitalName());
                    depart_name.setText(patientHistoryOrder.getObject().getDepartmentName());
                }
            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                }
            }

            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // On error the earlier hospital and department selections stay as they were.
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试");
        }
    }
}
