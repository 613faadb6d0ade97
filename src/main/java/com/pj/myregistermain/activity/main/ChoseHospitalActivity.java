/*
 * Shows a pull-to-refresh list of hospitals from "hospital/list", ten per page, with keyword
 * search, and returns the tapped hospital to the caller. Pull-down and the first load go through
 * getdata1, which resets to page 1 without a keyword; the activity's own onPostExecut replaces the
 * list. Pull-up goes through getdata2 with the current pageNo and keywordParam, and StringStack
 * appends the results. The search button also loads page 1 through onPostExecut but keeps its
 * keyword for later pull-ups. A tapped row is sent back as the Serializable extra "hospital" with
 * result code 0, and the activity finishes.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.reporse.HospitalsReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ChoseHospitalActivity extends FragmentActivity implements StringAsyncTask,View.OnClickListener{
    private PullToRefreshListView listview_choice_hospital;
    private EditText search_ed;
    private TextView search_bt;
    /**
     * Page number that the next pull-up requests; onPostExecut sets it to 2 after a non-empty
     * first page, and StringStack advances it.
     */
    private int pageNo=1;
    /**
     * Keyword part of the last search query, or empty when the list is unfiltered.
     */
    private String keywordParam="";
    /**
     * Data behind MyAdapter. onPostExecut replaces the list object and StringStack appends to it,
     * so the adapter must read this field on every call and not keep its own copy.
     */
    private List<Hospital> hospitals;
    private MyAdapter myAdapter;
    /**
     * Recreated for each request. MyAdapter also loads row images through whichever instance was
     * assigned last.
     */
    private HttpUtils httpUtils;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_hospital);
        hospitals=new ArrayList<>();

        findview();
        setAdapter();
        init();
        setlistener();
        Handler handler=new Handler();
        // After 500 ms the list is put into its refreshing state so the header shows; init has
        // already sent the first page request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listview_choice_hospital.setRefreshing();
            }
        },500);
    }

    private void init() {
        // BOTH turns on both pull directions, which RefreashListener maps to getdata1 and
        // getdata2.
        listview_choice_hospital.setMode(PullToRefreshBase.Mode.BOTH);// 设置上拉下拉
        ILoadingLayout startLabels = listview_choice_hospital.getLoadingLayoutProxy(
                true, false);// 下拉刷新
        startLabels.setPullLabel(getString(R.string.startLabelspullLabel));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.refreshingLabel));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.releaseLabel));// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabels = listview_choice_hospital
                .getLoadingLayoutProxy(false, true);//上拉加载更多
        endLabels.setPullLabel(getString(R.string.endLabelspullLabel));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(getString(R.string.refreshingLabel));// 刷新时
        endLabels.setReleaseLabel(getString(R.string.releaseLabel));// 上拉达到一定距离时，显示的提示
        getdata1();
    }
    /**
     * Example request: "hospital/list?pageNo=1&pageSize=10". The reply goes to this activity's
     * onPostExecut.
     */
    private void getdata1() {
        pageNo=1;
        // Clearing the keyword makes a pull-down show the unfiltered list even after a search.
        keywordParam="";
        httpUtils=new HttpUtils(getApplicationContext());
        String url="hospital/list?pageNo="+pageNo+"&pageSize=10";
        httpUtils.loadGetByHeader(url,this);
    }
    private void getdata2() {
        httpUtils=new HttpUtils(getApplicationContext());
        // Example after searching "abc" and loading one page:
        // "hospital/list?pageNo=2&pageSize=10&keywords=abc". The reply goes to StringStack.
        String url="hospital/list?pageNo="+pageNo+"&pageSize=10"+keywordParam;
        httpUtils.loadGetByHeader(url,new StringStack());


    }

    private void findview() {
        listview_choice_hospital = (PullToRefreshListView) findViewById(R.id.listview_choice_hospital);
        search_ed = (EditText) findViewById(R.id.search_ed);
        search_bt = (TextView) findViewById(R.id.search_bt);

    }
    private void setAdapter() {
        myAdapter = new MyAdapter();
        listview_choice_hospital.setAdapter(myAdapter);
    }
    private void setlistener() {
        listview_choice_hospital.setOnRefreshListener(new RefreashListener());
        search_bt.setOnClickListener(this);
        listview_choice_hospital.setOnItemClickListener(new ClickListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bt:
                String searchstr = search_ed.getText().toString().trim();
                // An empty or all-blank search does nothing, and the current list and keyword stay
                // as they are.
                if (!TextUtils.isEmpty(searchstr)) {
                    pageNo=1;
                    httpUtils=new HttpUtils(getApplicationContext());
                    String url=null;
                    try {

                        // Decoding the UTF-8 bytes as ISO-8859-1 gives one char per byte. A
                        // two-character Chinese term (six UTF-8 bytes) becomes six chars.
                        keywordParam = "&keywords="+new String(searchstr.getBytes("utf-8"),"ISO-8859-1");
                        url = "hospital/list?pageNo="+pageNo+"&pageSize=10"+keywordParam;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Only the search path shows this dialog, so onPostExecut and onError check
                    // for null before dismissing.
                    progressDialog=  ProgressDialog.show(this, "", "", true, false);
                    httpUtils.loadGetByHeader(url,this);
                }
                break;
        }
    }
    @Override
    public Object onPostExecut(String s) {
        LogUtil.i("ddddddd",s);
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        Gson gson = new Gson();
        ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
        // Code "0" means success. On any other code a message is shown.
        if (objectReporse.getCode().equals("0")) {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            Gson gson1 = builder.create();//解析 gson
            HospitalsReporse hospitalsReporse = gson1.fromJson(s, HospitalsReporse.class);
            // Clears the old list object, then the field is pointed at the freshly parsed page.
            hospitals.clear();
            hospitals=  hospitalsReporse.getObject();
            // This result is always page 1, so pageNo moves to page 2 only when the page held
            // items, and an empty page is retried on the next pull-up.
            if(hospitals.size()!=0){
                pageNo=2;
            }
            myAdapter.notifyDataSetChanged();
        } else if (TextUtils.isEmpty(objectReporse.getMsg())) {
            ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试！");
        } else {
            ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
        }
        // Ends the pull animation in every outcome; without it the header would stay in its
        // refreshing state.
        listview_choice_hospital.onRefreshComplete();
        return null;
    }
    @Override
    public void onError(VolleyError volleyError) {
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        listview_choice_hospital.onRefreshComplete();
        ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试！");
    }
    /**
     * Handles pull-up replies. It parses the same way as onPostExecut, but appends rows and has no
     * dialog to dismiss.
     */
    private class StringStack implements StringAsyncTask {
        @Override
        public Object onPostExecut(String s) {
            LogUtil.i("ddddddd",s);

            Gson gson = new Gson();
            ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
            if (objectReporse.getCode().equals("0")) {
                GsonBuilder builder = new GsonBuilder();
                builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
                Gson gson1 = builder.create();//解析 gson
                HospitalsReporse hospitalsReporse = gson1.fromJson(s, HospitalsReporse.class);
                // Appends the next page after the rows already shown.
                hospitals.addAll(hospitalsReporse.getObject());
                if(hospitals.size()!=0){
                    pageNo++;
                }
                myAdapter.notifyDataSetChanged();
            } else if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试！");
            } else {
                ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
            }
            listview_choice_hospital.onRefreshComplete();
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
        listview_choice_hospital.onRefreshComplete();
        ToastUtils.showLong(getApplicationContext(), "获取数据失败，请稍后再试！");
        }
    }
    /**
     * Renders hospitals. ClickListener reads hospitals directly instead of going through getItem.
     */
    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return hospitals.size();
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
            // A new row is inflated on every call; convertView is not reused.
            View v=View.inflate(getApplicationContext(),R.layout.item_listview_choice_hospital,null);
            TextView name= (TextView) v.findViewById(R.id.name);
            TextView type= (TextView) v.findViewById(R.id.type);
            TextView satues= (TextView) v.findViewById(R.id.satues);
            TextView addtress= (TextView) v.findViewById(R.id.addtress);
            ImageView type_pc= (ImageView) v.findViewById(R.id.type_pc);
            ImageView hosipital_pc= (ImageView) v.findViewById(R.id.hosipital_pc);
            Hospital hospital=hospitals.get(position);
            if(hospital!=null){
                if(!TextUtils.isEmpty(hospital.getName())){
                    name.setText(hospital.getName());
                }
                // Level 1 shows the "三级甲等" text with its badge. Any other level shows "其他" and
                // hides the badge while keeping its space.
                if(hospital.getLevel()==1){
                    type.setText("三级甲等");
                    type_pc.setImageResource(R.mipmap.picture_three_a);
                }else {
                    type.setText("其他");
                    type_pc.setVisibility(View.INVISIBLE);
                }
                if(!TextUtils.isEmpty(hospital.getAddress())){
                    addtress.setText(hospital.getAddress());
                }
                if(!TextUtils.isEmpty(hospital.getImage())){
                    String path=hospital.getImage();
                    httpUtils.myImageloader(path,hosipital_pc);
                }
                if(!TextUtils.isEmpty(hospital.getAlias())){
                    satues.setText(hospital.getAlias());
                }
            }

            return v;
        }
    }
    /**
     * Pull-down restarts from page 1 without a keyword; pull-up loads pageNo with the current
     * keyword.
     */
    private class RefreashListener implements PullToRefreshBase.OnRefreshListener2
    {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            getdata1();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            getdata2();

        }
    }

    private class ClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The pull-to-refresh list puts its header row ahead of the data, so tapping the first
            // hospital gives position 1, which is index 0.
            Hospital hospital=hospitals.get(position-1);
            Intent intent=new Intent(ChoseHospitalActivity.this,NomalRegisterActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("hospital",hospital);
            intent.putExtras(bundle);
            // Result code 0 is the same value as Activity.RESULT_CANCELED, so the caller has to
            // look for the "hospital" extra rather than test for RESULT_OK.
            setResult(0,intent);
            finish();
        }
    }
}
