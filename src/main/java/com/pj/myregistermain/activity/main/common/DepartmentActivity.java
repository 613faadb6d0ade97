/*
 * Lets the user pick a department at a hospital: a single-choice list of first-grade departments
 * sits beside a container that shows one SDFragment per department. initTitle must run first,
 * because it reads hospitalId, hosType and the hosType-1 extras from the intent and creates the
 * HTTP helper and the loading dialog. getFirstData then builds a path from hosType and sends a GET
 * request. A successful reply goes to setData, which fills the list, checks row 0 and adds that
 * row's fragment. After that, each click hides lastFragment and either shows the cached fragment
 * for the clicked row, found by its id-plus-name tag, or adds a new one.
 */
package com.pj.myregistermain.activity.main.common;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.DepartmentAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Department;
import com.pj.myregistermain.bean.DepartmentListBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityDepartmentBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.List;

public class DepartmentActivity extends BaseActivity {
    private HttpUtils http;
    private ActivityDepartmentBinding binding;
    private DepartmentAdapter adapter;
    /**
     * Holds the departments from the last successful reply. The click handler looks rows up here
     * by position, so it must match what the adapter shows.
     */
    private List<Department> list;
    private SDFragment currentFragment;
    /**
     * Each click hides this fragment and then makes the clicked one current.
     */
    private SDFragment lastFragment;
    private int totalHeight;
    private Dialog loadingDialog;
    /**
     * These are copied from the intent in initTitle. visitType and isChildEmergency are read only
     * when hosType is 1.
     */
    private int visitType;
    private int hosType;
    private long hospitalId;
    private boolean isChildEmergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_department);
        initTitle();
        initFirstListView();
        getFirstData();
    }

    private void initFirstListView() {
        adapter = new DepartmentAdapter(this, list);
        binding.listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with a measured height of 1000 px, totalHeight is 880, so the clicked
                // row scrolls to 440 px from the top over 50 ms.
                totalHeight = binding.listview.getMeasuredHeight() - 3 * 40;
                binding.listview.smoothScrollToPositionFromTop(position, totalHeight / 2, 50);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The tag joins id and name; id 12 with name "A" gives "12A". The same tag is used
                // when the fragment is added, so a repeat click finds it again.
                currentFragment = (SDFragment) manager.findFragmentByTag(list.get(position).getId() + list.get(position).getName());
                fragmentTransaction.hide(lastFragment);
                // On the first visit to a department, a fragment is created with its arguments.
                // Later visits show the cached instance, which keeps its state.
                if (currentFragment == null) {
                    currentFragment = new SDFragment();
                    fragmentTransaction.add(R.id.fragment_container, currentFragment, list.get(position).getId() + list.get(position).getName());
                    Bundle bundle = new Bundle();
                    bundle.putLong("hospitalId", hospitalId);
                    bundle.putLong("departmentTypeId", list.get(position).getId());
                    bundle.putInt("hosType", hosType);
                    // The extra visit arguments are passed only for hosType 1, matching the query
                    // built in getFirstData.
                    if (hosType == 1) {
                        bundle.putInt("visitType", visitType);
                        bundle.putBoolean("isChildEmergency", isChildEmergency);
                    }
                    currentFragment.setArguments(bundle);
                } else {
                    fragmentTransaction.show(currentFragment);
                }
                fragmentTransaction.commit();
                lastFragment = currentFragment;
            }
        });
    }

    /**
     * Example: hosType 1, hospitalId 5, visitType 2 and no child emergency give
     * "department/firstGradeList4Normal?hospitalId=5&visitType=2&isChildEmergency=false".
     */
    private void getFirstData() {
        String path = null;
        if (hosType == 1) {
            path = "department/firstGradeList4Normal";
        } else if (hosType == 2) {
            path = "department/firstGradeList4Expert";
        } else if (hosType == 4) {
            path = "department/firstGradeList4CI";
        }
        path = path + "?hospitalId=" + hospitalId;
        if (hosType == 1) {
            path = path + "&visitType=" + visitType + "&isChildEmergency=" + isChildEmergency;
        }
        // The dialog is dismissed in both the success callback and the error callback.
        loadingDialog.show();
        http.loadGet(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                loadingDialog.dismiss();
                Gson gson = new GsonBuilder().create();
                DepartmentListBean dlb = gson.fromJson(s, DepartmentListBean.class);
                // For a non-OK code, the server's message is shown if present; otherwise the
                // generic error string is shown.
                if (dlb.getCode() == Constants.CODE_OK) {
                    setData(dlb);
                } else {
                    if (dlb.getMsg() == null) {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    } else {
                        ToastUtils.showShort(dlb.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void setData(DepartmentListBean dlb) {
        try {
            list = dlb.getObject();
            adapter.setList(dlb.getObject());
            // Row 0 is checked so the highlighted row matches the fragment added below.
            binding.listview.setItemChecked(0, true);
            adapter.notifyDataSetChanged();
            currentFragment = new SDFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // The tag uses the same id-plus-name form as in the click handler, so clicking row 0
            // later reuses this fragment.
            fragmentTransaction.add(R.id.fragment_container, currentFragment, dlb.getObject().get(0).getId() + dlb.getObject().get(0).getName());
            Bundle bundle = new Bundle();
            bundle.putLong("hospitalId", hospitalId);
            bundle.putLong("departmentTypeId", dlb.getObject().get(0).getId());
            bundle.putInt("hosType", hosType);
            if (hosType == 1) {
                bundle.putInt("visitType", visitType);
                bundle.putBoolean("isChildEmergency", isChildEmergency);
            }
            currentFragment.setArguments(bundle);
            // This runs from a network callback that may arrive after the activity has saved its
            // state, where plain commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
            lastFragment = currentFragment;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    //  初始化一些数据
    private void initTitle() {
        binding.setTitle("科室选择");
        // Missing extras fall back to -1, which matches none of the hosType branches.
        hospitalId = getIntent().getLongExtra("hospitalId", -1);
        hosType = getIntent().getIntExtra("hosType", -1);
        if (hosType == 1) {
            visitType = getIntent().getIntExtra("visitType", -1);
            isChildEmergency = getIntent().getBooleanExtra("isChildEmergency", false);
        }
        http = HttpUtils.getInstance(this);
        loadingDialog = DialogUtil.getLoadingDialog(this);
    }
}
