package com.pj.myregistermain.fragment.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.message.MessageActivity;
import com.pj.myregistermain.adapter.personal.MessageAdapter;
import com.pj.myregistermain.bean.reporse.MessageGroupReporse;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.ui.DisconnectionView;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements MessageAdapter.OnMyItemClickListener {
    private View mView = null;

    private XRecyclerView mRecyclerView = null;
    private DisconnectionView mEmpty = null;
    private MessageAdapter mAdapter = null;
    private HttpUtils mHttpUtils = null;

    private Dialog mDialog = null;

    private List<MessageGroupReporse.MessageGroupEntity> mDataList = null;
    private TextView mTvTitle = null;
    private ImageView mIvBack = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onEvent(Event.UserLogin login) {
        getData();
    }


    public void onEvent(Event.NewOrder login) {
        getData();
    }

    public void onEvent(Event.BalanceChanged login) {
        getData();
    }

    public void onEvent(Event.VerifyStatusChanged login) {
        getData();
    }

    public void onEvent(Event.RealNameAuthChanged login) {
        getData();
    }

    public void onEvent(Event.AuthNameChanged login) {
        getData();
    }

    public void onEvent(Event.PzOrder login) {
        getData();
    }


    public void onEvent(Event.OnNewPushReceive msg) {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        EventBus.getDefault().register(this);

        initData();
        initView();

        setRecyclerView();
        getData();

        initEvent();
        return mView;
    }


    private void initData() {
        mHttpUtils = HttpUtils.getInstance(getActivity());
        mAdapter = new MessageAdapter(getActivity());
        mDataList = new ArrayList<>();
    }

    private void initView() {
        mDialog = DialogUtil.getLoadingDialog(getActivity());

        mRecyclerView = (XRecyclerView) mView.findViewById(R.id.recyclerview);
        mEmpty = (DisconnectionView) mView.findViewById(R.id.empty);

        mTvTitle = (TextView) mView.findViewById(R.id.title);
        mTvTitle.setText("消息");
        mIvBack = (ImageView) mView.findViewById(R.id.image_left);
        mIvBack.setVisibility(View.GONE);
    }

    private void initEvent() {
        // 设置 item 监听事件
        mAdapter.setMyOnItemClickListener(this);
    }


    public void setRecyclerView() {
        //设置LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置ItemAnimator
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置RefreshHeader
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(getActivity());
        mRecyclerView.setRefreshHeader(refreshHeader);
        //设置加载更多样式
        mRecyclerView.setLoadingMoreProgressStyle(3);
        //定义是否下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        //定义是否加载更多
        mRecyclerView.setLoadingMoreEnabled(false);
        //设置空View
        mRecyclerView.setEmptyView(mEmpty);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        if (null != mDialog) {
            mDialog.show();
        }

        String url = "notify/group";

        mHttpUtils.loadGetByHeader(url, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                if (null != mDialog) {
                    mDialog.dismiss();
                }

                MessageGroupReporse mEntity = new GsonBuilder().create().fromJson(s, MessageGroupReporse.class);

                mDataList = mEntity.object;
                mAdapter.setList(mEntity.object);

                MainActivity.UNREADMSG = 0;

                for (MessageGroupReporse.MessageGroupEntity entity : mEntity.object) {
                    MainActivity.UNREADMSG += entity.getUnreadNum();
                }
                EventBus.getDefault().post(new Event.OnReadNewMsg());
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos) {
        view.setVisibility(View.GONE);
        Intent mIntent = new Intent(getActivity(), MessageActivity.class);
        mIntent.putExtra("group_name", mDataList.get(pos).getTitle());
        mIntent.putExtra("group_id", mDataList.get(pos).getId());
        startActivity(mIntent);

        MainActivity.UNREADMSG = MainActivity.UNREADMSG - mDataList.get(pos).getUnreadNum();
        EventBus.getDefault().post(new Event.OnReadNewMsg());
    }
}
