/*
 * Shows the user's family members as a paged, pull-to-refresh list, 10 per page, with a header row
 * that opens the add-member screen. Every load goes through getData, which sends a GET for the
 * current pageNo, and onPostExecut then replaces the list for page 1 or appends to it for later
 * pages. pageNo is the shared state: onRefresh resets it to 1, onLoadMore advances it and onError
 * rolls it back. EventBus events, posted after a member is added or edited, and a matching
 * activity result all trigger a fresh refresh of the list.
 */
package com.pj.myregistermain.activity.personal.patient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.personal.FamilyMemberAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.PatientListBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.Serializable;

public class FamilyMemberActivity extends BaseActivity
        implements StringAsyncTask,BaseRecyclerAdapter.OnItemClickListener,XRecyclerView.LoadingListener{
    private RecyclerView.LayoutManager manager;
    private View view;
    private XRecyclerView recyclerView;
    private FamilyMemberAdapter adapter;
    private Intent intent;
    private HttpUtils http;
    /**
     * 1-based page number of the request in flight or last sent; getData reads it when building
     * the path.
     */
    private int pageNo = 1;
    private String path;
    private static final int VERTFY_STATUS = 5;
    /**
     * Remaining member slots, taken from each successful page-1 response; it stays -1 until the
     * first one arrives.
     */
    private int addableNum = -1;
    private TextView tvAdd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData(){
        http = HttpUtils.getInstance(this);
        // The list's refresh call is the only reload entry point used in this class, here and in
        // the event and result handlers.
        recyclerView.refresh();
    }

    private void getData(){
        // For example, after one refresh and two load-mores pageNo is 3, so the path ends in
        // "&pageNo=3".
        path = "patient/list?pageSize=10"+"&pageNo="+pageNo;
        http.loadGetByHeader(path,this,"4");
    }

    private void initView(){

        TextView titlel = (TextView) findViewById(R.id.title);
        titlel.setText("家庭成员");
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerview);

        view = getLayoutInflater().inflate(R.layout.add_family_member_header,
                (ViewGroup) recyclerView.getParent(),false);
        tvAdd = (TextView) view.findViewById(R.id.tv_add);

        //创建一个adapter

        adapter = new FamilyMemberAdapter(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        recyclerView.setRefreshHeader(refreshHeader);
        recyclerView.setLoadingMoreProgressStyle(3);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        // The header is added before the adapter is set, and its tvAdd text is rewritten after
        // every successful response.
        recyclerView.addHeaderView(view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);

        adapter.setOnItemClickListener(this);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while addableNum is -1 (no page-1 answer yet) or 0 (no slots
                // left).
                if(addableNum>0){
                    intent = new Intent(FamilyMemberActivity.this, AddPatientNewActivity.class);
                    intent.putExtra("title","title_family");
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public Object onPostExecut(String s) {
        // One callback serves both refresh and load-more, so both spinners are stopped on every
        // response.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        PatientListBean fmb = null;
        try {
            fmb = new GsonBuilder().create().fromJson(s,
                    PatientListBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // fmb is null when the body fails to parse or is empty.
        if(fmb == null){
            ToastUtils.showShort("添加家庭成员失败，请稍后再试");
            return null;
        }
        if(fmb.getCode()== Constants.CODE_OK){
            // Only page 1 updates addableNum and replaces the rows; later pages append to them.
            if(pageNo==1){
                addableNum = fmb.getObject().getAddableNum();
                // 初始化数据
                if(fmb.getObject().getPatientList()!=null&&fmb.getObject().getPatientList().size()>0){
                    adapter.setList(fmb.getObject().getPatientList());
                } else {
                    // An empty first page clears any rows from an earlier load, so a refresh that
                    // comes back empty leaves no old members on screen.
                    if(adapter.getList()!=null){
                        adapter.getList().clear();
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.showShort("您还没有添加家庭成员");
                }
            }else{
                // 加载更多
                if(fmb.getObject().getPatientList()!=null&&fmb.getObject().getPatientList().size()>0){
                    adapter.appendList(fmb.getObject().getPatientList());
                } else {
                    ToastUtils.showShort("没有更多家庭成员了");
                }
            }
            // On a load-more this still shows the count from the last page-1 response.
            tvAdd.setText("还可以添加" + addableNum + "位新成员");
        }else{
            if(TextUtils.isEmpty(fmb.getMsg())){
                ToastUtils.showShort("添加家庭成员失败，请稍后再试");
            }else{
                ToastUtils.showShort(fmb.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // Undo the increment made by onLoadMore, so that a retry asks for the same page again;
        // page 1 is never decremented.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showShort("添加家庭成员失败，请稍后再试");
    }

    @Override
    public void onItemClick(View view,int pos) {
        // 跳转到详细信息页面
        Intent intent = new Intent(this,PersonalInfoActivity.class);
        // The clicked position is mapped to a list index by subtracting 2, so position 2 opens the
        // first patient in the adapter's list.
        intent.putExtra("patient",(Serializable) adapter.getList().get(pos-2));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK){
            switch (requestCode){
                // A RESULT_OK for request code 5 reloads the list from page 1.
                case VERTFY_STATUS:
                    recyclerView.refresh();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * PersonalInfoActivity posts this after any field edit succeeds, so the names and details
     * shown here stay current.
     */
    public void onEvent(Event.OnFamilyMemberInfoChange event){
        recyclerView.refresh();
    }

    public void onEvent(Event.OnAddPatient addPatient){
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onPostExecut take the replace branch instead of the append branch.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // pageNo advances before the request. An error rolls it back; an empty page does not, so
        // the next load-more then asks for the page after.
        pageNo++;
        getData();
    }
}
