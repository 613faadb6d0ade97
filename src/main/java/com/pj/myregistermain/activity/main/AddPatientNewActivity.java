/*
 * A form screen that collects a new patient's or family member's name, sex, birthday, document
 * number, optional visit and social-security card numbers and phone, validates them and posts them
 * to the "patient" endpoint. onClick drives the dialogs and the date picker, which fill shared
 * fields such as mSex, mCardType, mBithday and mPatientType, and a text watcher on the ID field
 * can fill sex and birthday by itself. On submit the checked values go into map and HttpUtils
 * sends them, with the reply arriving in onPostExecut or onError. On success the user is offered
 * identity verification, and either choice posts an add-patient event on EventBus and finishes the
 * screen.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityNewaddpatientBinding;
import com.pj.myregistermain.dialog.CardTypeDialog;
import com.pj.myregistermain.dialog.SexDialog;
import com.pj.myregistermain.dialog.SimpleDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.IdcardUtils;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @des 添加就诊人
 */
public class AddPatientNewActivity extends BaseActivity implements StringAsyncTask, TabLayout.OnTabSelectedListener {
    /**
     * Values expected in the "title" intent extra; only TITLE_FAMILY changes the heading, any
     * other value shows the plain patient heading.
     */
    public static final String TITLE_PATIENT = "title_patient";
    public static final String TITLE_FAMILY = "title_family";
    /**
     * Patient type codes held in mPatientType and sent as the "type" parameter; tab position 0
     * maps to ADULT and 1 to CHILD.
     */
    private static final int CHILD = 2;
    private static final int ADULT = 1;

    /**
     * Card type codes returned by CardTypeDialog, held in mCardType and sent as "cardType".
     */
    private static final int ID_CARD = 1;
    private static final int PASSPORT = 2;

    /**
     * Request code passed when the verification screen is started.
     */
    private static final int VERIFIELD = 1;

    private ActivityNewaddpatientBinding binding;
    private String from;
    private String mSecurityCard;
    private String medicalCard;
    private EditText mEtPhone = null;
    private String mMobile = "";
    /**
     * Created on the first submit and cleared on later ones, so no key from an earlier attempt is
     * sent again.
     */
    private Map<String, String> map;
    private HttpUtils httpUtils;
    private TextView mTvTitle, mTvAdult, mTvChild, mTvSubmit, mTvBirthday, mIdcardLabel;
    private EditText mEtName, mEtIdCard, mEtSecurityCard,etVisitingCard;
    private RelativeLayout mRlBirthday, mRlSex, mRlVisitCardContainer;
    private LinearLayout mCardContainer;
    private String mName;
    /**
     * The starting value is overwritten in initView, which calls changePatientType based on the
     * "ischild" extra.
     */
    private int mPatientType = 1;  //1 成年人  2 儿童
    private String mIdcard;
    private String mBithday;
    private TimePickerView pvTime;
    private GradientDrawable adultGrad;
    private GradientDrawable childGrad;

    private TextView mTvSex;
    /**
     * Also set to -1 by the ID watcher when the number yields neither gender code; stays 0 until a
     * choice is made.
     */
    private int mSex; //0 男  1 女
    private int mCardType = 1;//卡类型  1身份证  2 护照
    private ImageView arrowSCard, arrowVCard;
    private boolean isChild = false;
    private Dialog progressDialog;
    private RelativeLayout rl_card_type;
    private TextView tv_card_type;
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set here before findView, since findView looks the views up in
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newaddpatient);
        initData();
        findView();
        httpUtils = HttpUtils.getInstance(this);
        // Runs after findView because it attaches listeners to, and reads backgrounds from, the
        // views found there.
        initView();
    }

    private void initData() {
        isChild = getIntent().getBooleanExtra("ischild", false);
        binding.setTitle("新增就诊人");
    }

    private void findView() {
        mEtPhone = (EditText) findViewById(R.id.newaddpatient_et_phonevalue);
        mTvTitle = (TextView) findViewById(R.id.title);
        mTvAdult = (TextView) findViewById(R.id.tv_patient_adult);
        mTvChild = (TextView) findViewById(R.id.tv_patient_child);
        mTvSubmit = (TextView) findViewById(R.id.submit);
        mEtName = (EditText) findViewById(R.id.name);
        etVisitingCard = (EditText) findViewById(R.id.et_visiting_card);
        mEtIdCard = (EditText) findViewById(R.id.et_idcard);
        mEtSecurityCard = (EditText) findViewById(R.id.ed_socialSecurityCard);
        mRlBirthday = (RelativeLayout) findViewById(R.id.rl_patient_birthday);
        mRlSex = (RelativeLayout) findViewById(R.id.rl_patient_sex);
        mCardContainer = (LinearLayout) findViewById(R.id.ll_card_content);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvBirthday = (TextView) findViewById(R.id.tv_birthday);
        // The birthday text opens the date picker through the tv_birthday case in onClick.
        mTvBirthday.setOnClickListener(this);
        mIdcardLabel = (TextView) findViewById(R.id.idcardnum);
        mRlVisitCardContainer = (RelativeLayout) findViewById(R.id.visiting_cards_container);
        arrowSCard = (ImageView) findViewById(R.id.iv_arrow_SecurityCard);
        arrowVCard = (ImageView) findViewById(R.id.iv_arrow_visiting_card);
        rl_card_type = (RelativeLayout) findViewById(R.id.rl_card_type);
        tv_card_type = (TextView) findViewById(R.id.tv_card_type);
    }

    private void initView() {
        progressDialog = DialogUtil.getLoadingDialog(this);
        mTvAdult.setOnClickListener(this);
        mTvChild.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mRlBirthday.setOnClickListener(this);
        mRlSex.setOnClickListener(this);
        rl_card_type.setOnClickListener(this);
        mEtIdCard.addTextChangedListener(new InputIdCardListener());
        // The "title" extra selects between the family-member and patient headings.
        if (getIntent().getStringExtra("title").equals(TITLE_FAMILY)) {
            mTvTitle.setText("新增家庭成员");
        } else {
            mTvTitle.setText("新增就诊人");
        }
        initTimePicker();

        // The backgrounds must be GradientDrawable shapes for these casts to work;
        // changePatientType recolours them to mark the selected type.
        adultGrad = (GradientDrawable) mTvAdult.getBackground();
        childGrad = (GradientDrawable) mTvChild.getBackground();

        if (isChild) {
            changePatientType(CHILD);
        } else {
            changePatientType(ADULT);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Fresh values are read from the fields on every submit, so edits made after a
                // failed attempt are picked up.
                mName = mEtName.getText().toString().trim();
                mMobile = mEtPhone.getText().toString().trim();

                // The name is percent-encoded as UTF-8 here, so the name checks below and the
                // request all use the encoded form.
                try {
                    mName = URLEncoder.encode(mName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                mIdcard = mEtIdCard.getText().toString().trim();
                mSecurityCard = mEtSecurityCard.getText().toString().trim();
                medicalCard = etVisitingCard.getText().toString().trim();
                // Each failed check shows a toast and breaks out of the switch, so no request is
                // sent.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showShort(this, "姓名不能为空");
                    break;
                } else if (StringUtils.checkNameRule(mName) == 2) {
                    ToastUtils.showShort(this, "姓名必须百家姓开头!");
                    break;
                } else if (TextUtils.isEmpty(mTvSex.getText())) {
                    ToastUtils.showShort(this, "请选择性别");
                    break;
                } else if (TextUtils.isEmpty(mTvBirthday.getText())) {
                    // The birthday text and mBithday are always set together by the picker or the
                    // ID watcher, so non-empty text means mBithday is filled.
                    ToastUtils.showShort(this, "出生日期");
                    break;
                } else if (mCardType == ID_CARD){
                    if (TextUtils.isEmpty(mIdcard)) {
                        ToastUtils.showShort(this, "身份证号不能为空");
                        break;
                    } else if (!IdcardUtils.validateCard(mIdcard)) {
                        ToastUtils.showShort(this, "请输入合法的身份证号");
                        break;
                    }
                }else{
                    if (TextUtils.isEmpty(mIdcard)) {
                        ToastUtils.showShort(this, "证件号不能为空");
                        break;
                    }
                }

                // The visit card is optional: empty passes, a non-empty value of, say, 12
                // characters fails the length check, and 15 or more characters pass.
                if(StringUtils.isIncludeChinese(medicalCard)){
                    ToastUtils.showShort(this, "就诊卡号不能包含汉字");
                }else if(!TextUtils.isEmpty(medicalCard)&&medicalCard.length()<15){
                    ToastUtils.showShort(this, "就诊卡号15位");
                }else if (StringUtils.isEmpty(mMobile)) {
                    ToastUtils.showShort(this, "手机号码不能为空");
                } else {
                    String path = "patient";
                    if (map == null) {
                        map = new HashMap<>();
                    } else {
                        map.clear();
                    }
                    // Numeric fields go out as decimal strings, e.g. an adult with a passport
                    // sends type "1" and cardType "2".
                    map.put("type", mPatientType + "");
                    map.put("name", mName);
                    map.put("cardType", mCardType + "");
                    map.put("sex", mSex + "");
                    map.put("birthday", mBithday);
                    if (mMobile != null) {
                        map.put("mobile", mMobile);
                    }
                    if (medicalCard != null) {
                        map.put("medicalCard", medicalCard);
                    }
                    // The social-security number is only sent for adults; a value containing
                    // Chinese characters returns before any request, so the loading dialog never
                    // appears.
                    if (mPatientType == 1) {
                        if(StringUtils.isIncludeChinese(mSecurityCard)){
                            ToastUtils.showShort(this, "社保号不能包含汉字");
                            return;
                        }
                        map.put("socialSecurityCard", mSecurityCard);
                    }
                    map.put("mobile", mMobile);
                    // With cardType PASSPORT this key carries the passport number.
                    map.put("idcard", mIdcard);
                    httpUtils.loadPostByHeader(path, map, this);
                    // The loading dialog is dismissed again in onPostExecut or onError.
                    progressDialog.show();
                }
                break;

            case R.id.tv_patient_adult:
                changePatientType(ADULT);
                break;

            case R.id.tv_patient_child:
                changePatientType(CHILD);
                break;

            case R.id.rl_card_type:
                final CardTypeDialog cardTypeDialog = CardTypeDialog.getDialog(this);
                cardTypeDialog.setOnSelectedListener(new CardTypeDialog.OnSelectedListener() {
                    @Override
                    public void getType(int type) {
                        // Switching to a different type clears the number, so text typed for one
                        // document type is not kept under the other.
                        if (mCardType != type) {
                            mEtIdCard.setText("");
                        }
                        tv_card_type.setText(type == ID_CARD ? "身份证" : "护照");
                        mCardType = type;
                        if (mPatientType == ADULT) {
                            mIdcardLabel.setText(type == ID_CARD ? "身份证号" : "护 照 号 ");
                        } else {
                            mIdcardLabel.setText(type == ID_CARD ? "身份证号" : "护 照 号 ");
                        }

                    }
                });
                cardTypeDialog.showDialog();
                break;

            case R.id.rl_patient_sex:
                final SexDialog sexDialog = SexDialog.getDialog(this);
                sexDialog.setOnSelectedListener(new SexDialog.OnSelectedListener() {
                    @Override
                    public void getSex(int sex) {
                        // SexDialog returns 0 or 1, shown as 男 or 女 and sent as "sex".
                        mSex = sex;
                        mTvSex.setText(sex == 0 ? "男" : "女");
                    }
                });
                sexDialog.showDialog();
                break;
            case R.id.tv_birthday:
                pvTime.show();
                break;
        }
    }

    /**
     * Switches the form between adult and child: children hide the card container holding the
     * extra card fields, and the two toggle buttons swap fill and text colours so the chosen one
     * is white with title-coloured text.
     */
    private void changePatientType(int choose) {
        if (choose == ADULT) {
            mPatientType = ADULT;
            mCardContainer.setVisibility(View.VISIBLE);

            adultGrad.setColor(this.getResources().getColor(R.color.white));
            childGrad.setColor(this.getResources().getColor(R.color.title_color));

            mTvAdult.setTextColor(this.getResources().getColor(R.color.title_color));
            mTvChild.setTextColor(this.getResources().getColor(R.color.white));

            // The label follows the current card type, so it stays right after a type switch.
            if (mCardType == ID_CARD) {
                mIdcardLabel.setText("身份证号");
            } else {
                mIdcardLabel.setText("护 照 号");
            }

        } else {
            mPatientType = CHILD;
            mCardContainer.setVisibility(View.GONE);

            adultGrad.setColor(this.getResources().getColor(R.color.title_color));
            childGrad.setColor(this.getResources().getColor(R.color.white));

            mTvAdult.setTextColor(this.getResources().getColor(R.color.white));
            mTvChild.setTextColor(this.getResources().getColor(R.color.title_color));

            if (mCardType == ID_CARD) {
                mIdcardLabel.setText("身份证号");
            } else {
                mIdcardLabel.setText("护 照 号");
            }
        }
    }

    /**
     * Parses the reply with Gson into PatientReporse; CODE_OK leads to dealAddSuccess with the
     * returned patient, any other code shows the server message or a generic failure text. The
     * loading dialog is dismissed on both paths.
     */
    @Override
    public Object onPostExecut(String json) {
        PatientReporse rf = new GsonBuilder().create().fromJson(json, PatientReporse.class);
        if (rf.getCode() == Constants.CODE_OK) {
            Patient patient = rf.getObject();
            progressDialog.dismiss();
            dealAddSuccess(patient);
        } else {
            progressDialog.dismiss();
            if (TextUtils.isEmpty(rf.getMsg())) {
                ToastUtils.showShort(this, "添加就诊人失败，请稍后再试");
            }else {
                ToastUtils.showShort(this,rf.getMsg());
            }
        }
        // The returned value is not used here; null is returned on every path.
        return null;
    }

    /**
     * Shows a non-cancellable choice between skipping and doing verification, so the user must
     * pick one of the two buttons.
     */
    private void dealAddSuccess(final Patient patient) {
        ToastUtils.showShort(getApplicationContext(), "就诊人添加成功");
        final SimpleDialog dialog = SimpleDialog.getDialog(this);
        dialog.setCancelable(false).setCotnentText("是否进行身份认证").setButton1Text("不认证").setButton2Text("认证").setDialogClick(new SimpleDialog.IOnSimpleDialogCilck() {

            @Override
            public void onButton1Click() {
                // Skipping still posts OnAddPatient so listeners receive the new patient before
                // this screen closes.
                dialog.dismissDialog();
                Event.OnAddPatient addPatient = new Event.OnAddPatient();
                addPatient.patient = patient;
                EventBus.getDefault().post(addPatient);
                finish();
            }

            @Override
            public void onButton2Click() {
                dialog.dismissDialog();
                toVerify(patient);
            }
        });
        dialog.showDialog();
    }

    /**
     * Starts the verification screen with the new patient, then posts the same add-patient event
     * and finishes this screen right away.
     */
    private void toVerify(Patient patient) {
        PatientVerifiedActivity.startActivityForResult(this, patient, AddPatientNewActivity.VERIFIELD);
        Event.OnAddPatient addPatient = new Event.OnAddPatient();
        addPatient.patient = patient;
        EventBus.getDefault().post(addPatient);
        finish();
    }

    @Override
    public void onError(VolleyError error) {
        progressDialog.dismiss();
        ToastUtils.showShort(this, "添加就诊人失败，请稍后再试");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 are handled; other tab positions leave the type unchanged.
        if (tab.getPosition() == 0) {
            changePatientType(ADULT);
        } else if (tab.getPosition() == 1) {
            changePatientType(CHILD);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Builds a date-only wheel picker ranging from 1900-01-01 to the present moment, opening on
     * today.
     */
    private void initTimePicker() {
        //选中的时间日历对象
        Calendar selectedDate = Calendar.getInstance();
        //起始时间日历对象
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1900, 0, 1);
        Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The display form uses Chinese date units, while mBithday gets the DateTools date
                // with a " 00:00:00" time appended for the request.
                String s = DateTools.getFormatDateTime(date, "yyyy年MM月dd日");
                mTvBirthday.setText(s);
                mBithday = DateTools.getFormatDate(date) + " 00:00:00";
            }

        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(null)
                .setDividerType(WheelView.DividerType.FILL)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2)
                .build();
    }

    /**
     * Fills sex and birthday from a valid mainland ID number as soon as one is typed in full.
     */
    private class InputIdCardListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only adults entering an ID card number get autofill; passports and child entries are
            // left alone.
            if (mPatientType == ADULT && mCardType != PASSPORT) {
                String id = mEtIdCard.getText().toString().trim();
                // Runs on every edit but acts only at 15 or 18 characters that also pass
                // validation, so partial numbers change nothing.
                if ((id.length() == 15 || id.length() == 18) && IdcardUtils.validateCard(id)) {
                    String birth = IdcardUtils.getBirthByIdCard(id);
                    if (IdcardUtils.getGenderByIdCard(id).equals("M")) {
                        mSex = 0;
                        mTvSex.setText("男");
                    } else if(IdcardUtils.getGenderByIdCard(id).equals("F")){
                        mSex = 1;
                        mTvSex.setText("女");
                    }else{
                        // An unknown gender code clears the sex text, so submit's empty-sex check
                        // asks the user to choose.
                        mSex =-1;
                        mTvSex.setText("");
                    }
                    // The birth string is expected as yyyyMMdd, e.g. "19900105" shows as
                    // 1990年01月05日; a parse failure leaves the birthday fields as they were.
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
                    Date date = null;
                    try {
                        date = fmt.parse(birth);
                        mTvBirthday.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date));
                        mBithday = DateTools.getFormatDate(date) + " 00:00:00";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
