/*
 * Collects a severe-illness service application and uploads it as a multipart order. On creation
 * it fetches page data, including the patient list and the rule document URL, into sib with
 * request tag "1". The patient picker and the rules link both need sib, so while it is null a tap
 * on either only requests it again. The service package and doctors come back from child screens
 * through onActivityResult, images come from the picture selector, and both dates come from one
 * shared time picker whose target is switched by tag. submitOrder validates the package and
 * patient, builds form fields and image files, posts them, and on success opens the order detail
 * and finishes with result FINISH.
 */
package com.pj.myregistermain.activity.main.severeillness;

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
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.personal.myorder.SIOrderDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HorDocListAdapter;
import com.pj.myregistermain.adapter.HorPicListAdapter;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Doctor;
import com.pj.myregistermain.bean.OrderCreat;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.SevereIllnessBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityCreatSevereIllnessBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.CustomTimePickerView;
import com.pj.myregistermain.ui.ImagePagerActivity;
import com.ypy.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements StringAsyncTask so that the page-data request started in getData reports back through
 * onPostExecut and onError.
 */
public class CreatSevereIllnessActivity extends BaseActivity implements StringAsyncTask {
    public static final int PACKAGE_REQUEST = 10;
    public static final int DOCTOR_REQUEST = 20;
    /**
     * Holds 0 while the begin date is being picked and 1 for the end date. onSubmit reads it to
     * decide which field the chosen date fills and which checks apply.
     */
    private int tag = 0;

    /**
     * Page data parsed in onPostExecut. It is null until the first response arrives, and the
     * patient popup, the rule link and onEvent all read it.
     */
    private SevereIllnessBean sib;
    /**
     * The chosen patient, set from the popup list or from an added-patient event. submitOrder
     * reads its id and mobile.
     */
    private Patient mPatient;
    private ActivityCreatSevereIllnessBinding binding;
    private CustomTimePickerView view;
    private ListView listView;
    private HttpUtils http;
    private String packageName;
    private PopupWindow pop;
    /**
     * Compressed paths of the chosen images. The list is shared with picAdapter, passed to the
     * image pager, and cleared and refilled on each selection result.
     */
    private List<String> list = new ArrayList<>();
    /**
     * The last raw picture-selector result, handed back to the selector in addPic so the previous
     * choice opens already selected.
     */
    private List<LocalMedia> list1 = new ArrayList<>();
    private HorPicListAdapter picAdapter;
    private HorDocListAdapter docAdapter;

    /**
     * These are yyyy-MM-dd strings that go into the "date" form field. The Date copies below serve
     * only the range checks in onSubmit.
     */
    private String beginDate;
    private String endDate;
    private Date mBeginDate;
    private Date mEndDate;

    /**
     * Result code set just before finishing after a successful submit.
     */
    private static final int FINISH = 30;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init methods below, since each of them uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creat_severe_illness);
        // Registration lets onEvent receive patients added in AddPatientNewActivity. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

        initTitle();
        getData();
        initTimePicker();
        initPicRecyclerView();
        initSelectedDoctorRecyclerView();
        setListener();
    }

    private void initSelectedDoctorRecyclerView() {
        // Horizontal strip of the chosen doctors. docAdapter's list is both what
        // ChooseDoctorActivity starts from and what becomes pickDoctorIds on submit.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerviewDoctor.setLayoutManager(manager);
        docAdapter = new HorDocListAdapter(this);
        binding.recyclerviewDoctor.setHasFixedSize(true);
        binding.recyclerviewDoctor.setAdapter(docAdapter);
    }

    private void initPicRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerview.setLayoutManager(manager);
        picAdapter = new HorPicListAdapter(this);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setAdapter(picAdapter);
        // Tapping a thumbnail opens the full-screen pager at that position over all image paths.
        // The cast holds because list is created as an ArrayList.
        picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(CreatSevereIllnessActivity.this, ImagePagerActivity.class);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) list);
                intent.putExtra("index", pos);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // Posts an empty form with request tag "1", and the response replaces sib in onPostExecut.
        // It is called again on demand whenever sib is still null.
        http = HttpUtils.getInstance(this);
        Map<String, String> map = new HashMap<>();
        http.loadPostByHeader("critical/illness/getCreatePageData", map, this, "1");
    }

    private void setListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.serviceItemsContainer.setOnClickListener(this);
        binding.patientContainer.setOnClickListener(this);
        binding.tvBeginTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.ibAddPic.setOnClickListener(this);
        binding.tvDoctors.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);
    }


    private void initTitle() {
        binding.setTitle("重疾就医服务申请表");
        binding.titlebar.imageRight.setImageResource(R.drawable.icon_personal_phone);
        // The right title icon is handled in onClick as a phone call.
        binding.titlebar.imageRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:        //提交订单
                submitOrder();
                break;
            case R.id.ib_add_pic:        //添加图片
                addPic();
                break;
            case R.id.service_items_container:
                Intent intent = new Intent(this, ServicePackageActivity.class);
                startActivityForResult(intent, PACKAGE_REQUEST);
                break;
            case R.id.patient_container:
                // Without page data there is no patient list to show, so this tap only refetches,
                // and the user must tap again once the data has arrived.
                if (sib == null) {
                    getData();
                    break;
                }
                showPatientPop();
                break;
            case R.id.tv_begin_time:
                // Both date fields share one picker view, and tag is what tells onSubmit which
                // date is being set.
                tag = 0;
                showBeginTimePicker();
                break;
            case R.id.tv_end_time:
                tag = 1;
                showEndTimePicker();
                break;
            case R.id.tv_doctors:
                Intent intent1 = new Intent(this, ChooseDoctorActivity.class);
                // Passes the current doctors so the chooser can start from them. The cast relies
                // on the adapter's list being Serializable.
                if (docAdapter.getList() != null && docAdapter.getList().size() > 0) {
                    intent1.putExtra("list", (Serializable) docAdapter.getList());
                }
                startActivityForResult(intent1, DOCTOR_REQUEST);
                break;
            case R.id.tv_rule:
                if (sib == null) {
                    getData();
                    break;
                }
                Intent intent2 = new Intent(this, SimpleWebViewActivity.class);
                intent2.putExtra("title", "重疾预约规则");
                // The rule page URL comes from the page data, which is why sib must be loaded
                // first.
                intent2.putExtra("url", sib.getObject().getRuleDocUrl());
                startActivity(intent2);

                break;
            case R.id.image_right:
                CallPhone.call(this, "400-000-0000");
                break;
        }
    }

    private void submitOrder() {
        OkHttpFile okHttpFile = new OkHttpFile(getApplicationContext());
        String path = "critical/illness";

        // Validation checks the displayed labels, not the fields behind them. Package and patient
        // are required, while dates, doctors, notes and images are optional.
        if (TextUtils.isEmpty(binding.serviceItemsValue.getText())) {
            ToastUtils.showShort("请先选择服务项目");
        } else if (TextUtils.isEmpty(binding.patientValue.getText())) {
            ToastUtils.showShort("请选择就诊人");
        } else {
            Map<String, String> map = new HashMap<>();
            // A non-empty patient label means mPatient was set along with it, either in the popup
            // or in onEvent.
            map.put("patientId", mPatient.getId() + "");
            map.put("mobile", mPatient.getMobile() + "");
            map.put("packageName", binding.serviceItemsValue.getText().toString().trim());
            map.put("criticalIllnessDesc", binding.etRemark.getText().toString().trim());
            if (!TextUtils.isEmpty(beginDate) || !TextUtils.isEmpty(endDate)) {
                // only one end of the range was picked: use it for both
                if (TextUtils.isEmpty(beginDate)) {
                    beginDate = endDate;
                } else if (TextUtils.isEmpty(endDate)) {
                    endDate = beginDate;
                }
                // Both ends are sent as one string joined by " ~ ". If neither date was picked,
                // the field is left out.
                map.put("date", beginDate + " ~ " + endDate);
            }
            if (docAdapter.getList() != null && docAdapter.getList().size() > 0) {
                // Each id is followed by a comma, so ids 3 and 7 give "3,7,".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < docAdapter.getList().size(); i++) {
                    sb.append(docAdapter.getList().get(i).getId() + ",");
                }
                map.put("pickDoctorIds", sb.toString());
            }
            if (!TextUtils.isEmpty(binding.etOtherDoctor.getText())) {
                map.put("remarkDoctor", binding.etOtherDoctor.getText().toString().trim());
            }
            // Each image path becomes a part named file0, file1 and so on, in list order. With no
            // images the map stays empty, and "files" is passed separately to loadPost.
            Map<String, File> images = new HashMap<>();
            if (picAdapter.getList() != null && picAdapter.getList().size() > 0) {
                for (int i = 0; i < picAdapter.getList().size(); i++) {
                    images.put("file" + i, new File(picAdapter.getList().get(i)));
                }
            }
            // Both upload callbacks dismiss this dialog before doing anything else.
            final Dialog loadingDialog = DialogUtil.getLoadingDialog(this);
            loadingDialog.show();
            okHttpFile.loadPost(path, map, images, "files", new OkHttpFile.UploadListener() {
                @Override
                public void onSuccess(String result) {
                    loadingDialog.dismiss();
                    // The response is parsed after the dialog is dismissed. A refused order shows
                    // the server's message and stays on this screen.
                    OrderCreat oc = new GsonBuilder().create().fromJson(result, OrderCreat.class);
                    if (oc.getCode() != Constants.CODE_OK) {
                        ToastUtils.showShort(oc.getMsg());
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("订单提交成功，请等待审核");
                        }
                    });
                    // Opens the new order's detail screen by its serialNo, then finishes with
                    // result FINISH for the caller.
                    Intent intent = new Intent(CreatSevereIllnessActivity.this, SIOrderDetailActivity.class);
                    intent.putExtra("serialNo", oc.getObject().getSerialNo());
                    startActivity(intent);
                    setResult(FINISH);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("订单提交失败，请稍后重试");
                        }
                    });
                }
            }, "1");
        }

    }

    /**
     * Opens the same picker as the end date. Only tag, which the caller sets, makes the
     * difference.
     */
    private void showBeginTimePicker() {
        view.show();
    }

    private void showEndTimePicker() {
        view.show();
    }

    private void initTimePicker() {
        // Built once in onCreate and reused for both dates. A failed check shows a toast and
        // leaves the picker open for another choice.
        view = new CustomTimePickerView(this)
                .setListener(new CustomTimePickerView.Listener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onCancel() {
                        // Cancelling closes the picker without touching either date.
                        view.dismiss();
                    }

                    @Override
                    public void onSubmit(String dateStr) {
                        // The picker's string is parsed as yyyy-MM-dd. A string in another form
                        // throws ParseException, which is only logged, leaving the picker open and
                        // both dates unchanged.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date = sdf.parse(dateStr);
                            if (tag == 0) {
                                // A begin date may not be earlier than today by
                                // DateTools.compare_date, nor later than an end date already
                                // chosen.
                                if (DateTools.compare_date(date, new Date()) < 0) {
                                    ToastUtils.showShort("开始时间不能在今日之前");
                                } else if (mEndDate != null && DateTools.compare_date(date, mEndDate) > 0) {
                                    ToastUtils.showShort("开始时间不能在结束时间之后");
                                } else {
                                    // Only a pick that passes the checks stores both the Date used
                                    // for later checks and the string used for submission.
                                    mBeginDate = date;
                                    beginDate = dateStr;
                                    binding.tvBeginTime.setText(dateStr);
                                    view.dismiss();
                                }
                            } else {
                                // The end-date checks run in the opposite order: first against a
                                // chosen begin date, then against today.
                                if (mBeginDate != null && DateTools.compare_date(date, mBeginDate) < 0) {
                                    ToastUtils.showShort("结束时间不能在开始时间之前");
                                } else if (DateTools.compare_date(date, new Date()) < 0) {
                                    ToastUtils.showShort("结束时间不能在今日之前");
                                } else {
                                    mEndDate = date;
                                    endDate = dateStr;
                                    binding.tvEndTime.setText(dateStr);
                                    view.dismiss();
                                }
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
        view.setCancelable(false);
        // The picker only offers years from 2017 to 2027; the range is set before the date, so
        // that the year wheel opens on the date's year.
        view.setYear(2017, 2027);
        view.setDate(new Date());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled child screen changes nothing here.
        if (-1 == resultCode) {
            switch (requestCode) {
                case PACKAGE_REQUEST:
                    // The package name shows in serviceItemsValue, which submitOrder both
                    // validates and sends as packageName.
                    packageName = data.getStringExtra("name");
                    binding.serviceItemsValue.setText(packageName);
                    break;
                case DOCTOR_REQUEST:
                    // The chooser returns a map. Its values, in the order the map's keys iterate,
                    // become the new doctor list and replace the old one.
                    Map<Integer, Doctor> map = (Map<Integer, Doctor>) data.getSerializableExtra("doctors");
                    List<Doctor> list = new ArrayList<>();
                    for (Integer i : map.keySet()) {
                        list.add(map.get(i));
                    }
                    docAdapter.setList(list);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    list1 = PictureSelector.obtainMultipleResult(data);
                    this.list.clear();
                    for (int i = 0; i < list1.size(); i++) {
                        this.list.add(list1.get(i).getCompressPath());
                    }
                    picAdapter.setList(this.list);
                    break;
            }

        }
    }

    @Override
    public Object onPostExecut(String result) {
        // Every response replaces sib with whatever it parses to. The response code is not looked
        // at here.
        sib = new GsonBuilder().create().fromJson(result, SevereIllnessBean.class);
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    private void showPatientPop() {
        // A new popup is inflated on every call, and its rows come from sib's patient list.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_show_pop, null);
        listView = (ListView) dialogView.findViewById(R.id.listview);
        listView.setAdapter(new PersonListAdapter(this, sib.getObject().getPatients()));
        pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the activity to alpha 0.6 while the popup shows. The dismiss listener below
        // restores it to 1.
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
        // Adding a patient is wired up only when the list is null or has fewer than five entries.
        // With five or more, the add entry gets no click handler.
        if (sib.getObject().getPatients() == null || sib.getObject().getPatients().size() < 5) {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreatSevereIllnessActivity.this, AddPatientNewActivity.class);
                    intent.putExtra("title", "title_patient");
                    // Passes the current patient count, or 0 when the list is null.
                    if (sib.getObject().getPatients() != null) {
                        intent.putExtra("size", sib.getObject().getPatients().size());
                    } else {
                        intent.putExtra("size", 0);
                    }
                    // The new patient comes back through onEvent, not through an activity result.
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
                // The position indexes sib's patient list, which is the same list the adapter was
                // built from.
                mPatient = sib.getObject().getPatients().get(position);
                binding.patientValue.setText(mPatient.getName());
                binding.phoneValue.setText(mPatient.getMobile() + "");
                pop.dismiss();
            }
        });
    }

    private void addPic() {
        // Allows up to 9 images, with the camera, system-mode compression and preview. list1
        // preselects the last choice, and the result arrives in onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(list1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A newly added patient becomes the selected one and is inserted first in sib's list. If that
     * list is null, sib is fetched again instead.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        binding.patientValue.setText(addPatient.patient.getName());
        binding.phoneValue.setText(addPatient.patient.getMobile());
        if (sib.getObject().getPatients() == null) {
            getData();
        } else {
            sib.getObject().getPatients().add(0, addPatient.patient);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the EventBus registration made in onCreate and clears the picture selector's cache
        // directory.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
