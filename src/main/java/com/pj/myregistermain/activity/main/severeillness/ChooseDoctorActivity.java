/*
 * Shows a paged list of doctors for the severe-illness service that can be narrowed by hospital
 * and then by department, and lets the user check several doctors. The checked doctors live in
 * `selected`, apart from the adapter's rows, and are matched by id, so checks survive paging,
 * filter changes and reloads. `pageNo`, `hospitalId` and `departmentId` together decide each
 * request in `getData`; a refresh goes back to page 1, and an error undoes a load-more step. On
 * confirm the selection is returned as a map keyed by position. Confirming on the detail screen
 * checks the doctor that was opened.
 */
package com.pj.myregistermain.activity.main.severeillness;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.common.DepartmentActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.SevereIllnessDoctorListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Department;
import com.pj.myregistermain.bean.Doctor;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.reporse.DoctorListReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityChooseDoctorBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 重疾服务选择医生：按医院、科室筛选，可多选；"list"为已选医生，确认后以"doctors"(Map<Integer,Doctor>)返回
 */
public class ChooseDoctorActivity extends BaseActivity implements XRecyclerView.LoadingListener, StringAsyncTask,
        SevereIllnessDoctorListAdapter.OnCheckBoxCheckedListener {
    /**
     * Request codes that tell apart the three screens started for a result when `onActivityResult`
     * runs.
     */
    private static final int CHOOSE_HOSPITAL = 1;
    private static final int CHOOSE_DEPARTMENT = 2;
    private static final int DOCTOR_DETAIL = 3;
    // 重疾服务的医院、科室类型
    private static final int HOS_TYPE = 4;
    private ActivityChooseDoctorBinding binding;
    private SevereIllnessDoctorListAdapter mAdapter;
    /**
     * The chosen doctors, in the order they were checked. Entries are compared only by `getId()`,
     * so a fresh copy of a doctor from a later page load still counts as chosen.
     */
    private List<Doctor> selected = new ArrayList<>();
    /**
     * -1 means no filter. `getData` adds the parameter only when the id is above 0.
     */
    private long hospitalId = -1;
    private long departmentId = -1;
    /**
     * One-based page. `onRefresh` resets it, `onLoadMore` raises it and `onError` lowers it again
     * for load-more.
     */
    private int pageNo = 1;
    // 正在查看资料的医生，资料页确认后选中
    private Doctor viewing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_doctor);
        binding.setTitle("选择医生");
        // Doctors chosen on an earlier visit, so their boxes show as checked again when the screen
        // is reopened.
        List<Doctor> list = (List<Doctor>) getIntent().getSerializableExtra("list");
        if (list != null) {
            selected.addAll(list);
        }
        binding.tvHos.setOnClickListener(this);
        binding.tvDep.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        mAdapter = new SevereIllnessDoctorListAdapter(this);
        mAdapter.setOnCheckBoxCheckedListener(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // 位置含刷新头，减一
                viewing = mAdapter.getList().get(pos - 1);
                // `viewing` is kept so that `onActivityResult` knows which row to check if the
                // detail screen answers `RESULT_OK`.
                Intent intent = new Intent(ChooseDoctorActivity.this, DoctorDetailActivity.class);
                intent.putExtra("id", viewing.getId());
                startActivityForResult(intent, DOCTOR_DETAIL);
            }
        });
        binding.xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.xrecyclerview.setItemAnimator(new DefaultItemAnimator());
        binding.xrecyclerview.setRefreshHeader(new CustomRefreshHeader(this));
        binding.xrecyclerview.setLoadingMoreProgressStyle(3);
        binding.xrecyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.setLoadingListener(this);
        binding.xrecyclerview.setAdapter(mAdapter);
        // Starts the initial pull-to-refresh. This is how the first page is requested.
        binding.xrecyclerview.refresh();
    }

    private void getData() {
        // For example, page 2 with hospital 5 and no department gives
        // `...?pageSize=10&pageNo=2&hospitalId=5`.
        String path = Constants.SEVERE_ILLNESS_DOCTOR + "?pageSize=10&pageNo=" + pageNo;
        if (hospitalId > 0) {
            path += "&hospitalId=" + hospitalId;
        }
        if (departmentId > 0) {
            path += "&departmentId=" + departmentId;
        }
        HttpUtils.getInstance(this).loadGetByHeader(path, this, "1");
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }

    @Override
    public Object onPostExecut(String s) {
        // Both indicators are stopped because either a refresh or a load-more may have sent this
        // request.
        binding.xrecyclerview.refreshComplete();
        binding.xrecyclerview.loadMoreComplete();
        DoctorListReporse reporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(s, DoctorListReporse.class);
        if (reporse.getCode() == Constants.CODE_OK) {
            // A null `object` is treated as an empty page. Page 1 then clears the list, and a
            // later page shows the no-more toast.
            List<Doctor> list = reporse.getObject() == null ? new ArrayList<Doctor>() : reporse.getObject();
            for (Doctor doctor : list) {
                // Rows from the server are new objects, so their checked state is rebuilt from
                // `selected` by id.
                doctor.setChecked(indexOfSelected(doctor) >= 0);
            }
            // Page 1, from a refresh or a new filter, replaces the rows. Later pages are appended.
            if (pageNo == 1) {
                mAdapter.setList(list);
            } else if (list.size() > 0) {
                mAdapter.appendList(list);
            } else {
                ToastUtils.showShort("没有更多数据了");
            }
        } else if (TextUtils.isEmpty(reporse.getMsg())) {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
        } else {
            ToastUtils.showShort(reporse.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        binding.xrecyclerview.refreshComplete();
        binding.xrecyclerview.loadMoreComplete();
        // Lowering the page makes the next load-more ask for the same page again. Page 1 is left
        // as it is.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    /**
     * Linear search by id. It returns the index in `selected`, or -1 when the doctor is not
     * chosen.
     */
    private int indexOfSelected(Doctor doctor) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getId() == doctor.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onCheckBoxChecked(int position) {
        // The position indexes the adapter list directly, with no header offset as in the item
        // click.
        Doctor doctor = mAdapter.getList().get(position);
        int index = indexOfSelected(doctor);
        if (index >= 0) {
            // Removes by index rather than by object, because the stored instance may come from an
            // earlier load.
            selected.remove(index);
            doctor.setChecked(false);
        } else {
            selected.add(doctor);
            doctor.setChecked(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hos:
                Intent hosIntent = new Intent(this, HospitalListActivity.class);
                hosIntent.putExtra("hosType", HOS_TYPE);
                startActivityForResult(hosIntent, CHOOSE_HOSPITAL);
                break;
            case R.id.tv_dep:
                // A department list needs a hospital, so without one the user only gets a toast.
                if (hospitalId > 0) {
                    Intent depIntent = new Intent(this, DepartmentActivity.class);
                    depIntent.putExtra("hospitalId", hospitalId);
                    depIntent.putExtra("hosType", HOS_TYPE);
                    startActivityForResult(depIntent, CHOOSE_DEPARTMENT);
                } else {
                    ToastUtils.showShort("请先选择医院");
                }
                break;
            case R.id.tv_confirm:
                // Keys are 0..n-1 in the order of selection; two chosen doctors give {0: first, 1:
                // second}. An empty selection still returns `RESULT_OK` with an empty map.
                HashMap<Integer, Doctor> doctors = new HashMap<>();
                for (int i = 0; i < selected.size(); i++) {
                    doctors.put(i, selected.get(i));
                }
                Intent intent = new Intent();
                intent.putExtra("doctors", doctors);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the data check, since this case does not read `data`. It only adds a
        // doctor who is not chosen yet, so confirming an already chosen doctor does not uncheck
        // them.
        if (requestCode == DOCTOR_DETAIL && resultCode == RESULT_OK && indexOfSelected(viewing) < 0) {
            onCheckBoxChecked(mAdapter.getList().indexOf(viewing));
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CHOOSE_HOSPITAL) {
            Hospital hospital = (Hospital) data.getSerializableExtra("hospital");
            // A new hospital clears the department, because departments are listed per hospital.
            // The refresh then reloads from page 1.
            hospitalId = hospital.getId();
            departmentId = -1;
            binding.tvHos.setText(hospital.getName());
            binding.tvDep.setText("科室");
            binding.xrecyclerview.refresh();
        } else if (requestCode == CHOOSE_DEPARTMENT) {
            Department department = (Department) data.getSerializableExtra("department");
            departmentId = department.getId();
            binding.tvDep.setText(department.getName());
            binding.xrecyclerview.refresh();
        }
    }
}
