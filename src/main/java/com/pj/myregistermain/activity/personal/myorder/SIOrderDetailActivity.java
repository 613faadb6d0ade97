/*
 * Shows the detail of one critical-illness order, loaded from "critical/illness/<serialNo>" using
 * the serialNo extra. A successful reply is bound to the layout and fills the status indicator, a
 * horizontal list of pictures and a horizontal list of doctors. Cancel posts to the cancel
 * endpoint and broadcasts RefreshList so the order list reloads, and evaluate opens either the
 * existing evaluation or a new one, depending on state. Both actions return early until the detail
 * reply has been stored in sidb. getData creates the HttpUtils instance and loading dialog that
 * cancel uses later.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HorDocListAdapter;
import com.pj.myregistermain.adapter.HorPicListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.SIOrderDetailBean;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySiorderDetailBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ImagePagerActivity;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SIOrderDetailActivity extends BaseActivity implements StringAsyncTask{

	private ActivitySiorderDetailBinding binding;
	private HttpUtils http;
	private Dialog loadingDialog;
	/**
	 * Holds the last parsed detail reply; it stays null until the first reply arrives, and
	 * evaluate and cancel check for that.
	 */
	private SIOrderDetailBean sidb;
	private HorPicListAdapter picAdapter;
	private HorDocListAdapter docAdapter;
	/**
	 * Image URLs taken from the reply, in order, shared by the picture adapter and the image
	 * pager.
	 */
	private List<String> picList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_siorder_detail);
		initTitle();
		initPicRecyclerView();
		initDocRecyclerView();
		// getData creates the http client and loading dialog, and cancel reuses both once sidb is
		// set.
		getData(getIntent().getStringExtra("serialNo"));
		setListener();
	}

	private void setListener() {
		binding.tvCancel.setOnClickListener(this);
		binding.rlEvaluate.setOnClickListener(this);
	}

	private void getData(String serialNo) {
		http = HttpUtils.getInstance(this);
		// For serialNo "A1" the request path is "critical/illness/A1", with the reply handled by
		// this activity's onPostExecut.
		String path = "critical/illness/" + serialNo;
		loadingDialog = DialogUtil.getLoadingDialog(this);
		loadingDialog.show();
		http.loadGetByHeader(path, this, "1");
	}

	private void initPicRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
		binding.picRecyclerview.setLayoutManager(manager);
		picAdapter = new HorPicListAdapter(this);
		binding.picRecyclerview.setHasFixedSize(true);
		binding.picRecyclerview.setAdapter(picAdapter);
		picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int pos) {
				Intent intent = new Intent(SIOrderDetailActivity.this,ImagePagerActivity.class);
				// The whole URL list goes to the pager with the tapped position as its start
				// index; positions match because the adapter was given picList itself.
				intent.putStringArrayListExtra("imageList",(ArrayList)picList);
				intent.putExtra("index",pos);
				startActivity(intent);
			}
		});
	}

	private void initDocRecyclerView() {
		LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
		binding.docRecyclerview.setLayoutManager(manager);
		docAdapter = new HorDocListAdapter(this);
		binding.docRecyclerview.setHasFixedSize(true);
		binding.docRecyclerview.setAdapter(docAdapter);
	}

	private void initTitle() {
		binding.setTitle("重疾预约详情");
		binding.titlebar.imageRight.setImageResource(R.drawable.icon_personal_phone);
		binding.titlebar.imageRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rl_evaluate:
				evaluate();
				break;
			case R.id.tv_cancel:
				cancel();
				break;
			case R.id.image_right:
				CallPhone.call(this, "400-000-0000");
				break;
		}
	}

	private void evaluate() {
		// Does nothing before the detail has loaded or when the reply has no object.
		if(sidb == null || sidb.getObject() == null) return;
		// An order already evaluated opens the stored evaluation; an unevaluated one can be rated
		// only when orderStatus is 2, and any other status shows a toast. Both paths send
		// orderType 3.
		if(sidb.getObject().isEvaluated()){
			Intent intent = new Intent(this,MyEvaluateActivity.class);
			intent.putExtra("id",sidb.getObject().getId());
			intent.putExtra("orderType", 3);
			startActivity(intent);
		}else{
			if(sidb.getObject().getOrderStatus() == 2 ){
				Intent intent = new Intent(this,EvaluateActivity.class);
				intent.putExtra("id",sidb.getObject().getId());
				intent.putExtra("orderType", 3);
				startActivity(intent);
			}else {
				ToastUtils.showShort("订单当前状态不能评价");
			}
		}
	}

	private void cancel() {
		if(sidb == null || sidb.getObject() == null) return;
		loadingDialog.show();
		// For order id 7 the path is "critical/illness/7/cancel"; the result arrives in the
		// anonymous callback below, not in this activity's onPostExecut.
		String path = "critical/illness/" + sidb.getObject().getId() + "/cancel";
		http.loadPostByHeader(path, null, new StringAsyncTask() {
			@Override
			public Object onPostExecut(String s) {
				loadingDialog.dismiss();
				ObjectReporse r = new GsonBuilder().create().fromJson(s, ObjectReporse.class);
				if (r.getCode() == Constants.CODE_OK) {
					ToastUtils.showShort("取消订单成功");
					// After a successful cancel the button is disabled and relabelled so it cannot
					// be sent twice, and RefreshList tells PzOrderListActivity to reload.
					binding.tvCancel.setEnabled(false);
					binding.tvCancel.setText("已取消");
					Event.RefreshList refreshList = new Event.RefreshList();
					EventBus.getDefault().post(refreshList);
				} else {
					ToastUtils.showShort(r.getMsg());
				}
				return null;
			}

			@Override
			public void onError(VolleyError volleyError) {
				loadingDialog.dismiss();
				ToastUtils.showShort(getResources().getString(R.string.error_msg));
			}
		},"1");
	}

	@Override
	public Object onPostExecut(String s) {
		// The loading dialog closes before parsing, whichever branch follows.
		loadingDialog.dismiss();
		sidb = new GsonBuilder().create().fromJson(s,SIOrderDetailBean.class);
		if(sidb.getCode() == Constants.CODE_OK){
			binding.setOrder(sidb);
			// The indicator gets the raw log list and then has its labels set by setIndicator; it
			// becomes visible only after a successful reply.
			binding.indicator.setList(sidb.getObject().getStatusLogs());
			setIndicator(sidb.getObject().getStatusLogs());
			binding.indicator.llIndicator.setVisibility(View.VISIBLE);
			for(SIOrderDetailBean.ObjectBean.IllnessImgsBean iib : sidb.getObject().getIllnessImgs()){
				picList.add(iib.getImgUrl());
			}
			picAdapter.setList(picList);
			// Doctors go straight to their adapter, while the pictures go through picList so the
			// pager can reuse them.
			docAdapter.setList(sidb.getObject().getDoctors());
		}else{
			ToastUtils.showShort(sidb.getMsg());
		}
		return null;
	}

	/**
	 * Maps status logs by position: index 0 sets the first label, index 1 the second, and every
	 * index from 2 on writes to the third label. With more than three entries the last one wins. A
	 * checked entry turns its point green, the first one too.
	 */
	private void setIndicator(List<StatusLogs> statusLogs) {
		for(int i = 0 ; i < statusLogs.size(); i++){
			if(i == 0){
				binding.indicator.neworderdetailsTvWaitpayname.setText(statusLogs.get(i).getName());
				if(statusLogs.get(i).isChecked()){
					binding.indicator.neworderdetailsIvWaitpaypoint.setImageResource(R.drawable.icon_greenpoint_bg);
				}
			}else if(i == 1){
				binding.indicator.neworderdetialsTvWaitgetorder.setText(statusLogs.get(i).getName());
				if(statusLogs.get(i).isChecked()){
					binding.indicator.neworderdetailsIvWaitgetdorderpoint.setImageResource(R.drawable.icon_greenpoint_bg);
				}
			}else{
				binding.indicator.neworderdetialsTvWaitregister.setText(statusLogs.get(i).getName());
				if(statusLogs.get(i).isChecked()){
					binding.indicator.neworderdetailsIvWaitregister.setImageResource(R.drawable.icon_greenpoint_bg);
				}
			}
		}
	}

	@Override
	public void onError(VolleyError volleyError) {
		// Errors on the detail load only close the dialog and toast, so sidb stays null and cancel
		// and evaluate stay inactive.
		loadingDialog.dismiss();
		ToastUtils.showShort(getResources().getString(R.string.error_msg));
	}
}
