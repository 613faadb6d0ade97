/*
 * Shows the first-grade departments of the hospital passed in the hosting activity's intent, and
 * broadcasts the tapped department over EventBus. onCreateView binds the ListView, reads the
 * hospital and builds HttpUtils, attaches the adapter, then requests the list. onPostExecut parses
 * the reply twice: first for the code and message, then into DepartmentTypesReporse. It replaces
 * departmentTypes and refreshes the adapter. A code other than "0", or a network error, shows a
 * toast instead.
 */
package com.pj.myregistermain.fragment.main;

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

public class DepartFragment extends Fragment implements StringAsyncTask {

	private Hospital hospital;
	private ListView depart_list;
	private MyAdapter myAdapter;
	/**
	 * Starts empty so the adapter can count rows before any reply arrives; each successful reply
	 * replaces the whole list rather than appending to it.
	 */
	private List<DepartmentType> departmentTypes = new ArrayList<DepartmentType>();

	private HttpUtils httpUtils;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_deapart, container, false);
		findview(view);
		init();
		setAdapter();
		// Runs last because the request needs hospital and httpUtils from init, and its callback
		// needs the adapter from setAdapter.
		getdata();
		return view;
	}

	private void findview(View v) {
		depart_list = (ListView) v.findViewById(R.id.depart_list);
	}

	private void init() {
		// The hosting activity must carry a Hospital under the "hospital" extra, because getdata
		// reads its id.
		hospital = (Hospital) getActivity().getIntent().getSerializableExtra("hospital");
		httpUtils = new HttpUtils(getActivity());
	}

	private void setAdapter() {
		myAdapter = new MyAdapter();
		depart_list.setAdapter(myAdapter);
		depart_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DepartmentType departmentType = departmentTypes.get(position);
				// DepartFragment2's onEvent(DepartmentType) receives this and loads that
				// department's children.
				EventBus.getDefault().post(departmentType);
			}
		});
	}

	private void getdata() {
		// A relative path with the hospital id appended; for example, id 12 gives
		// "department/firstGradeList?hospitalId=12".
		String url = "department/firstGradeList?hospitalId=" + hospital.getId();
		httpUtils.loadGetByHeader(url, this);
	}

	@Override
	public Object onPostExecut(String s) {
		// This first parse only reads code and msg; success is the string "0".
		ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
		LogUtil.e("ss", s);
		if ("0".equals(objectReporse.getCode())) {
			// A second parse, with a date format, so that date fields in the payload read in
			// "yyyy-MM-dd HH:mm:ss" form.
			DepartmentTypesReporse departmentTypesReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
					.create().fromJson(s, DepartmentTypesReporse.class);
			departmentTypes = departmentTypesReporse.getObject();
			// The adapter reads the field directly, so swapping the reference and notifying is
			// enough to redraw.
			myAdapter.notifyDataSetChanged();
		} else {
			// Falls back to a generic failure text when the server message is null or empty.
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
	 * Row count follows the outer departmentTypes on every call; clicks index that list by
	 * position instead of using getItem.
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
