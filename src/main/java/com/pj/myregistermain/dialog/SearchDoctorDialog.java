/*
 * Full-screen search dialog for hospitals and doctors. Every change to the search box trims the
 * text, URL-encodes it as UTF-8 and sends a GET request with this object as the callback.
 * onPostExecut parses the JSON reply, replaces the result list and refreshes the adapter, and
 * onError shows the error message. The adapter holds the same list object as hpList, so clearing
 * and refilling hpList is what changes the rows. Tapping a row hands the matching entry to the
 * listener, and the dialog stays open until cancel is tapped or dismissDialog is called.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.SearchResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchDoctorDialog implements StringAsyncTask {
	Context mContext;
	BaseDialog dialog;
	EditText etSearch;
	TextView tvCancel;
	ListView listView;
	/**
	 * Shared with MyAdapter by reference, so a position in the list view maps directly onto an
	 * index here.
	 */
	List<SearchResponse.searchResult> hpList;

	BaseAdapter adapter; //适配器
	HttpUtils httpUtils;
	/**
	 * Lets the anonymous TextWatcher pass this dialog object as the request callback.
	 */
	SearchDoctorDialog searchDoctorDialog = this;

	private OnItemClickListener listener;

	private SearchDoctorDialog(Context context){
		if (dialog == null) {
			mContext = context;
			hpList = new ArrayList<>();
			httpUtils = HttpUtils.getInstance(context);
			View view = View.inflate(context, R.layout.layout_fk_search, null);
			etSearch =  (EditText)view.findViewById(R.id.search_content);
			tvCancel = (TextView)view.findViewById(R.id.tv_cancel_search);
			listView = (ListView)view.findViewById(R.id.hospital_list);
			dialog = new BaseDialog(context);
			dialog.setContentView(view);
			// Neither the back key nor outside taps close it; only the cancel text or
			// dismissDialog does.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);

			adapter = new MyAdapter(context, hpList);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					SearchResponse.searchResult sr = hpList.get(position);
					if (listener != null){
						// A doctor (type 2) is reported as a doctor; a hospital (type 1) is not.
						listener.onItemClick(sr.type == 2,
								sr);
					}
				}
			});

			tvCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismissDialog();
				}
			});

			etSearch.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Sends a request for every edit, and each reply that arrives replaces the
					// list. For example, a field holding " ab " sends doctor/search?keywords=ab,
					// and an emptied field sends an empty keywords value.
					String rst = etSearch.getText().toString().trim();

					try {
						String url = "doctor/search?keywords=" + URLEncoder.encode(rst, "utf-8");
						httpUtils.loadGetByHeader(url, searchDoctorDialog);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
	}

	public static SearchDoctorDialog getDialog(Context mContext) {
		return new SearchDoctorDialog(mContext);
	}

	public void dismissDialog() {
		dialog.dismiss();
	}

	public void showDialog() {
		dialog.showFillScreen();
	}

	@Override
	public Object onPostExecut(String s) {
		SearchResponse sp = new Gson().fromJson(s, SearchResponse.class);
		// On success the old results are cleared even when the reply holds none, which leaves an
		// empty list and shows a toast. On any other code the list is kept as it was and the
		// server's message is shown.
		if (sp.getCode() == Constants.CODE_OK) {
			hpList.clear();
			if (sp.object != null && sp.object.size() > 0){
				hpList.addAll((ArrayList)sp.object);
			}else {
				ToastUtils.showShort("未搜索到对应医院/医生，请重新输入");
			}
			adapter.notifyDataSetChanged();
		} else {
			ToastUtils.showShort(mContext, sp.getMsg());
		}
		return null;
	}

	@Override
	public void onError(VolleyError volleyError) {
		ToastUtils.showShort(mContext, volleyError.getMessage());
	}

	public SearchDoctorDialog setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
		return this;
	}

	public interface OnItemClickListener {
		void onItemClick(boolean hasDoctor, SearchResponse.searchResult result);
	}

	/**
	 * Adapter over the dialog's shared list. getItem returns null, so the item click reads entries
	 * from hpList by position.
	 */
	private static class MyAdapter extends BaseAdapter{
		private List<SearchResponse.searchResult > list;
		private Context context;

		public MyAdapter(Context context , List<SearchResponse.searchResult> list){
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}


		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Each new row stores its holder as the view tag, so a recycled convertView reuses the
			// TextView that was already looked up.
			if (convertView == null) {
				View view = LayoutInflater.from(context).inflate(R.layout.string_search_result, null);
				viewHolder = new ViewHolder();
				viewHolder.tvHospital = (TextView) view.findViewById(R.id.result_string);
				convertView = view;
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			convertView.setTag(viewHolder);
			viewHolder.tvHospital.setText(list.get(position).name);
			return convertView;
		}

		public class ViewHolder{
			TextView tvHospital;
		}
	}


}
