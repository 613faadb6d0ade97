/*
 * Builds and submits a drug-pickup escort order. On creation it loads page data for the
 * serviceType passed in the intent. The user then picks a hospital, a date, a patient and receipt
 * photos, and enters recipient details and the drug fee. Page data arrives in onPostExecut and is
 * kept in mEntity; the fee total, the rules link and the patient popup read it and do nothing
 * until it loads. Hospital and photo choices come back through onActivityResult, and a newly added
 * patient arrives as an EventBus event. creatOrder validates the fields in a fixed order, posts
 * them with the photos as one upload, and moves to payment on success.
 */
package com.pj.myregistermain.activity.main.pz;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HorPicListAdapter;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.OrderCreat;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.reporse.PzOrderEntity;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityCreatGetDrugsBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SelectPzTimeView;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ImagePagerActivity;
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

/**
 * Description:创建陪诊代取药单
 */
public class CreatGetDrugsActivity extends BaseActivity implements StringAsyncTask{
    /**
     * Request code for HospitalListActivity; onActivityResult matches it to read the chosen
     * hospital.
     */
    private static final int CHOOSE_HOSPITAL = 1;
    /**
     * Hour of the day from which the time picker opens on the next day instead of today.
     */
    private static final int PM_END_HOUR = 18;
    private ActivityCreatGetDrugsBinding binding;
    /**
     * Stays -1 until a hospital comes back from the list screen; creatOrder treats any negative
     * value as no hospital chosen.
     */
    private long hosptialId = -1;
    /**
     * Set to the first patient from page data, by a pick in the popup, or by an add-patient event;
     * creatOrder refuses to submit while it is null.
     */
    private Patient mPatient = null;
    private SelectPzTimeView timeSelector;
    private Dialog mDialog = null;
    private HttpUtils mHttpUtils = null;
    /**
     * Page data from getCreatePageData. It is null until onPostExecut runs, which is why the fee
     * watcher, the rules link and the patient popup check it first.
     */
    private PzOrderEntity mEntity;
    /**
     * Read from the intent, with -1 when the extra is absent, and sent unchanged with both the
     * page-data query and the order.
     */
    private int serviceType;
    /**
     * Normalised drug fee text, written only by the fee watcher and sent as drugFee.
     */
    private String drugMoney;
    /**
     * Compressed file paths of the chosen photos. picAdapter shows them, the pager intent receives
     * them, and creatOrder requires at least one; being created as an ArrayList is what lets the
     * pager intent cast it.
     */
    private List<String> list = new ArrayList<>();
    private HorPicListAdapter picAdapter;
    /**
     * LocalMedia items from the last gallery pick, handed back through selectionMedia so reopening
     * the gallery keeps them selected.
     */
    private List<LocalMedia> list1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_creat_get_drugs);
        // Needed for onEvent to receive OnAddPatient; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        serviceType = getIntent().getIntExtra("serviceType", -1);
        initTitle();
        setListener();
        initTimePicker();
        initPicRecyclerView();
        // Runs last and also creates mHttpUtils and mDialog; creatOrder later shows the same
        // mDialog, so it relies on this call having run.
        getPageData(serviceType);
    }

    /**
     * 初始化图片列表的RecyclerView
     */
    private void initPicRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        binding.recyclerview.setLayoutManager(manager);
        picAdapter = new HorPicListAdapter(this);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setAdapter(picAdapter);
        // Tapping a thumbnail opens the full-screen pager over the whole photo list, starting at
        // the tapped position.
        picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(CreatGetDrugsActivity.this, ImagePagerActivity.class);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                intent.putExtra("index", pos);
                startActivity(intent);
            }
        });
    }
    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // Cancel closes the picker and Submit validates the chosen day; dismissing does nothing
        // extra.
        timeSelector = (new SelectPzTimeView(this)).setListener(new SelectPzTimeView.Listener() {
            public void onDismiss() {
            }

            public void onCancel() {
                timeSelector.dismiss();
            }

            public void onSubmit(String time) {
                try {
                    // Only the part before the first space, the "yyyy-MM-dd" date, is parsed; the
                    // time part is kept for display only.
                    String t = time.substring(0, time.indexOf(" "));
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = format.parse(t);
                    Date now = new Date();
                    // When DateTools.compare_date reports the day as before now, a toast is shown
                    // and the picker stays open.
                    if (DateTools.compare_date(date, now) < 0) {
                        ToastUtils.showShort("只能预约次日以后的时间");
                    } else {
                        // Builds a sortable number from years since 1900, the zero-based month and
                        // the day, each padded to two digits. For example, 5 March 2017 gives 117,
                        // "02" and "05", so d is 1170205.
                        int d = Integer.parseInt(date.getYear() + "" + (date.getMonth() < 10? "0" + date.getMonth():date.getMonth()) + "" + (date.getDate() < 10?"0" + date.getDate():date.getDate()));
                        int n = Integer.parseInt(now.getYear() + "" + (now.getMonth() < 10?"0" + now.getMonth():Integer.valueOf(now.getMonth())) + "" + (now.getDate() < 10?"0" + now.getDate():Integer.valueOf(now.getDate())));
                        // A day earlier than today resets the picker to now and shows it again;
                        // otherwise the full picked text is kept.
                        if (d < n) {
                            timeSelector.setDate(now).show();
                        } else {
                            timeSelector.dismiss();
                            // This full text is what creatOrder later checks and sends as
                            // serviceDate.
                            binding.tvTimeValue.setText(time);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts at today; the rl_time click resets the date before each opening.
        timeSelector.setDate(new Date());
        timeSelector.setCancelable(false);
        timeSelector.setYear(2016, 2200);
    }

    /**
     * 查询下单页数据。
     * @param serviceType 服务类型
     */
    private void getPageData(int serviceType) {
        // Results come back to this activity through onPostExecut or onError, both of which close
        // the loading dialog.
        mHttpUtils = HttpUtils.getInstance(this);
        mDialog = DialogUtil.getLoadingDialog(this);
        mDialog.show();
        String url = "pzOrder/getCreatePageData?serviceType="+serviceType;
        mHttpUtils.loadGetByHeader(url,this,"2");
    }

    /**
     * 添加监听事件
     */
    private void setListener() {
        // All of these clicks are routed to onClick below.
        binding.rlHospital.setOnClickListener(this);
        binding.rlPatient.setOnClickListener(this);
        binding.rlTime.setOnClickListener(this);
        binding.ibAddPic.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvDesc.setOnClickListener(this);
        binding.tvDrugsFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Normalises the fee text into drugMoney and shows the total as pzFee plus the
                // drug fee. The total is shown only once mEntity has been loaded.
                if (".".equals(s) || s == null || s.length()<=0){
                    // An empty field counts as a zero drug fee, so the shown total is the service
                    // fee alone.
                    drugMoney = "0.00";
                    if (mEntity != null) {
                        binding.tvFee.setText(mEntity.getObject().getPzFee()+"元");
                    }
                }else {
                    // Splits on the first dot. For example, "12.345" gives z "12" and x "345",
                    // which is cut to "34", so drugMoney is "12.34"; ".5" becomes "0.5".
                    if (s.toString().contains(".")){
                        int i = s.toString().indexOf(".");
                        String z = s.toString().substring(0,i);
                        String x = s.toString().substring((i+1),s.length());//截取小数点以后的文字
                        if (z == null || z.length() == 0){
                            z = "0";
                        }
                        // 最多保留两位小数
                        if (x != null && x.length() >= 3){
                            x = x.substring(0,2);
                        }
                        drugMoney = z+"."+x;
                    }else {
                        // A whole number such as "7" becomes "7.00".
                        drugMoney = s.toString()+".00";
                    }
                    // Parses the normalised text; for input "3." x is empty, so drugMoney is "3."
                    // and parses to 3.0.
                    double dou = Double.parseDouble(drugMoney);
                    if (mEntity != null) {
                        binding.tvFee.setText((mEntity.getObject().getPzFee()+dou)+"元");
                    }
                }
            }
        });
    }

    private void checkMoney(String money){
    }

    private void initTitle() {
        binding.setTitle("代取药品");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                /**
                 * 提交订单
                 */
                creatOrder();
                break;
            case R.id.rl_hospital:
                /**
                 * 选择就诊医院
                 */
                Intent mIntent = new Intent(this, HospitalListActivity.class);
                mIntent.putExtra("hosType",3);
                // The chosen hospital returns in onActivityResult under CHOOSE_HOSPITAL.
                startActivityForResult(mIntent,CHOOSE_HOSPITAL);
                break;
            case R.id.rl_time:
                /**
                 * 选择时间
                 */
                timeSelector.setChoosableDates("1111111");
                //当前是周日或已过18点的话，设置成次日零点
                Date date = new Date();
                Calendar  c = Calendar.getInstance();
                c.setTime(date);
                int day = c.get(Calendar.DAY_OF_WEEK);
                int hour = date.getHours();
                // On a Sunday, or from 18:00, the picker starts at midnight of the next day. For
                // example, Saturday 19:30 becomes Sunday 00:00:00.
                if (Calendar.SUNDAY == day || (hour >= PM_END_HOUR)){
                    // 24*60*60*1000 is one day in milliseconds, 86,400,000.
                    date = new Date(date.getTime()+24*60*60*1000);
                    date.setHours(0);
                    date.setMinutes(0);
                    date.setSeconds(0);
                }
                timeSelector.setDate(date);
                timeSelector.show();
                break;
            case R.id.rl_patient:
                /**
                 * 选择就诊人
                 */
                showPatientPop();
                break;
            case R.id.ib_add_pic:
                /**
                 * 添加图片
                 */
                addPic();
                break;
            case R.id.tv_desc:
                /**
                 * 查看代取规则
                 */
                if (mEntity == null) {
                    break;
                }
                Intent intent = new Intent(this,SimpleWebViewActivity.class);
                intent.putExtra("title","规则");
                intent.putExtra("url",mEntity.getObject().getDrugPZUrl());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public Object onPostExecut(String s) {
        // The dialog is closed before parsing, so it also closes when the response is refused.
        mDialog.dismiss();
        mEntity = new GsonBuilder().create().fromJson(s,PzOrderEntity.class);
        if (mEntity.getCode() == Constants.CODE_OK){
            binding.setOrder(mEntity.getObject());
            // Preselects the first listed patient when the list is not empty; otherwise mPatient
            // stays as it was.
            if (mEntity.getObject().getPatients() != null && mEntity.getObject().getPatients().size() > 0){
                mPatient = mEntity.getObject().getPatients().get(0);
                binding.tvPatientValue.setText(mPatient.getName());
            }
        }else {
            // On a refused response mEntity is still kept, holding the server's code and message.
            ToastUtils.showShort(mEntity.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        mDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    /**
     * Opens a multi-select gallery of up to 9 images with camera and compression on; the pick
     * returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void addPic() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).
                maxSelectNum(9).imageSpanCount(4).selectionMode( PictureConfig.MULTIPLE).
                previewImage(true).isCamera(true).isZoomAnim(true).
                sizeMultiplier(0.5F).compress(true).compressMode(PictureConfig.SYSTEM_COMPRESS_MODE).
                isGif(false).openClickSound(false).selectionMedia(list1).
                forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 创建陪诊订单
     */
    private void creatOrder() {
        Map<String, String> map = new HashMap<>();
        // Checks run in this order and only the first failing one is shown; nothing is sent until
        // all pass.
        if (hosptialId < 0){
            ToastUtils.showShort("请先选择医院");
        }else if (TextUtils.isEmpty(binding.tvTimeValue.getText().toString().trim())){
            ToastUtils.showShort("请选择时间");
        }else if (mPatient == null){
            ToastUtils.showShort("请选择就诊人");
        }else if (TextUtils.isEmpty(binding.tvAddresseeValue.getText().toString().trim())){
            ToastUtils.showShort("请填写收件人");
        }else if (TextUtils.isEmpty(binding.tvAddresseePhoneValue.getText().toString().trim())){
            ToastUtils.showShort("请填写收件人电话");
        }else if (TextUtils.isEmpty(binding.tvAddressValue.getText().toString().trim())){
            ToastUtils.showShort("请填写收件地址");
        }else if (list == null || list.size() <= 0){
            ToastUtils.showShort("请上传回执单");
        }else if (TextUtils.isEmpty(binding.tvDrugsFee.getText().toString().trim()) || ".".equals(binding.tvDrugsFee.getText().toString().trim())){
            ToastUtils.showShort("请填写药品总费用");
        }else {
            // The phone format is checked only after every required field is filled.
            if (!CheckPhone.isMobile(binding.tvAddresseePhoneValue.getText().toString().trim())){
                ToastUtils.showShort("收件人手机号码填写有误");
            }else {
                map.put("serviceType",serviceType+"");
                map.put("hospitalId",hosptialId+"");
                // tvTimeValue holds the picker's "yyyy-MM-dd HH:mm".
                map.put("serviceDate",binding.tvTimeValue.getText().toString().trim());
                map.put("receiverMobile",binding.tvAddresseePhoneValue.getText().toString().trim());
                map.put("patientId",mPatient.getId()+"");
                map.put("payType","1");

                // drugMoney was set by the fee watcher, which runs on each edit of the fee field.
                map.put("drugFee",drugMoney);

                try {
                    // Name and address are URL-encoded as UTF-8 before being sent.
                    map.put("receiverName", URLEncoder.encode(binding.tvAddresseeValue.getText().toString().trim(),"UTF-8"));//收件人
                    map.put("transferAddr",URLEncoder.encode(binding.tvAddressValue.getText().toString().trim(),"UTF-8"));//收件地址
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //上传文件
                Map<String, File> images = new HashMap<>();
                // Each photo path is sent as its own file under the keys file0, file1 and so on,
                // in list order.
                if (picAdapter.getList() != null && picAdapter.getList().size() >0){
                    for (int i = 0; i < picAdapter.getList().size(); i++) {
                        images.put("file"+i, new File(picAdapter.getList().get(i)));
                    }
                }
                // Reuses the loading dialog created by getPageData.
                mDialog.show();
                OkHttpFile okHttpFile = new OkHttpFile(this.getApplicationContext());
                // Posts the fields and photos to "pzOrder"; the listener below handles the reply.
                okHttpFile.loadPost("pzOrder",map, images,"files", new OkHttpFile.UploadListener() {
                    public void onSuccess(String result) {
                        mDialog.dismiss();
                        // This local OrderCreat shadows the mEntity field, so the page data stays
                        // untouched.
                        OrderCreat mEntity = null;
                        try{
                            mEntity =  new GsonBuilder().create().fromJson(result,OrderCreat.class);
                        }catch(RuntimeException e){
                            e.printStackTrace();
                        }
                        // A refused order shows the server's message and stays on this screen.
                        if (mEntity == null || mEntity.getCode() != Constants.CODE_OK){
                            final String msg = mEntity == null ? getResources().getString(R.string.error_msg) : mEntity.getMsg();
                            // Toasts are posted through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(msg);
                                }
                            });
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("订单提交成功");
                            }
                        });
                        // Opens payment for the new order with ordertype 3 and the same
                        // serviceType.
                        Intent mIntent = new Intent(CreatGetDrugsActivity.this, PaymentOnlineActivity.class);
                        // Reads the id from the parsed response. A response that did not parse
                        // has already returned above.
                        mIntent.putExtra("orderId",String.valueOf(mEntity.getObject().getId()));
                        mIntent.putExtra("ordertype",3);
                        mIntent.putExtra("serviceType",serviceType);
                        startActivity(mIntent);
                        // Sets RESULT_OK for the caller before this screen closes.
                        setResult(RESULT_OK);
                        finish();

                    }

                    // Shows a fixed message; the msg passed in is not displayed.
                    public void onError(String msg) {
                        mDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
                            }
                        });
                    }
                },"2");
            }
        }
    }
    private void showPatientPop(){
        // Without page data there is no patient list to show, so the popup does not open.
        if (mEntity == null) {
            return;
        }
        final View mView = LayoutInflater.from(this).inflate(R.layout.view_show_pop, null);
        ListView listView = (ListView) mView.findViewById(R.id.listview);
        // The adapter shows the same list that the item click below indexes into.
        PersonListAdapter adapter = new PersonListAdapter(this,mEntity.getObject().getPatients());
        listView.setAdapter(adapter);
        final PopupWindow pop = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity.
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
        // With five or more patients the add entry is made visible and gets no click listener;
        // with fewer, tapping it opens the add-patient screen with the current count.
        if (mEntity.getObject().getPatients()!= null &&mEntity.getObject().getPatients().size()>=5){
            mView.findViewById(R.id.tv_add_patient).setVisibility(View.VISIBLE);
        }else {
            mView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreatGetDrugsActivity.this, AddPatientNewActivity.class);
                    intent.putExtra("title", "title_patient");
                    if (mEntity.getObject().getPatients() != null) {
                        intent.putExtra("size", mEntity.getObject().getPatients().size());
                    } else {
                        intent.putExtra("size", 0);
                    }
                    startActivity(intent);
                    pop.dismiss();
                }
            });
        }

        mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into the page-data patient list, so the pick matches
                // the row shown.
                mPatient = mEntity.getObject().getPatients().get(position);
                binding.tvPatientValue.setText(mPatient.getName());
                pop.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so backing out keeps the earlier choices.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case CHOOSE_HOSPITAL:
                    /**
                     * 选择就诊医院
                     */
                    Hospital hos = (Hospital) data.getSerializableExtra("hospital");
                    binding.tvHospitalValue.setText(hos.getName());
                    hosptialId = hos.getId();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list1 = PictureSelector.obtainMultipleResult(data);
                    list.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        list.add(list1.get(i).getCompressPath());
                    }
                    picAdapter.setList(list);

                    break;
                // A 666 result also closes this screen with RESULT_OK.
                case 666:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * A patient added elsewhere is put at the head of the list and becomes the selection. This
     * needs mEntity to be loaded; a null patient list is left as it is.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        if (mEntity.getObject().getPatients() != null) {
            // Adding at index 0 means the popup shows the new patient first.
            mEntity.getObject().getPatients().add(0,mPatient);
        }
        binding.tvPatientValue.setText(mPatient.getName());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the picture library's cache folder, where the compressed photos were written.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
