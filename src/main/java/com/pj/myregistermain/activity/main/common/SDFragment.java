/*
 * Shows one hospital's second-level departments for a department type and returns the chosen
 * Department to the host activity. onViewCreated runs three steps in order: read the arguments,
 * set up the list, then request the data. The request path needs the arguments, and its callback
 * needs the adapter that already exists. The response replaces both the adapter data and the field
 * list, and the row-click handler reads that field.
 */
package com.pj.myregistermain.activity.main.common;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.DepartmentAdapter;
import com.pj.myregistermain.bean.Department;
import com.pj.myregistermain.bean.DepartmentListBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.FragmentRegionBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class SDFragment extends Fragment {

    private FragmentRegionBinding binding;
    private DepartmentAdapter adapter;
    /**
     * Set only after a response arrives. Until then, no rows exist to tap.
     */
    private List<Department> list;
    private long hospitalId;
    private long departmentTypeId;
    private int visitType;
    /**
     * Selects the endpoint: 1 is normal, 2 is expert, and 4 is the CI list. Only type 1 also sends
     * visitType and isChildEmergency.
     */
    private int hosType;
    private boolean isChildEmergency;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBundle();
        initSecondListView();
        initData();
    }

    private void initData() {
        String path = null;
        if (hosType == 1) {
            path = "department/secondGradeList4Normal";
        } else if (hosType == 2) {
            path = "department/secondGradeList4Expert";
        } else if (hosType == 4) {
            path = "department/secondGradeList4CI";
        }

        // Example: hosType 2, hospital 5 and type 7 give
        // "department/secondGradeList4Expert?hospitalId=5&departmentTypeId=7".
        path = path + "?hospitalId=" + hospitalId + "&departmentTypeId=" + departmentTypeId;

        if (hosType == 1) {
            path = path + "&visitType=" + visitType + "&isChildEmergency=" + isChildEmergency;
        }

        HttpUtils.getInstance(getActivity()).loadGet(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {

                // The response is checked by its code. A failure shows the server message, or the
                // generic error text when the message is missing.
                DepartmentListBean dlb = new GsonBuilder().create().
                        fromJson(s, DepartmentListBean.class);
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
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void setData(DepartmentListBean dlb) {
        // The field is replaced along with the adapter data, so the click handler indexes the same
        // list that is displayed.
        list = dlb.getObject();
        adapter.setList(dlb.getObject());
        adapter.notifyDataSetChanged();
    }

    private void initSecondListView() {
        adapter = new DepartmentAdapter(getActivity(), list);
        binding.listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped department goes back through the host activity as "department" with
                // RESULT_OK, and the activity then finishes.
                intent.putExtra("department", (Serializable) list.get(position));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    private void initBundle() {
        // Missing ids default to -1. visitType and isChildEmergency are read only for hosType 1,
        // because only that request sends them.
        Bundle bundle = getArguments();
        hospitalId = bundle.getLong("hospitalId", -1);
        departmentTypeId = bundle.getLong("departmentTypeId", -1);

        hosType = bundle.getInt("hosType", -1);

        if (hosType == 1) {
            visitType = bundle.getInt("visitType", -1);
            isChildEmergency = bundle.getBoolean("isChildEmergency", false);
        }
    }
}
