/*
 * Loads the list of service packages from the server once when the screen opens and shows it in a
 * vertical list. onCreate binds the layout, sets the title and builds the adapter before it starts
 * the POST request, so the adapter exists when onPostExecut fills it. Either onPostExecut or
 * onError closes the loading dialog that getData opened.
 */
package com.pj.myregistermain.activity.main.severeillness;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.PackageListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.PackageListBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityServicePackageBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

public class ServicePackageActivity extends BaseActivity implements StringAsyncTask{
    private ActivityServicePackageBinding binding;
    private PackageListAdapter adapter;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_service_package);
        initTitle();
        initRecyclerView();
        getData();
    }

    /**
     * Shows the loading dialog before the request, so both callbacks have a dialog to dismiss. The
     * request passes null for its parameters.
     */
    private void getData() {
        progressDialog = DialogUtil.getLoadingDialog(this);
        progressDialog.show();
        HttpUtils.getInstance(this).loadPostByHeader("critical/illness/packageList",null,this,"1");
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        adapter = new PackageListAdapter(this);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.setHasFixedSize(true);
    }

    private void initTitle() {
        binding.setTitle("服务套餐项目");
    }

    /**
     * Parses the reply into PackageListBean. A code equal to Constants.CODE_OK puts the returned
     * list into the adapter; any other code shows the server's msg as a short toast.
     */
    @Override
    public Object onPostExecut(String s) {
        progressDialog.dismiss();
        PackageListBean plb = new GsonBuilder().create().fromJson(s,PackageListBean.class);
        if(plb.getCode() == Constants.CODE_OK){
            adapter.setList(plb.getObject());
        }else
            ToastUtils.showShort(plb.getMsg());
        return null;
    }

    /**
     * A network failure leaves the list empty and shows a fixed notice instead.
     */
    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showShort("为了给您更好的服务，服务器正在升级，请稍后再试");
    }
}
