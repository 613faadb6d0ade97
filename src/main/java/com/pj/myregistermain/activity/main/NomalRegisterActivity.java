/*
 * Collects the details of a registration order and submits it to the server. The patient, hospital
 * and department come back from chooser screens through onActivityResult. The level and the visit
 * hour come from two picker dialogs, and the id card, fee, remarks and doctor are typed in. When
 * the screen is created it fetches the minimum fee. Choosing a patient fetches that patient's
 * history, which can prefill the hospital and department. On submit the fields are checked in a
 * fixed order, posted as a string map, and a successful response opens the payment screen with the
 * created order and closes this one. The three callback classes share the progressDialog field,
 * and each first reads only the response code and message before parsing the full typed body.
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.bean.DepartmentType;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrderReporse;
import com.pj.myregistermain.bean.reporse.PatientHistoryOrderReporse;
import com.pj.myregistermain.bean.reporse.SysParameterReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.IdcardUtils;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One onClick switch keyed by view id serves every clickable view. Form state is kept in fields
 * filled by the pickers, the chooser results and the network callbacks, and those fields are read
 * again at submit time.
 */
public class NomalRegisterActivity extends FragmentActivity implements View.OnClickListener {


    private ImageView pc1, pc2, pc3, pc4, pc5, is_essential;
    private TextView name, hospital_name, outpatient_tv, agreement, submit_ok, depart_name;
    private EditText idcard, cost;
    private LinearLayout phone1;
    private TextView textview_date;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    private EditText remarks, doctor;
    /**
     * These hold trimmed copies of the input fields, taken when submit is pressed; doctorStr is
     * also refreshed when the adjustment toggle is tapped.
     */
    private String datestr, idcardstr, costStr, remarkStr, doctorStr;
    private int outpatientType = 0; //0普通，1专家
    /**
     * Set either from a chooser result or from the patient history response, whichever arrived
     * last; submit refuses to run while either is null.
     */
    private DepartmentType departmentType;
    private Hospital hospital;
    private Patient patient;
    private Order order;
    private ProgressDialog progressDialog;
    private HttpUtils httpUtils;
    /**
     * Sent as isAgreeAdjustment only when a named doctor is entered. It is reset to false on every
     * level choice.
     */
    private boolean is_essentials = false;
    /**
     * Stays 0 until Asytask1 parses the server value, and stays 0 if that request fails or the
     * value is not an integer, in which case the submit check only rejects fees below zero.
     */
    private int lowPriceInt;//普通挂号最低费用
    private String lowPrice;//普通挂号最低费用

    /**
     * Index in this list is what the options picker reports; the chosen text, not the index,
     * decides the level.
     */
    private ArrayList<String> options2Items = new ArrayList<>();
    /**
     * True means the agreement is accepted. It starts true, so the box begins ticked and the p1
     * image toggles it.
     */
    private boolean p = true;
    private ImageView p1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_patient);

        // findview must run first because init and setlistenner use the view fields it assigns.
        findview();
        init();
        setlistenner();
    }

    private void init() {
        httpUtils = new HttpUtils(getApplicationContext());
        // Non-cancelable dialog that stays up until Asytask1 dismisses it on success or error.
        progressDialog = ProgressDialog.show(this, "", "", true,
                false);
        String path = "common/sysParameter?name=outpatient_normal_min";
        httpUtils.loadGetByHeader(path, new Asytask1());

        // The doctor field stays locked until the second level is chosen in the picker.
        doctor.setEnabled(false);
        //选项选择器
        pvOptions = new OptionsPickerView(this);
        options2Items.add("普通");
        options2Items.add("专家");

        pvOptions.setPicker(options2Items);//一级选择器
        pvOptions.setTitle("挂号级别");
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options2Items.get(options1);
                outpatient_tv.setText(tx);
                // Any level choice clears the adjustment consent, so consent given for one level
                // never carries over to the other.
                is_essential.setImageResource(R.mipmap.rememberno);
                is_essentials = false;
                // The first option sets type 0, fills the doctor field with its placeholder and
                // locks it and the toggle. The second sets type 1 and unlocks both, with a
                // placeholder that submit and the toggle treat as "no doctor named yet".
                switch (tx) {
                    case "普通": //普通
                        outpatientType = 0;
                        doctor.setText("普通医生");
                        doctor.setEnabled(false);
                        is_essential.setClickable(false);
                        break;
                    case "专家": //专家
                        outpatientType = 1;
                        doctor.setText("专家医生");
                        doctor.setEnabled(true);
                        is_essential.setClickable(true);
                        break;

                }
                pvOptions.dismiss();
            }
        });
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.Hour);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The year range runs from the current year to twelve years later.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 12);//要在setTime 之前才有效果哦

        //默认时间：不足半点加一小时，否则加两小时
        String dateStr = null;
        // Worked example: at minute 20 the offset is 1.0 hour, and at minute 45 it is 2.0 hours.
        if (new Date().getMinutes() < 30) {
            dateStr = DateTools.getDateByAddFltHour(1.0f);
        } else {
            dateStr = DateTools.getDateByAddFltHour(2.0f);
        }
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // If the string does not parse, the exception is only printed and setTime is skipped.
            simpledateformat.parse(dateStr);
            pvTime.setTime(simpledateformat.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //循环滚动
        pvTime.setCyclic(false);
        //是否能够hidden
        pvTime.setCancelable(true);
        //时间选择回调，所选时间不得早于当前时间
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Any compare result other than 1 accepts the pick. The shown text drops the
                // minutes, so a pick at hour 14 minute 37 is displayed with hour 14 and ":00".
                if (DateTools.compare_date(new Date(), date) != 1) {
                    textview_date.setText(DateTools.getFormatDateTime(date, "yyyy-MM-dd HH") + ":00");
                    pvTime.dismiss();
                    ToastUtils.showLong(getApplicationContext(), "您所选日期当天才会挂号！");
                } else {
                    ToastUtils.showLong(getApplicationContext(), "挂号时间应在当前时间之后！");
                    // On rejection the picker is shown again so the user can choose another time.
                    pvTime.show();
                }
            }


        });

        // The toggle starts unclickable and becomes clickable only when the second level is
        // picked.
        is_essential.setClickable(false);
    }

    /**
     * Binds the layout views to fields. It needs setContentView to have run, otherwise every
     * lookup returns null.
     */
    private void findview() {
        pc1 = (ImageView) findViewById(R.id.pc1);
        name = (TextView) findViewById(R.id.name);
        idcard = (EditText) findViewById(R.id.idcard);
        submit_ok = (TextView) findViewById(R.id.submit_ok);
        pc2 = (ImageView) findViewById(R.id.pc2);
        pc3 = (ImageView) findViewById(R.id.pc3);
        pc4 = (ImageView) findViewById(R.id.pc4);
        pc5 = (ImageView) findViewById(R.id.pc5);
        hospital_name = (TextView) findViewById(R.id.hospital_name);
        outpatient_tv = (TextView) findViewById(R.id.outpatient_tv);
        textview_date = (TextView) findViewById(R.id.textview_date);
        depart_name = (TextView) findViewById(R.id.depart_name);
        cost = (EditText) findViewById(R.id.cost);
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
        pc4.setOnClickListener(this);
        pc5.setOnClickListener(this);
        phone1.setOnClickListener(this);
        is_essential.setOnClickListener(this);
        agreement.setOnClickListener(this);
        p1.setOnClickListener(this);
        // Needed again because setOnClickListener on the line above makes a view clickable.
        is_essential.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.p1:
                if (p) {
                    p1.setImageResource(R.mipmap.picture_unchecked);
                } else {
                    p1.setImageResource(R.mipmap.picture_checked);
                }
                // Flips the agreement flag after swapping the image, so the image always shows the
                // new state.
                p = !p;
                break;
            case R.id.agreement:
                Intent intent3 = new Intent(this, AgreementActivity.class);
                // Passes 2 under the "from" extra to the agreement screen.
                intent3.putExtra("from", 2);
                startActivity(intent3);
                break;
            case R.id.is_essential:
                // Turning consent on requires the doctor field to hold something other than the
                // expert placeholder, while turning it off is always allowed.
                if (!is_essentials) {
                    doctorStr = doctor.getText().toString().trim();
                    if ("专家医生".equals(doctorStr)) {
                        ToastUtils.showLong(getApplicationContext(), "请先填写您指定的医生！");
                    } else {
                        is_essential.setImageResource(R.mipmap.rememberok);
                        is_essentials = true;
                    }


                } else {
                    //取消调价
                    is_essential.setImageResource(R.mipmap.rememberno);
                    is_essentials = false;
                }
                break;
            case R.id.pc4:
                pvOptions.show();
                break;
            case R.id.pc5:
                pvTime.show();
                break;
            case R.id.submit_ok:
                // Nothing is validated or sent unless the agreement flag is set.
                if (p) {
                    //协议同意
                    idcardstr = idcard.getText().toString().trim();
                    datestr = textview_date.getText().toString().trim();
                    costStr = cost.getText().toString().trim();
                    remarkStr = remarks.getText().toString().trim();
                    doctorStr = doctor.getText().toString().trim();
                    // Stays 0 when the fee text is empty or not an integer. Empty text is caught
                    // by its own check below, and non-integer text reaches the minimum-fee check
                    // as 0.
                    int costint = 0;
                    try {
                        costint = Integer.parseInt(costStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The checks run in this order and only the first failure is shown, so a
                    // missing patient is reported before a bad id card. The request is sent only
                    // when every check passes.
                    if (patient == null) {
                        ToastUtils.showLong(getApplicationContext(), "请选择就诊人！");
                    } else if (TextUtils.isEmpty(idcardstr)) {
                        ToastUtils.showLong(getApplicationContext(), "请输入身份证号码！");
                    } else if (!IdcardUtils.validateCard(idcardstr)) {
                        ToastUtils.showLong(getApplicationContext(), "请输入正确的身份证号码！");
                    } else if (TextUtils.isEmpty(datestr)) {
                        ToastUtils.showLong(getApplicationContext(), "请选择就诊时间！");
                    } else if (hospital == null) {
                        ToastUtils.showLong(getApplicationContext(), "请选择医院！");
                    } else if (departmentType == null) {
                        ToastUtils.showLong(getApplicationContext(), "请选择科室！");
                    } else if (TextUtils.isEmpty(costStr)) {
                        ToastUtils.showLong(getApplicationContext(), "请填写挂号费用！");
                    } else if (remarkStr.length() > 50) {
                        ToastUtils.showLong(getApplicationContext(), "备注字数不得大于50！");
                    } else if (costint < lowPriceInt) {
                        ToastUtils.showLong(getApplicationContext(), "挂号费用要大于" + lowPriceInt + "元!");
                    } else {
                        // All values are strings; numeric ids are turned into text by
                        // concatenating with "".
                        Map<String, String> map = new HashMap<>();
                        map.put("patientId", patient.getId() + "");
                        map.put("name", patient.getName());
                        map.put("idcard", idcardstr);
                        map.put("hospitalId", hospital.getId() + "");
                        map.put("departmentId", departmentType.getId() + "");
                        map.put("outpatientType", outpatientType + "");
                        map.put("amount", costStr);
                        map.put("visitDate", datestr);
                        SimpleDateFormat simpledateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            simpledateFormat.parse(datestr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Each UTF-8 byte of the remark becomes one char of the new string, so
                            // a receiver reading the value as ISO-8859-1 bytes gets the original
                            // UTF-8 bytes. The doctor name below is converted the same way.
                            map.put("patientComments", new String(remarkStr.getBytes("utf-8"), "ISO-8859-1"));
                            // After the first level is chosen the doctor field holds its
                            // placeholder, so the doctor and consent keys are left out and the
                            // server receives only the level.
                            if (!"普通医生".equals(doctorStr) && !"专家医生".equals(doctorStr)) {
                                map.put("doctor", new String(doctorStr.getBytes("utf-8"), "ISO-8859-1"));
                                map.put("isAgreeAdjustment", is_essentials + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println(map);
                        String path = "order";
                        // Replaces the shared dialog field, and Asytask dismisses this dialog when
                        // the post finishes or fails.
                        progressDialog = ProgressDialog.show(this, "", "", true, false);
                        httpUtils.loadPostByHeader(path, map, new Asytask());


                    }
                } else {
                    ToastUtils.showLong(getApplicationContext(), "请阅读并同意“安康挂号预约规则”");
                }
                break;
            case R.id.pc1://就诊人
                // Request codes 1, 2 and 3 tie the patient, hospital and department choosers to
                // the matching branches of onActivityResult.
                intent = new Intent(this, PatientActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.pc2://医院
                intent = new Intent(this, ChoseHospitalActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.pc3://科室
                // The department chooser receives the selected hospital, so a hospital must be
                // chosen first.
                if (hospital == null) {
                    ToastUtils.showLong(getApplicationContext(), "请先选择医院！");
                } else {
                    intent = new Intent(this, ChoseDepartmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hospital", hospital);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.phone1:
                CallPhone.call(this, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a chooser returns without data, every previous selection is kept.
        if (data != null) {
            if (requestCode == 1) {
                // A missing extra sets patient to null, which skips the rest of this branch and
                // later fails the patient check on submit.
                patient = (Patient) data.getSerializableExtra("patient");
                System.out.println(patient);
                if (patient != null) {
                    if (!TextUtils.isEmpty(patient.getName())) {
                        name.setText(patient.getName());
                    }
                    if (!TextUtils.isEmpty(patient.getIdcard())) {
                        idcard.setText(patient.getIdcard());
                    } else {
                        idcard.setText("");
                    }
                    // The id card field stays editable only while the patient has no id card
                    // modification date.
                    idcard.setEnabled(patient.getIdcardModifyDate() == null);

                    progressDialog = ProgressDialog.show(this, "", "", true,
                            false);
                    // The history response can overwrite a hospital and department chosen earlier,
                    // because it sets the same fields.
                    String path = "order/patientHistoryOrder?patientId=" + patient.getId();
                    httpUtils.loadGetByHeader(path, new Asytask2());
                }
            } else if (requestCode == 2) {
                hospital = (Hospital) data.getSerializableExtra("hospital");
                if (hospital != null && !TextUtils.isEmpty(hospital.getName())) {
                    hospital_name.setText(hospital.getName());
                }
            } else if (requestCode == 3) {
                departmentType = (DepartmentType) data.getSerializableExtra("departmentType");
                if (departmentType != null && !TextUtils.isEmpty(departmentType.getName())) {
                    depart_name.setText(departmentType.getName());
                }
            }
        }

    }

    /**
     * Handles the patient history response, prefilling the hospital and department from the
     * patient's last order.
     */
    private class Asytask2 implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ss", s);
            progressDialog.dismiss();
            // The body is parsed twice: first generically to read the code and message, then as
            // the typed history response when the code is "0".
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {
                PatientHistoryOrderReporse patientHistoryOrder=new Gson().fromJson(s, PatientHistoryOrderReporse.class);
                // Both objects are only replaced when the history holds a previous order;
                // otherwise the earlier selections are kept.
               if(patientHistoryOrder!=null && patientHistoryOrder.getObject()!=null
                       && !TextUtils.isEmpty(patientHistoryOrder.getObject().getHospitalName())){
                   // New objects carrying only name and id are built here, and submit reads just
                   // those ids.
                   hospital=new Hospital();
                   departmentType=new DepartmentType();
                   hospital.setName(patientHistoryOrder.getObject().getHospitalName());
                   hospital.setId(patientHistoryOrder.getObject().getHospitalId());
                   departmentType.setName(patientHistoryOrder.getObject().getDepartmentName());
                   departmentType.setId(patientHistoryOrder.getObject().getDepartmentId());
                   hospital_name.setText(patientHistoryOrder.getObject().getHospitalName());
                   depart_name.setText(patientHistoryOrder.getObject().getDepartmentName());

               }
            } else {
                // The server message is shown when present, otherwise a fixed fallback text.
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
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试");
        }
    }

    /**
     * Handles the minimum-fee parameter request made in init.
     */
    private class Asytask1 implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ss", s);
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {
                // The date format is set so date fields in the typed response can be parsed.
                SysParameterReporse sysParameterReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, SysParameterReporse.class);
                lowPrice = sysParameterReporse.getObject().getValue();
                try {
                    // If parsing fails the exception is only printed and lowPriceInt keeps its
                    // previous value, 0 on first load.
                    lowPriceInt = Integer.parseInt(lowPrice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (TextUtils.isEmpty(objectReporse.getMsg())) {
                    ToastUtils.showLong(getApplicationContext(), "获取在线数据失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(), "获取在线数据失败，请稍后再试");
        }
    }

    /**
     * Handles the order creation response from submit.
     */
    private class Asytask implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            LogUtil.e("ss", s);
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
            if ("0".equals(objectReporse.getCode())) {
                OrderReporse orderReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, OrderReporse.class);
                // The created order is passed to the payment screen as a Serializable extra.
                order = orderReporse.getObject();
                ToastUtils.showLong(getApplicationContext(), "订单提交成功,请支付！");
                Intent intent = new Intent(NomalRegisterActivity.this, OrderPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes the filled form from the back stack, so going back from
                // payment does not return to it.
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
            // On a network error the form stays as it was, so the user can submit again.
            progressDialog.dismiss();
            ToastUtils.showLong(getApplicationContext(), "订单创建失败，请稍后再试");
        }
    }
}
