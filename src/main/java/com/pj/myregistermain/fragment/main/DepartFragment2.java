/*
 * Second step of the department picker. It waits for a first-grade DepartmentType on EventBus,
 * loads that department's second-grade list for the same hospital, and returns the tapped entry to
 * the calling activity. onCreateView binds views, reads the hospital, attaches the adapter and
 * click listener, then registers with EventBus; onDestroy unregisters it. Each received event
 * triggers getdata, and the reply handled in onPostExecut replaces departmentTypes and refreshes
 * the list. A tap puts the chosen DepartmentType in a result intent with result code 1 and
 * finishes the activity.
 */
package com.pj.myregistermain.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.Main.NomalRegisterActivity;
import com.pj.myregistermain.bean.DepartmentType;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.reporse.DepartmentTypesReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DepartFragment2 extends Fragment implements StringAsyncTask {
	/**
	 * The most recent parent department received from EventBus, whose children are listed.
	 */
	private DepartmentType fadepartmentType;
	private Hospital hospital;
	private ListView depart_list;
	private MyAdapter myAdapter;

	private HttpUtils httpUtils;

	private List<DepartmentType> departmentTypes = new ArrayList<DepartmentType>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_deapart1, container, false);
		findview(view);
		init();
		setAdapter();
		setlistener();
		// Registered only after the adapter and httpUtils exist, because an event immediately
		// starts a request whose reply updates the adapter; this is paired with unregister in
		// onDestroy.
		EventBus.getDefault().register(this);
		return view;
	}


	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void findview(View v) {
		depart_list = (ListView) v.findViewById(R.id.depart_list);
	}

	private void init() {
		hospital = (Hospital) getActivity().getIntent().getSerializableExtra("hospital");
		httpUtils = new HttpUtils(getActivity());
	}

	private void setAdapter() {
		myAdapter = new MyAdapter();
		depart_list.setAdapter(myAdapter);
	}

	/**
	 * EventBus calls this by name for each posted DepartmentType, such as the one from
	 * DepartFragment's item click. A null event is ignored, and every other event starts a fresh
	 * request.
	 */
	public void onEvent(DepartmentType departmentType) {
		if (departmentType != null) {
			fadepartmentType = departmentType;
			getdata(fadepartmentType.getId());
		}
	}

	private void setlistener() {
		depart_list.setOnItemClickListener(new ItemClickListener());
	}


	private class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position indexes departmentTypes directly, so it matches the rows the adapter drew
			// from that list.
			DepartmentType departmentType = departmentTypes.get(position);
			Intent intent = new Intent(getActivity(), NomalRegisterActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("departmentType", departmentType);
			intent.putExtras(bundle);
			// The caller gets result code 1 with the department under the "departmentType" key;
			// finish closes the whole activity, not just this fragment.
			getActivity().setResult(1, intent);
			getActivity().finish();
		}
	}

	private void getdata(Long id) {
		// Only the first page of up to 30 children is requested; for example, hospital 12 and type
		// 5 give
		// "department/secondGradeList?pageNo=1&pageSize=30&hospitalId=12&departmentTypeId=5".
		String url = "department/secondGradeList?pageNo=1&pageSize=30&hospitalId=" + hospital.getId()
				+ "&departmentTypeId=" + id;
		httpUtils.loadGetByHeader(url, this);
	}

	@Override
	public Object onPostExecut(String s) {
		LogUtil.e("ss", s);
		// This first parse only reads code and msg; success is the string "0".
		ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
		if ("0".equals(objectReporse.getCode())) {
			// Reparsed with a date format so that date fields read in "yyyy-MM-dd HH:mm:ss" form.
			DepartmentTypesReporse departmentTypesReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create().fromJson(s, DepartmentTypesReporse.class);
			// A null object in the response becomes an empty list so getCount stays safe.
			departmentTypes = departmentTypesReporse.getObject();
			if (departmentTypes == null) {
				departmentTypes = new ArrayList<DepartmentType>();
			}
			myAdapter.notifyDataSetChanged();
		} else {
			// Uses a generic failure text when the server message is null or empty.
			if (TextUtils.isEmpty(objectReporse.getMsg())) {
				ToastUtils.showLong(getActivity(), "获取数据失败，请稍后再试");
			} else {
				ToastUtils.showLong(getActivity(), objectReporse.getMsg());
			}
		}
		return null;
	}

	@Override
	public void onError(VolleyError volleyError) {
		ToastUtils.showLong(getActivity(), "获取数据失败，请稍后再试");
	}

	/**
	 * Reads the outer departmentTypes on every call, so replacing that reference and notifying
	 * redraws the list.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return departmentTypes.size();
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
			View view = View.inflate(getActivity(), R.layout.item_listview_chose_depart, null);
			TextView textView = (TextView) view.findViewById(R.id.tv);
			DepartmentType departmentType = departmentTypes.get(position);
			// When the entry or its name is null or empty, the row keeps the layout's default
			// text.
			if (departmentType != null && !TextUtils.isEmpty(departmentType.getName())) {
				textView.setText(departmentType.getName());
			}
			return view;
		}
	}

}
