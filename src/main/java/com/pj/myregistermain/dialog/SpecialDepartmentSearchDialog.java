/*
 * Shows a full-screen search dialog for one featured department. Each edit of the search box sends
 * a GET request with the trimmed text as keywords, and the answer comes back through the
 * StringAsyncTask callbacks onPostExecut or onError. Parsed results replace the contents of
 * hpList, which the adapter holds by reference, so notifyDataSetChanged redraws the list. Tapping
 * a row passes the matching result to the registered OnItemClickListener. Back and outside touches
 * cannot close the dialog; the cancel text or dismissDialog does.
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

public class SpecialDepartmentSearchDialog implements StringAsyncTask {
    Context mContext;
    List<SearchResponse.searchResult> hpList;
    BaseDialog dialog;
    HttpUtils httpUtils;
    /**
     * Holds this instance for the anonymous TextWatcher, where a plain this would mean the
     * watcher, and is passed as the response callback.
     */
    SpecialDepartmentSearchDialog searchDoctorDialog = this;
    EditText etSearch;
    TextView tvCancel;
    ListView listView;
    BaseAdapter adapter;
    private OnItemClickListener listener;

    /**
     * The id is spliced into every request path. dialog is still null when the constructor runs,
     * so the setup block always executes.
     */
    private SpecialDepartmentSearchDialog(final Context context, final long id) {
        if (dialog == null) {
            mContext = context;
            // The same list object is handed to MyAdapter, so later clear and addAll calls on it
            // are exactly what the ListView shows.
            hpList = new ArrayList<>();
            httpUtils = HttpUtils.getInstance(context);
            final View view = View.inflate(context, R.layout.layout_fk_search, null);
            etSearch = view.findViewById(R.id.search_content);
            tvCancel = view.findViewById(R.id.tv_cancel_search);
            listView = view.findViewById(R.id.hospital_list);
            dialog = new BaseDialog(context);
            dialog.setContentView(view);
            // Back key and outside touches are both disabled, so the cancel text or a caller using
            // dismissDialog is needed to close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            adapter = new MyAdapter(context, hpList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes hpList directly, matching the row MyAdapter drew from the
                    // same list. With no listener set the tap is ignored, and the dialog stays
                    // open either way.
                    SearchResponse.searchResult sr = SpecialDepartmentSearchDialog.this.hpList.get(position);
                    if (listener != null) {
                        listener.onItemClick(sr);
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
                    // Reads the field rather than s and trims it, so an emptied box still sends a
                    // request, with empty keywords.
                    String rst = etSearch.getText().toString().trim();

                    try {
                        // Every text change fires one request. For id 12 and the text " eye clinic
                        // " the path is featureddept/12/doctorlist?keywords=eye+clinic, because
                        // URLEncoder turns the space into a plus.
                        String url = "featureddept/" + id + "/doctorlist?keywords=" + URLEncoder.encode(rst, "utf-8");
                        httpUtils.loadGetByHeader(url, searchDoctorDialog, "1");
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

    /**
     * Each call builds a new instance with its own inflated view and BaseDialog; nothing is cached
     * between calls.
     */
    public static SpecialDepartmentSearchDialog getDialog(final Context context, final long id) {
        return new SpecialDepartmentSearchDialog(context, id);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.showFillScreen();
    }

    @Override
    public Object onPostExecut(String s) {
        // The whole body is parsed as SearchResponse; its code decides between showing results and
        // showing the server message.
        SearchResponse sp = new Gson().fromJson(s, SearchResponse.class);
        if (sp.getCode() == Constants.CODE_OK) {
            // The list is cleared before the result is checked, so an empty answer also wipes the
            // previous rows and then a toast says no matching hospital or doctor was found.
            hpList.clear();
            if (sp.object != null && sp.object.size() > 0) {
                hpList.addAll(sp.object);
            } else {
                ToastUtils.showShort("未搜索到对应医院/医生，请重新输入");
            }
            adapter.notifyDataSetChanged();
        } else {
            // A non-OK code leaves the old rows untouched and shows the server's message.
            ToastUtils.showShort(mContext, sp.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A network failure only shows the Volley message; the list keeps its current rows.
        ToastUtils.showShort(mContext, volleyError.getMessage());
    }

    /**
     * Returns this so setup can chain, as in getDialog(ctx,
     * id).setOnItemClickListener(l).showDialog().
     */
    public SpecialDepartmentSearchDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchResponse.searchResult item);
    }

    private static class MyAdapter extends BaseAdapter {

        private Context context;
        private List<SearchResponse.searchResult> list;

        /**
         * Keeps the caller's list reference rather than a copy; the raw List parameter is assigned
         * unchecked.
         */
        public MyAdapter(Context context, List list) {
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
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row already carries its ViewHolder in the tag; a new row is inflated and
            // given a fresh holder. Either way setTag below stores it again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.string_search_result, null);
                viewHolder = new ViewHolder();
                viewHolder.tvHospital = convertView.findViewById(R.id.result_string);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            convertView.setTag(viewHolder);

            // Only the result's name is shown in the row.
            viewHolder.tvHospital.setText(list.get(position).name);
            return convertView;
        }

        public class ViewHolder {
            TextView tvHospital;
        }
    }
}
