/*
 * Lets the user pick a bank: onCreate attaches an adapter over the banks field, then requests the
 * list from bank/list through HttpUtils, which answers through onPostExecut or onError. A
 * successful reply replaces banks and refreshes the adapter, which reads the field directly on
 * each call. Tapping a row posts the chosen Bank on the default EventBus and closes the screen, so
 * subscribers to Bank events receive the choice. A loading dialog covers the request and is
 * dismissed in both callbacks.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Bank;
import com.pj.myregistermain.bean.reporse.BanKReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity implements StringAsyncTask{

    private ListView banklist;
    /**
     * Starts empty so the adapter, attached before the request returns, reports zero rows.
     */
    private List<Bank> banks = new ArrayList<>();
    private Dialog progressDialog;
    private HttpUtils httpUtils;
    private Myadapter myadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        banklist = (ListView) findViewById(R.id.banklist);
        init();
        // The adapter must exist before getData, because onPostExecut calls notifyDataSetChanged
        // on it.
        setAdapter();
        getData();
        banklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes banks directly, matching the rows because getView reads the
                // same list.
                Bank bank=banks.get(position);
                EventBus.getDefault().post(bank);
                finish();
            }
        });
    }

    private void init(){
        httpUtils = HttpUtils.getInstance(this);
    }

    private void getData(){
        // A new dialog is created on each call, and the callbacks dismiss whichever one this field
        // holds.
        progressDialog = DialogUtil.getLoadingDialog(this);
        progressDialog.show();
        String path = "bank/list";
        httpUtils.loadGetByHeader(path, this);
    }


    private void setAdapter(){
        myadapter=new Myadapter();
        banklist.setAdapter(myadapter);
    }


    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("ddd", s);
        progressDialog.dismiss();
        // The reply is parsed twice: first into ObjectReporse only to read code and msg, then, on
        // success, into BanKReporse with the server's date pattern to get the list.
        ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
        if(objectReporse.getCode() == Constants.CODE_OK){
            BanKReporse banKReporse=new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(s, BanKReporse.class);
            // Reassigning the field is enough because Myadapter reads banks on every getCount and
            // getView.
            banks=banKReporse.getObject();
            myadapter.notifyDataSetChanged();
        }else if(TextUtils.isEmpty(objectReporse.getMsg())){
            ToastUtils.showLong(getApplicationContext(), "获取银行失败，请稍后再试");
        }else{
            ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "获取银行失败，请稍后再试");
    }

    private class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return banks.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated fresh; an empty name or icon URL leaves that view as the layout
            // defines it.
            View v = View.inflate(getApplicationContext(), R.layout.item_bank, null);
            ImageView bankimg = (ImageView) v.findViewById(R.id.bankim);
            TextView bankName = (TextView) v.findViewById(R.id.bankName);
            Bank bank=banks.get(position);
            if(bank != null){
                if(!TextUtils.isEmpty(bank.getName())){
                    bankName.setText(bank.getName());
                }
                if(!TextUtils.isEmpty(bank.getIconUrl())){
                    Glide.with(BankActivity.this).load(bank.getIconUrl()).into(bankimg);
                }
            }
            return v;
        }
    }
}
