/*
 * Form for creating a patient record or, when started with "from" set to 1, editing one passed in
 * the intent. init builds a sex picker and a birthday picker that write straight into their
 * TextViews, and in edit mode fills the form from the given Patient. On submit the fields are
 * validated, copied into a Patient (the passed one when editing), serialized with Gson into a
 * JSONObject and sent to ADD_PATIENT, either as a new record handled by this activity's own
 * callback or to ADD_PATIENT plus the id, handled by the inner Update callback. Both callbacks
 * update the patient list held by MyApplication, set result 0 and finish, and both share the
 * progress dialog and the list position stored here.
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
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.reporse.PatientReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：添加就诊人
 */

public class AddPatientActivity extends FragmentActivity implements View.OnClickListener, StringAsyncTask {
    private ImageView sexpc;
    private TextView sextv;
    private ImageView timepc;
    private TextView timetv;
    private OptionsPickerView pvOptions;
    /**
     * Picker labels whose index equals the sex code used elsewhere: 0 男, 1 女, 2 保密.
     */
    private ArrayList<String> options2Items = new ArrayList<String>();
    private TimePickerView pvTime;
    private boolean isdefaute = false;
    private EditText name;
    private EditText phone;
    private EditText idcard;
    private String namestr;
    private String btrstr;
    private String phonestr;
    private int sexstr;
    private String idcardstr;
    private TextView submit;
    private HttpUtils httpUtils;
    private ProgressDialog progressDialog;
    private TextView doctor_advice_tx;
    /**
     * 1 selects edit mode; any other value, including the default 0 when the extra is absent,
     * means add.
     */
    private int from = 0;
    /**
     * Patient being edited; when non-null, submit modifies this same object so its id and other
     * fields carry into the request.
     */
    private Patient updatepatient;
    /**
     * Index in the application's patient list that Update replaces on success; defaults to -1 when
     * the extra is absent.
     */
    private int postion;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_patient);
        findview();
        init();
        setlistenner();
    }

    private void init() {
        httpUtils = new HttpUtils(getApplicationContext());
        // Today's date is the initial birthday text until the picker or edit-mode data replaces
        // it.
        timetv.setText(DateTools.getFormatDate(new Date()));
        pvOptions = new OptionsPickerView(this);
        options2Items.add("男");
        options2Items.add("女");
        options2Items.add("保密");
        pvOptions.setPicker(options2Items);
        pvOptions.setTitle("选择性别");
        pvOptions.setCyclic(false);
        // Opens the picker on index 1 ("女") rather than the first entry.
        pvOptions.setSelectOptions(1);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index into options2Items, so only the label is shown here and it
                // is mapped back to a code on submit.
                String tx = options2Items.get(options1);
                sextv.setText(tx);
                pvOptions.dismiss();
            }
        });
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Limits selectable years to the last 120: if the current year is Y, years Y-120 through Y
        // can be picked.
        pvTime.setRange(calendar.get(calendar.YEAR) - 120, calendar.get(calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                timetv.setText(DateTools.getFormatDate(date));
                pvTime.dismiss();
            }
        });
        from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            doctor_advice_tx.setText("修改就诊人信息");
            postion = getIntent().getIntExtra("position", -1);
            updatepatient = (Patient) getIntent().getSerializableExtra("patient");
            if (updatepatient != null) {
                if (!TextUtils.isEmpty(updatepatient.getName())) {
                    name.setText(updatepatient.getName());
                }
                // Codes 0, 1 and 2 match the picker labels; any other code leaves the sex text as
                // it was.
                switch (updatepatient.getSex()) {
                    case 0:
                        sextv.setText("男");
                        break;
                    case 1:
                        sextv.setText("女");
                        break;
                    case 2:
                        sextv.setText("保密");
                        break;
                }

                if(updatepatient.getBirthday() != null) {
                    // The pattern ends in a space, so a stored birthday such as "yyyy-MM-dd
                    // 00:00:00" parses from its date part and the rest is ignored; the formatted
                    // text keeps a trailing space that submit removes with trim.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
                    Date date = null;
                    try {
                        date = sdf.parse(updatepatient.getBirthday());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    timetv.setText(sdf.format(date));
                }

                if (!TextUtils.isEmpty(updatepatient.getIdcard())) {
                    idcard.setText(updatepatient.getIdcard());
                }
                if (!TextUtils.isEmpty(updatepatient.getMobile())) {
                    phone.setText(updatepatient.getMobile());
                }
            }
        }
    }

    private void setlistenner() {
        sexpc.setOnClickListener(this);
        timepc.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    private void findview() {
        sexpc = (ImageView) findViewById(R.id.sexpc);
        sextv = (TextView) findViewById(R.id.sextv);
        timepc = (ImageView) findViewById(R.id.timepc);
        timetv = (TextView) findViewById(R.id.timetv);
        submit = (TextView) findViewById(R.id.submit);
        name = (EditText) findViewById(R.id.name);
        idcard = (EditText) findViewById(R.id.idcard);
        phone = (EditText) findViewById(R.id.phone);
        doctor_advice_tx = (TextView) findViewById(R.id.doctor_advice_tx);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sexpc:
                pvOptions.show();
                break;
            case R.id.timepc:
                pvTime.show();
                break;
            case R.id.submit:
                namestr = name.getText().toString().trim();
                btrstr = timetv.getText().toString().trim();
                idcardstr = idcard.getText().toString().trim();
                phonestr = phone.getText().toString().trim();

                // Parsed before validation; if the text does not match the pattern, date stays
                // null while btrstr keeps the text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdf.parse(btrstr);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(namestr)) {
                    ToastUtils.showLong(getApplicationContext(), "姓名不能为空！");
                    break;
                }
                if (TextUtils.isEmpty(btrstr)) {
                    ToastUtils.showLong(getApplicationContext(), "生日不能为空！");
                    break;
                }

                // A comparison result of 1 against the current time is rejected as a birthday that
                // is not before today.
                if(DateTools.compare_date(date,new Date()) == 1)
                {
                    ToastUtils.showLong(getApplicationContext(), "生日必须在今天之前！");
                    break;
                }

                // A sex label equal to "请选择" counts as no selection.
                if ("请选择".equals(sextv.getText().toString().trim())) {
                    ToastUtils.showLong(getApplicationContext(), "请选择性别！");
                    break;
                }
                if (TextUtils.isEmpty(phonestr)) {
                    ToastUtils.showLong(getApplicationContext(), "电话号码不能为空！");
                    break;
                }
                // The ID card number is sent as typed, with no check; only the phone goes through
                // CheckPhone.
                if (!CheckPhone.isMobile(phonestr)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入正确的电话号码！");
                    break;
                }
                // Shown before the Patient is built so both callbacks can always dismiss it.
                progressDialog = ProgressDialog.show(AddPatientActivity.this, "", "", true, false);
                Patient patient;
                if(updatepatient != null)
                {
                    patient = updatepatient;
                }
                else
                {
                    patient= new Patient();
                }
                patient.setName(namestr);
                // The time part is appended so the value matches the "yyyy-MM-dd HH:mm:ss" form
                // used when parsing responses.
                patient.setBirthday(btrstr + " 00:00:00");
                // Reverses the label-to-code mapping; an unrecognized label leaves the sex already
                // set on the Patient.
                switch (sextv.getText().toString().trim()) {
                    case "男":
                        patient.setSex(0);
                        break;
                    case "女":
                        patient.setSex(1);
                        break;
                    case "保密":
                        patient.setSex(2);
                        break;
                }
                patient.setMobile(phonestr);
                patient.setIdcard(idcardstr);

                JSONObject jsonObject = null;
                // Gson serializes the Patient and the string is re-parsed into a JSONObject; on a
                // JSONException the JSONObject stays null and is still passed on.
                String json = new Gson().toJson(patient);
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println(jsonObject);

                // The branch fixes both the URL and the callback: adds go to ADD_PATIENT with this
                // activity, edits go to ADD_PATIENT plus the patient id with Update.
                if (from != 1) {
                    String url = Constants.ADD_PATIENT;
                    httpUtils.loadJsonByHeader(url, jsonObject, this);
                } else {
                    String url = Constants.ADD_PATIENT + "/" + updatepatient.getId();
                    httpUtils.loadJsonByPut(url, jsonObject, new Update());
                }
                break;
        }
    }

    @Override
    public Object onPostExecut(String s) {
        LogUtil.i("add", s);
        // The date format must match the server's birthday string for PatientReporse to parse.
        PatientReporse patientReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, PatientReporse.class);
        if ("0".equals(patientReporse.getCode())) {
            progressDialog.dismiss();
            MyApplication myApplication = (MyApplication) getApplication();
            List<Patient> patients = myApplication.getPatients();
            // A new patient is inserted at the front of the shared list and the list is stored
            // back on the application.
            patients.add(0, patientReporse.getObject());
            myApplication.setPatients(patients);
            ToastUtils.showLong(getApplicationContext(), "就诊人添加成功！");
            Intent intent = new Intent(this, PatientActivity.class);
            // Result code 0 signals the calling screen that the list changed.
            setResult(0, intent);
            finish();
        } else {
            progressDialog.dismiss();
            if (TextUtils.isEmpty(patientReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "添加就诊人失败，请稍后再试！");
            } else {
                ToastUtils.showLong(getApplicationContext(), patientReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "添加就诊人失败，请稍后再试！");
    }

    /**
     * Separate callback for the edit request, so an edit response replaces an entry instead of
     * inserting one; it uses the outer activity's dialog, position and lifecycle.
     */
    private class Update implements StringAsyncTask {

        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("sss", s);
            PatientReporse patientReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, PatientReporse.class);
            if ("0".equals(patientReporse.getCode())) {
                progressDialog.dismiss();
                MyApplication myApplication = (MyApplication) getApplication();
                List<Patient> patients = myApplication.getPatients();
                // Overwrites the entry at the position the caller supplied, keeping the list order
                // unchanged.
                patients.set(postion, patientReporse.getObject());
                myApplication.setPatients(patients);
                ToastUtils.showLong(getApplicationContext(), "修改就诊人信息成功！");
                Intent intent = new Intent(AddPatientActivity.this, PatientActivity.class);
                setResult(0, intent);
                finish();
            } else {
                progressDialog.dismiss();
                if (TextUtils.isEmpty(patientReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "修改就诊人失败，请稍后再试！");
                } else {
                    ToastUtils.showLong(getApplicationContext(), patientReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // As with adding, a network error only dismisses the dialog and keeps the form filled
            // for another attempt.
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(), "修改就诊人失败，请稍后再试！");
        }
    }
}
