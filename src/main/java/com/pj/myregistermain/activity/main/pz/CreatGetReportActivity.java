/*
 * Builds a form for ordering a report pickup: the user picks a hospital, a time, a patient and
 * receipt photos, enters the recipient's details, and the order is uploaded. onCreate loads page
 * data from pzOrder/getCreatePageData, and onPostExecut stores it in mEntity, which both the
 * patient popup and the EventBus handler read. The time picker, the hospital list and the gallery
 * feed their results back into fields or the binding. creatOrder checks these values, posts them
 * with the images as a multipart request, and on success moves on to online payment and finishes.
 */
package com.pj.myregistermain.activity.main.pz;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.pj.myregistermain.databinding.ActivityCreatGetReportBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SelectPzTimeView;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.CustomTimePickerView;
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
 * Acts as the StringAsyncTask for the page-data request, so onPostExecut and onError receive the
 * result of getPageData.
 */
public class CreatGetReportActivity extends BaseActivity implements StringAsyncTask {
    private ActivityCreatGetReportBinding binding;
    private int serviceType;
    private final static int CHOOSE_HOSPITAL = 1;
    /**
     * A value of -1 means no hospital has been chosen yet; creatOrder refuses to submit while it
     * is negative, and a CHOOSE_HOSPITAL result sets it.
     */
    private long hosptialId = -1;
    private Patient mPatient = null;
    private Dialog mDialog = null;
    private HttpUtils mHttpUtils = null;
    /**
     * Holds the compressed file paths of the chosen pictures. The same list object is handed to
     * picAdapter, to the image viewer, and to the count check in creatOrder.
     */
    private List<String> list = new ArrayList<>();
    private HorPicListAdapter picAdapter;
    /**
     * Holds the current gallery selection; addPic passes it back to the selector so that earlier
     * picks stay ticked.
     */
    private List<LocalMedia> list1 = new ArrayList<>();
    private PzOrderEntity mEntity;
    private CustomTimePickerView view;
    private SelectPzTimeView timeSelector;
    /**
     * The hour from which the picker opens on the next day instead of today.
     */
    private final static int PM_END_HOUR = 18;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration pairs with the unregister in onDestroy; until then, onEvent can
        // receive newly added patients.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creat_get_report);
        EventBus.getDefault().register(this);
        serviceType = getIntent().getIntExtra("serviceType", -1);
        initTitle();
        setListener();
        initTimePicker();
        initPicRecyclerView();
        // getPageData must run here because it also creates mDialog, which onPostExecut, onError
        // and creatOrder dismiss or show.
        getPageData(serviceType);
    }

    private void initPicRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerview.setLayoutManager(manager);
        picAdapter = new HorPicListAdapter(this);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(CreatGetReportActivity.this, ImagePagerActivity.class);
                // The cast holds because list is created as an ArrayList and is only cleared and
                // refilled, never replaced.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                intent.putExtra("index", pos);
                startActivity(intent);
            }
        });
    }

    private void initTimePicker() {
        timeSelector = new SelectPzTimeView(this)
                .setListener(new SelectPzTimeView.Listener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {
                        timeSelector.dismiss();
                    }

                    @Override
                    public void onSubmit(String time) {
                        try {
                            // Keeps only the text before the first space, so a value such as
                            // "2024-03-05 09:00" yields "2024-03-05" for parsing.
                            String datePart = time.substring(0, time.indexOf(" "));
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datePart);
                            Date now = new Date();
                            // When compare_date returns a negative value, the day is rejected with
                            // a toast and the picker stays open.
                            if (DateTools.compare_date(date, now) < 0) {
                                ToastUtils.showShort("只能预约次日以后的时间");
                            } else {
                                // Builds a number from Date.getYear (years since 1900), a
                                // two-digit zero-based month and a two-digit day of the month. For
                                // example, 124, 2 and 5 give "1240205", so comparing two such
                                // numbers orders the two calendar days.
                                int dateInt = Integer.parseInt(date.getYear() + "" + (date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth()) + "" + (date.getDate() < 10 ? "0" + date.getDate() : date.getDate()));
                                int nowInt = Integer.parseInt(now.getYear() + "" + (now.getMonth() < 10 ? "0" + now.getMonth() : now.getMonth()) + "" + (now.getDate() < 10 ? "0" + now.getDate() : now.getDate()));
                                if (dateInt < nowInt ) {
                                    // An earlier day resets the picker to now and shows it again
                                    // rather than accepting the choice.
                                    timeSelector.setDate(now).show();
                                }else{
                                    timeSelector.dismiss();
                                    // Only a day that passes both checks is written to
                                    // tvTimeValue, which creatOrder later reads as serviceDate.
                                    binding.tvTimeValue.setText(time);
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

        timeSelector.setDate(new Date());
        // With the dialog not cancelable, it closes only through onCancel or an accepted onSubmit.
        timeSelector.setCancelable(false);
        timeSelector.setYear(2016, 2200);
    }

    private void getPageData(int serviceType) {
        mHttpUtils = HttpUtils.getInstance(this);
        mDialog = DialogUtil.getLoadingDialog(this);
        mDialog.show();
        String url = "pzOrder/getCreatePageData?serviceType=" + serviceType;
        // The "2" is passed through to HttpUtils together with the URL; the response arrives in
        // onPostExecut, and a failure arrives in onError.
        mHttpUtils.loadGetByHeader(url, this, "2");
    }

    private void setListener() {
        // Each row passes the activity itself as its listener, so all taps are routed through
        // onClick.
        binding.rlHospital.setOnClickListener(this);
        binding.rlPatient.setOnClickListener(this);
        binding.rlTime.setOnClickListener(this);
        binding.ibAddPic.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    private void initTitle() {
        binding.setTitle("代取报告");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                creatOrder();
                break;
            case R.id.rl_hospital:
                Intent mIntent = new Intent(this, HospitalListActivity.class);
                // The value 3 is sent to HospitalListActivity as hosType, and the chosen Hospital
                // returns through onActivityResult under CHOOSE_HOSPITAL.
                mIntent.putExtra("hosType", 3);
                startActivityForResult(mIntent, CHOOSE_HOSPITAL);
                break;

            case R.id.rl_time:
                // Seven flags are passed, which allows every day of the week.
                timeSelector.setChoosableDates("1111111");
                Date date = new Date();
                Calendar c=Calendar.getInstance();
                c.setTime(date);
                int day=c.get(Calendar.DAY_OF_WEEK);
                int hour = date.getHours();
                // Calendar.DAY_OF_WEEK is 1 on Sunday. For example, at 19:30 on a Monday the hour
                // is 19, which is at least 18, so the picker opens at Tuesday 00:00:00.
                if (1 == day||hour>=PM_END_HOUR){//星期天和今日18点之后，设置为明天
                    // Adds 24 hours in milliseconds and then zeroes the time of day, so the start
                    // is midnight of the next day.
                    date = new Date(date.getTime()+1000*60*60*24);
                    date.setHours(0);
                    date.setMinutes(0);
                    date.setSeconds(0);
                }
                timeSelector.setDate(date);
                timeSelector.show();
                break;


            case R.id.rl_patient:
                showPatientPop();
                break;
            case R.id.ib_add_pic:
                // With no break here, control falls into the default branch, which does nothing.
                addPic();

            default:
                break;
        }
    }

    private void addPic() {
        // Allows up to nine images, with the camera and system compression enabled. The result
        // returns to onActivityResult with PictureConfig.CHOOSE_REQUEST, where the compressed
        // paths are read.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true).isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(list1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void creatOrder() {
        Map<String, String> map = new HashMap<String, String>();
        // The checks run in order, and only the first missing value is reported, so a form with no
        // hospital and no time shows only the hospital message.
        if (hosptialId < 0) {
            ToastUtils.showShort("请先选择医院");
        } else if (TextUtils.isEmpty(binding.tvTimeValue.getText().toString().trim())) {
            ToastUtils.showShort("请选择时间");
        } else if (mPatient == null) {
            ToastUtils.showShort("请选择就诊人");
        } else if (TextUtils.isEmpty(binding.tvAddresseeValue.getText().toString().trim())) {
            ToastUtils.showShort("请填写收件人");
        } else if (TextUtils.isEmpty(binding.tvAddresseePhoneValue.getText().toString().trim())) {
            ToastUtils.showShort("请填写收件人电话");
        } else if (TextUtils.isEmpty(binding.tvAddressValue.getText().toString().trim())) {
            ToastUtils.showShort("请填写收件地址");
        } else if (list == null || list.size() <= 0) {//必须上传回执单
            ToastUtils.showShort("请上传回执单");
        } else {
            // The phone format is checked only after every field is non-empty.
            if (!CheckPhone.isMobile(binding.tvAddresseePhoneValue.getText().toString().trim())) {
                ToastUtils.showShort("收件人手机号码填写有误");
            } else {
                map.put("serviceType", "" + serviceType);
                map.put("hospitalId", "" + hosptialId);
                // tvTimeValue holds the picker's "yyyy-MM-dd HH:mm".
                map.put("serviceDate", binding.tvTimeValue.getText().toString().trim());
                map.put("receiverMobile", "" + binding.tvAddresseePhoneValue.getText().toString().trim());
                map.put("patientId", "" + mPatient.getId());
                // payType and drugFee are fixed at "1" and "0" for this order type.
                map.put("payType", "1");
                map.put("drugFee", "0");
                try {
                    // The recipient's name and address are URL-encoded as UTF-8; if encoding
                    // throws, both keys are left out of the map and the upload still goes ahead.
                    map.put("receiverName", URLEncoder.encode(binding.tvAddresseeValue.getText().toString().trim(), "UTF-8"));
                    map.put("transferAddr", URLEncoder.encode(binding.tvAddressValue.getText().toString().trim(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                //获取图片
                Map<String, File> images = new HashMap<>();
                if (picAdapter.getList() != null && picAdapter.getList().size() > 0) {
                    for (int i = 0; i < picAdapter.getList().size(); i++) {
                        // Each file is keyed "file0", "file1" and so on, in adapter order, and
                        // built from the compressed paths that onActivityResult stored.
                        images.put("file" + i, new File(picAdapter.getList().get(i)));
                    }
                }
                mDialog.show();
                OkHttpFile okHttpFile = new OkHttpFile(this);
                // The map is sent as form fields and the images under the field name "files" to
                // the pzOrder endpoint; the final "2" is passed through in the same way as in
                // getPageData.
                okHttpFile.loadPost("pzOrder", map, images, "files", new OkHttpFile.UploadListener() {
                    @Override
                    public void onSuccess(String result) {
                        mDialog.dismiss();
                        OrderCreat mEntity = null;

                        try {
                            // Only IllegalStateException is caught; a refused order shows the
                            // server's message and stays on this screen.
                            mEntity = new GsonBuilder().create().fromJson(result, OrderCreat.class);
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        // A null mEntity is not checked before getCode is called.
                        if (mEntity.getCode() != Constants.CODE_OK) {
                            ToastUtils.showShort(mEntity.getMsg());
                            return;
                        }
                        CreatGetReportActivity.this.runOnUiThread(new Runnable() {//回调可能不在主线程
                            @Override
                            public void run() {
                                ToastUtils.showShort("订单提交成功");
                            }
                        });
                        Intent mIntent = new Intent(CreatGetReportActivity.this, PaymentOnlineActivity.class);
                        // The new order's id is passed as a string, with ordertype 3 and the same
                        // serviceType, so that the payment screen can look up the order.
                        mIntent.putExtra("orderId", String.valueOf(mEntity.getObject().getId()));
                        mIntent.putExtra("ordertype", 3);
                        mIntent.putExtra("serviceType", serviceType);
                        startActivity(mIntent);
                        // RESULT_OK tells the caller that an order was created before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        mDialog.dismiss();
                        CreatGetReportActivity.this.runOnUiThread(new Runnable() {//回调可能不在主线程
                            @Override
                            public void run() {
                                // Any upload failure shows the same fixed message; the msg
                                // argument is not displayed.
                                ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
                            }
                        });

                    }
                }, "2");
            }
        }
    }

    private void showPatientPop() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_show_pop, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.listview);
        // Needs mEntity from onPostExecut. The picker does not open before page data arrives.
        if (mEntity == null) {
            return;
        }
        // The adapter and the item-click handler both use mEntity's patient list, so a position in
        // the popup maps directly to an index in that list.
        listView.setAdapter(new PersonListAdapter(this, mEntity.getObject().getPatients()));
        //显示一个popwindow
        final PopupWindow pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        //设置背景灰度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims this window to 60% opacity while the popup is shown; the dismiss listener sets the
        // alpha back to 1.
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
        // With five or more patients, tv_add_patient is made visible without a click listener.
        // With fewer, it gets a listener that opens AddPatientNewActivity with the current count,
        // or 0 when the list is null.
        if (mEntity.getObject().getPatients() != null && mEntity.getObject().getPatients().size() >= 5) {
            dialogView.findViewById(R.id.tv_add_patient).setVisibility(View.VISIBLE);
        } else {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreatGetReportActivity.this, AddPatientNewActivity.class);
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

        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stores the tapped patient as the one that creatOrder sends as patientId.
                mPatient = mEntity.getObject().getPatients().get(position);
                binding.tvPatientValue.setText(mPatient.getName());
                pop.dismiss();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, including a cancelled picker, leave every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_HOSPITAL://拿到医院id
                    // The chosen Hospital arrives as a Serializable extra named "hospital"; its id
                    // replaces the -1 sentinel.
                    Hospital selectedHospital = (Hospital) data.getSerializableExtra("hospital");
                    binding.tvHospitalValue.setText(selectedHospital.getName());
                    hosptialId = selectedHospital.getId();
                    break;

                // This request code closes the screen and reports RESULT_OK to the caller.
                case 666:
                    setResult(RESULT_OK);
                    finish();
                    break;

                // Matches the request code set in addPic().
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list1 = PictureSelector.obtainMultipleResult(data);
                    // The old paths are cleared first, because the new selection already includes
                    // every image that is still wanted.
                    list.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        // Uses the compressed path of each image, since compression is enabled in
                        // addPic.
                        list.add(list1.get(i).getCompressPath());
                    }
                    picAdapter.setList(list);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * EventBus delivery for a newly added patient. The patient becomes the current one and is put
     * at the front of the list. This needs mEntity to be loaded; the patient is added to the list
     * only when the list is non-null.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        // The new patient becomes the current patient even when the list is null.
        mPatient = addPatient.patient;
        if (mEntity.getObject().getPatients() != null) {
            mEntity.getObject().getPatients().add(0, mPatient);
        }
        binding.tvPatientValue.setText(mPatient.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the picture selector's cache directory, where the compressed images used for
        // upload are kept; those images are needed until the order is sent.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public Object onPostExecut(String json) {
        mDialog.dismiss();
        // The response is parsed without a try block, so mEntity is replaced on each call.
        mEntity = new GsonBuilder().create().fromJson(json, PzOrderEntity.class);
        if (mEntity.getCode() == Constants.CODE_OK) {
            binding.setOrder(mEntity.getObject());
            // Selects the first patient in the list by default, so the form can be submitted
            // without opening the popup.
            if (mEntity.getObject().getPatients() != null && mEntity.getObject().getPatients().size() > 0) {
                mPatient = mEntity.getObject().getPatients().get(0);
                binding.tvPatientValue.setText(mPatient.getName());
            }
        } else {
            ToastUtils.showShort(mEntity.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        mDialog.dismiss();
        // Shows the generic error string; mEntity stays null, so the patient popup does not open.
        ToastUtils.showShort(getResources().getString(R.string.error_msg));

    }
}
