/*
 * Lists the user's patients in a grid whose first cell is an "add" entry, loading them from the
 * server and caching the list in MyApplication. Tapping a patient either returns it to the caller
 * or opens it for editing, depending on the "from" extra. When a child screen returns with data,
 * the list is re-read from the application cache rather than reloaded.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.PatientsReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊人列表
 */

public class PatientActivity extends FragmentActivity implements StringAsyncTask {
    private HttpUtils httpUtils;

    private GridView patient_grd;//就诊人  grid view
    /**
     * The adapter reads this field directly, so assigning a new list and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private List<Patient> patients = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient);
        // findview and setAdapter must run before init, because the request that init starts calls
        // myAdapter in its callback.
        findview();
        setAdapter();
        init();
        setlistener();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void findview(){
        patient_grd = (GridView) findViewById(R.id.patient_grd);
    }

    /**
     * Any other value, including the default 0, makes tapping a patient do nothing.
     */
    private int from ;//1:选择就诊人后返回   2：打开就诊人编辑界面

    private void init(){
        from = getIntent().getIntExtra("from",0);
        httpUtils = new HttpUtils(getApplicationContext());

        getdata();

    }

    private void getdata(){
        progressDialog = ProgressDialog.show(this, "", "", true, false);
        // Only one page of up to 100 patients is requested, so any beyond that are not shown.
        String url = "patient/list?pageSize=100&pageNo=1";
        httpUtils.loadGetByHeader(url,this );
    }

    private void setAdapter(){
        myAdapter = new MyAdapter(  );
        patient_grd.setAdapter(myAdapter);
    }

    private void setlistener(){
        patient_grd.setOnItemClickListener(new ItemClick());
    }

    private ProgressDialog progressDialog;

    @Override
    public Object onPostExecut(String s) {
        progressDialog.dismiss();
        LogUtil.i("fggggg",s);
        ObjectReporse objectReporse = new Gson().fromJson(s,ObjectReporse.class);
        if ("0".equals(objectReporse.getCode())) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            PatientsReporse patientsReporse = gson.fromJson(s,PatientsReporse.class);
            patients = patientsReporse.getObject();
            MyApplication myApplication  = (MyApplication) getApplication();
            // The list is shared through the application so that onActivityResult can reuse it
            // after a patient is added or edited.
            myApplication.setPatients(patients);

            /**
             * 重置下数据后重置 适配器
              */
            myAdapter.notifyDataSetChanged();
        }else{
            if (TextUtils.isEmpty(objectReporse.getMsg())){
                ToastUtils.showLong(getApplicationContext(),"暂时无法获取数据，请稍后再试！");
            }else{
                ToastUtils.showLong(getApplicationContext(),objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(),"暂时无法获取数据，请稍后再试！");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed only when the child returned data; it then relies on the cached
        // list instead of a new request.
        if (data != null && requestCode == 1) {
            //增删改后 本地信息更新   获取缓存
            MyApplication myApplication  = (MyApplication) getApplication();
            patients = myApplication.getPatients();
            myAdapter.notifyDataSetChanged();
        }
    }

    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // One extra cell for the add entry at position 0 shifts each patient by one; with 3
            // patients there are 4 cells, and position 2 shows patients.get(1).
            return patients.size() +1;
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
            // convertView is never reused, so every call inflates a new view.
            View v =null;
            if (position>0) {
                v = View.inflate(getApplicationContext(), R.layout.item_gridview_patient, null);
                TextView nametv = (TextView) v.findViewById(R.id.nametv);
                Patient patient = patients.get(position - 1);
                if (patient != null && !TextUtils.isEmpty(patient.getName())) {
                    // Names longer than four characters are cut to four plus "...": "ABCDEF"
                    // becomes "ABCD...".
                    if (patient.getName().length() > 4) {
                        nametv.setText(patient.getName().substring(0, 4) + "...");
                    }else{
                        nametv.setText(patient.getName());
                    }
                }
            }else if (position == 0){
                v = View.inflate(getApplicationContext(),R.layout.item_gridview_addpa,null);
            }
            return v;
        }
    }

    private class ItemClick implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position ==0){
                Intent intent = new Intent(getApplicationContext(),  AddPatientActivity.class);
                startActivityForResult(intent,1);//返回后从缓存更新数据
            }else{
                if (from == 1) {
                    Intent intent = new Intent(PatientActivity.this, NomalRegisterActivity.class);
                    Patient patient = patients.get(position - 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("patient",patient);
                    intent.putExtras(bundle);
                    // The intent only carries the patient back to the caller under result code 0;
                    // its target class plays no part in setResult.
                    setResult(0,intent);
                    finish();
                }else if (from == 2){
                    Intent intent = new Intent(PatientActivity.this, AddPatientActivity.class);
                    Patient patient = patients.get(position - 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("patient",patient);
                    intent.putExtras(bundle);
                    intent.putExtra("from",1);
                    // The grid position is passed as it stands, which is one more than the
                    // patient's index in the list.
                    intent.putExtra("position",position);
                    startActivityForResult(intent,1);//返回后从缓存更新数据
                }
            }
        }
    }

}
