/*
 * Shows one family member's details and lets the user edit their name, phone, sex and birthday. It
 * loads the full record with a GET to "patient/{id}", binds it to the layout, masks the ID number
 * and sets the verification row from the status. Each edit updates the screen first and then POSTs
 * that one field to the same path through UpdataTask. On success UpdataTask posts
 * OnFamilyMemberInfoChange so the family list reloads. A PatientVertified event repeats the GET so
 * the screen is refreshed.
 */
package com.pj.myregistermain.activity.personal.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.PatientVerifiedActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.PatientReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityPesonalInfoBinding;
import com.pj.myregistermain.dialog.NewSexDialog;
import com.pj.myregistermain.dialog.SinglineInputDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.IdcardUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity implements StringAsyncTask{
    /**
     * Patient passed in by the list screen; here only its id and sex are read, and sex is changed
     * locally when the user picks one.
     */
    private Patient ob;
    private HttpUtils httpUtils;
    private Context context;
    /**
     * Request code matched in onActivityResult for results from the verification screen.
     */
    private static final int VERIFY_CODE = 10;
    private Intent verifyIntent;
    private String path;
    private DialogUtil.LoadingDialog loadingDialog;
    private ActivityPesonalInfoBinding binding;
    /**
     * Parsed GET response; it is null until the first response arrives, and the verification row
     * checks it before opening.
     */
    private PatientReporse patient;

    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_pesonal_info);
        EventBus.getDefault().register(this);
        context = this;
        // The extra has to be present, because initView reads ob.getId() straight away to build
        // the path.
        ob = (Patient)getIntent().getSerializableExtra("patient");
        initView();

    }

    private void initView() {
        binding.setTitle("家庭成员");
        findViewById(R.id.rl_identity_authentication).setOnClickListener(this);
        binding.rlName.setOnClickListener(this);
        binding.rlBirthday.setOnClickListener(this);
        binding.rlGender.setOnClickListener(this);
        binding.rlPhoneNum.setOnClickListener(this);

        loadingDialog = DialogUtil.getLoadingDialog(context);
        // The dialog is dismissed in onPostExecut or onError, whichever callback the request ends
        // in.
        loadingDialog.show();

        //获取patient详情
        path = "patient/"+ob.getId();
        httpUtils = HttpUtils.getInstance(context);
        httpUtils.loadGetByHeader(path,this);

        initTimePicker();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_name:
                showDialog(binding.tvName,binding.tvName.getText().toString().trim());
                break;
            case R.id.rl_gender:
                showSexDialog();
                break;
            case R.id.rl_birthday:
                showDatePicker(binding.tvBirthday.getText().toString().trim());
                break;
            case R.id.rl_phone_num:
                showDialog(binding.tvPhoneNum,binding.tvPhoneNum.getText().toString().trim());
                break;
            case R.id.rl_identity_authentication:
                // patient is filled only by a successful GET, so the row does nothing until the
                // first response has arrived.
                if(patient == null || patient.getObject() == null) break;
                PatientVerifiedActivity.startActivity((Activity) context, patient.getObject());
                break;
        }
    }

    private void showSexDialog(){
        NewSexDialog dialog;
        // Sex 0 means male here, matching the "0" sent by onMaleClick; the boolean passed to the
        // dialog follows that value.
        if(ob.getSex()==0){
            dialog = new NewSexDialog(context,true);
        }else{
            dialog = new NewSexDialog(context,false);
        }
        dialog.show();
        dialog.setOnClickListener(new NewSexDialog.OnClickListener() {
            @Override
            public void onMaleClick() {
                binding.tvGender.setText("男");
                ob.setSex(0);
                Map<String,String> map = new HashMap<>();
                map.put("sex","0");
                // The label and ob change before the request is sent, and neither is changed back
                // if the POST fails.
                httpUtils.loadPostByHeader(path,map,new UpdataTask());
            }

            @Override
            public void onFemaleClick() {
                binding.tvGender.setText("女");
                ob.setSex(1);
                Map<String,String> map = new HashMap<>();
                map.put("sex","1");
                httpUtils.loadPostByHeader(path,map,new UpdataTask());
            }
        });
    }

    private void showDatePicker(String birthday){
        pvTime.show();
    }

    private void showDialog(TextView tv,String input){
        SinglineInputDialog dialog = new SinglineInputDialog(context,input);
        dialog.isCancelable(false);
        dialog.show();
        dialog.setOnClickListener(new SinglineInputDialog.OnClickListener() {
            @Override
            public void onConfirm(EditText etInput) {
                // An empty name or a phone that CheckPhone rejects returns early; the dialog
                // cannot be cancelled, so it stays open for another try.
                if(tv.getId()==R.id.tv_name &&etInput.getText().toString().trim().length()<=0)return;
                if(tv.getId()==R.id.tv_phone_num&&!CheckPhone.isMobile(etInput.getText().toString().trim()))return;
                tv.setText(etInput.getText().toString().trim());
                dialog.dismiss();
                Map<String,String> map = new HashMap<>();
                switch (tv.getId()){
                    case R.id.tv_name:
                        try {
                            // Only the name is URL-encoded as UTF-8 before posting. If encoding
                            // throws, the map stays empty and the POST is still sent.
                            map.put("name", URLEncoder.encode(etInput.getText().toString().trim(),"UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.tv_phone_num:
                        map.put("mobile",etInput.getText().toString().trim());
                        break;
                }
                httpUtils.loadPostByHeader(path,map,new UpdataTask());
            }
        });
    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        // The date pattern tells Gson how to parse date fields in the response.
        patient = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").
                create().
                fromJson(s,
                        PatientReporse.class);
        // Gson returns null for an empty body, and this check handles that case.
        if(patient == null){
            ToastUtils.showShort(this,"服务器正在升级，请稍后再试");
            return null;
        }
        if(patient.getCode()== Constants.CODE_OK){
            if(this.patient!=null){
                binding.setPatient(this.patient.getObject());
                setIdCard(this.patient.getObject().getIdcard());

                //设置认证状态
                // status 2:审核通过,1:等待审核,0:未认证,其他:未通过
                if(binding.getPatient().getStatus()==2){
                    // The verified (2) and pending (1) states disable the row, so onClick never
                    // reaches the verification case for them.
                    binding.ivRightArrow.setVisibility(View.INVISIBLE);
                    binding.tvIdentityAuthentication.setText("已认证");
                    binding.rlIdentityAuthentication.setEnabled(false);
                }else if(patient.getObject().getStatus() == 1){
                    // 设置为认证中的状态
                    binding.tvIdentityAuthentication.setText("审核中");
                    binding.rlIdentityAuthentication.setEnabled(false);
                }else if(patient.getObject().getStatus() == 0){
                    binding.tvIdentityAuthentication.setText("未提交审核");
                }else{
                    binding.tvIdentityAuthentication.setText("认证失败");
                }
            }
        }else{
            if(TextUtils.isEmpty(patient.getMsg()))
                ToastUtils.showShort(this,"服务器正在升级，请稍后再试");
            else
                ToastUtils.showShort(this,patient.getMsg());
        }
        return null;
    }

    private void setIdCard(String idcard) {
        try {
            if(IdcardUtils.validateCard(idcard)){
                StringBuffer sb = new StringBuffer(idcard);
                // Characters 6 to 13 are replaced. For example, an 18-character ID keeps its first
                // 6 and last 4 characters and shows 8 asterisks in between.
                for(int i = 6;i<14;i++){
                    sb.setCharAt(i,'*');
                }

                binding.tvIdcard.setText(sb.toString());
            }else{
                // An ID that fails validation is shown unmasked. Any exception, for example from a
                // string shorter than 14 characters, is printed and the text is left unchanged.
                binding.tvIdcard.setText(idcard);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        ToastUtils.showShort(this,"服务器正在升级，请稍后再试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case VERIFY_CODE:
                    // Updates the status label from the returned patient and passes that patient
                    // on as this activity's own result.
                    Patient patient = (Patient) data.getSerializableExtra("patient");
                    if(patient.getStatus()==0){
                        binding.tvIdentityAuthentication.setText("未审核");
                    }else if(patient.getStatus()==1){
                        binding.tvIdentityAuthentication.setText("已认证");
                    }
                    verifyIntent = new Intent();
                    verifyIntent.putExtra("patient",patient);
                    setResult(RESULT_OK,verifyIntent);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 认证成功重新请求网络，刷新界面
     * @param verified
     */
    public void onEvent(Event.PatientVertified verified){
        // Reuses this activity as the callback, so onPostExecut rebinds the fields and resets the
        // verification row.
        httpUtils.loadGetByHeader(path,this);
    }

    private class UpdataTask implements StringAsyncTask{

        @Override
        public Object onPostExecut(String s) {
            loadingDialog.dismiss();
            ObjectReporse or = new GsonBuilder().setDateFormat("yyyy-MM-dd dd:mm:ss").
                    create().fromJson(s,ObjectReporse.class);
            // A successful edit posts OnFamilyMemberInfoChange, which FamilyMemberActivity handles
            // by refreshing its list.
            if(or.getCode() == Constants.CODE_OK){
                ToastUtils.showShort(context,"修改成功");
                EventBus.getDefault().post(new Event.OnFamilyMemberInfoChange());
            }else{
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            loadingDialog.dismiss();
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
        }
    }

    private void initTimePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The picker offers dates from 1 January 1900 up to today. It opens on today and shows
        // only year, month and day.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener(){

            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                binding.tvBirthday.setText(sdf.format(date));
                Map<String,String> map = new HashMap<>();
                map.put("birthday",""+sdf.format(date));
                httpUtils.loadPostByHeader(path,map,new UpdataTask());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(null)
                .setDividerType(WheelView.DividerType.FILL)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2f)
                .build();

    }
}
