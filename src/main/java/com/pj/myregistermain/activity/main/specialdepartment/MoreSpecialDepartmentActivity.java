/*
 * Shows the featured departments in a three-column grid and opens a detail screen for the one
 * tapped. onCreate shows a loading dialog and sends a GET request. onPostExecut keeps the parsed
 * reply in sdb and hands its list to the adapter, and the item click listener reads the tapped
 * department's id from that same sdb, so both depend on the reply having arrived. An empty list or
 * a failed request hides the grid and shows the noMore view.
 */
package com.pj.myregistermain.activity.main.specialdepartment;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.MoreSpecialDepartmentAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.SpecialDepartmentList;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityMoreSpecialDepartmentBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.ui.MyGridLayoutManager;

public class MoreSpecialDepartmentActivity extends BaseActivity implements StringAsyncTask {
    private ActivityMoreSpecialDepartmentBinding binding;
    private MoreSpecialDepartmentAdapter adapter;
    /**
     * Last parsed reply. Item clicks index its list by adapter position, so it has to match what
     * the adapter was given.
     */
    private SpecialDepartmentList sdb;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_special_department);
        binding.setTitle("特色科室");
        initRecyclerView(binding);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        String path = "featureddept/list";
        HttpUtils.getInstance(this).loadGetByHeader(path, this, "1");
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // The adapter position is used directly as an index into sdb's list. For example,
                // position 4 opens the fifth department, and its id is passed as the "id" extra.
                Intent intent = new Intent(MoreSpecialDepartmentActivity.this, SpecialDepartmentDetailActivity.class);
                intent.putExtra("id", (sdb.getObject()).get(pos).getId());
                startActivity(intent);
            }
        });

    }


    private void initRecyclerView(ActivityMoreSpecialDepartmentBinding binding) {
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 3);
        manager.setOrientation(MyGridLayoutManager.VERTICAL);
        adapter = new MoreSpecialDepartmentAdapter(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public Object onPostExecut(String s) {
        // A non-OK code leaves the grid as it is and only closes the dialog. A null list and a
        // zero-size list both count as empty.
        sdb = new GsonBuilder().create().fromJson(s, SpecialDepartmentList.class);
        if (sdb.getCode() == Constants.CODE_OK) {
            if (sdb.getObject() != null && sdb.getObject().size() > 0) {
                adapter.setList(sdb.getObject());
            } else {
                binding.recyclerview.setVisibility(View.GONE);
                binding.noMore.setVisibility(View.VISIBLE);
            }
        }
        loadingDialog.dismiss();
        return null;
    }

    /**
     * Uses the same fallback as an empty reply: the grid is hidden and noMore is shown, so the
     * screen never keeps a blank grid.
     */
    @Override
    public void onError(VolleyError volleyError) {
        binding.recyclerview.setVisibility(View.GONE);
        binding.noMore.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }
}
