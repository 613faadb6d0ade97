/*
 * Lets the user pick a hospital from a paged, pull-to-refresh list and returns it to the caller as
 * a result. Setup reads the intent and screen size, builds the list and a shared popup, then loads
 * districts and the device location. The location callback refreshes the list, and the refresh and
 * load-more callbacks call getData with a page number. getData builds the query from the shared
 * filter fields (keywords, district, sort, visit type), which the search box and the popup change.
 * One popup list is reused for both the district filter and the sort menu, and the field tag
 * records which one is open.
 */
package com.pj.myregistermain.activity.main.common;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HospitalListAdapter;
import com.pj.myregistermain.adapter.PopRegionAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.RegionListBean;
import com.pj.myregistermain.bean.reporse.HospitalsReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityHospitalListBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.MapLocationUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 医院列表
 */

public class HospitalListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    private ActivityHospitalListBinding binding;
    private HttpUtils http;
    /**
     * Page requested next. It is reset to 1 on refresh or a new search, raised on load-more, and
     * lowered again when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Sort code sent as orderBy. -1 means no sort was chosen, and the parameter is left out of the
     * query.
     */
    private int orderBy = -1;
    private PopupWindow pop;
    private PopRegionAdapter sortAdapter;
    private DisplayMetrics outMetrics;
    private List<RegionListBean.Region> list;
    /**
     * Never assigned here, so the popup adapter starts without data. The list is given to it only
     * when the popup opens.
     */
    private List<RegionListBean.Region> sortList;
    /**
     * The two fixed sort choices. Position 0 or 1 in this list is sent directly as orderBy.
     */
    private List<RegionListBean.Region> list1 = new ArrayList<>();
    /**
     * Records which menu the shared popup shows: 0 means districts (with the city-wide header
     * row), 1 means sort options, and -1 means neither has been opened yet.
     */
    private int tag = -1;
    private int visitType;
    private int hosType;
    /**
     * District id added to the query only while showAll is false.
     */
    private long regionId;
    private boolean showAll = true;
    /**
     * Toggle flags for the two tabs. A true value means the next tap opens that menu; a false
     * value means the next tap only resets the flag.
     */
    private boolean showRegion = true;
    private boolean showSort = true;
    private View view;
    private Dialog loadingDialog;
    private String lon;
    private String lat;
    private String keywords;
    private ListView listview;
    private HospitalListAdapter adapter;
    private Hospital selectedHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initTitle creates http, outMetrics and loadingDialog and reads hosType,
        // and the later steps all use those values.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hospital_list);
        initTitle();
        initRecyclerView();
        initPop();
        getRegion();
        getLocation();
        setListener();
    }

    private void setListener() {
        binding.tvRegion.setOnClickListener(this);
        binding.tvSort.setOnClickListener(this);
        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit to the search box, including clearing it, starts a new query from the
            // first page.
            @Override
            public void afterTextChanged(Editable s) {
                keywords = s.toString().trim();
                pageNum = 1;
                getData();
            }
        });

        binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key is ignored for a blank box and shows a hint instead.
                    // Otherwise the same trimmed text is reused for the query.
                    if (TextUtils.isEmpty(binding.searchContent.getText().toString().trim())) {
                        ToastUtils.showShort("请输入关键字");
                    } else {
                        keywords = binding.searchContent.getText().toString().trim();
                        getData();
                    }
                }
                // Returning false leaves the default handling of the editor action in place.
                return false;
            }
        });
    }

    private void getLocation() {
        // The first list load waits for a location result. Both outcomes request a list refresh,
        // so coordinates are included when they are available.
        loadingDialog.show();
        MapLocationUtil.getInstance().startLocate(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                loadingDialog.dismiss();
                MapLocationUtil.getInstance().stopLocate();
                lon = String.valueOf(aMapLocation.getLongitude());
                lat = String.valueOf(aMapLocation.getLatitude());
                binding.xrecyclerview.recyclerview.refresh();
            }

            @Override
            public void onError(String errorMsg) {
                loadingDialog.dismiss();
                MapLocationUtil.getInstance().stopLocate();
                binding.xrecyclerview.recyclerview.refresh();
            }
        });
    }

    private void getData() {
        // Worked example: hosType 3, page 2 and sort 1 give
        // "hospital/list4Pz?pageSize=10&pageNo=2&longitude=..&latitude=..&orderBy=1". The
        // visitType parameter is added only for hosType 1, and regionId only after a district is
        // chosen.
        String path = null;
        if (hosType == 1) {
            path = "hospital/list";
        } else if (hosType == 2) {
            path = "hospital/list4Pj";
        } else if (hosType == 3) {
            path = "hospital/list4Pz";
        } else if (hosType == 4) {
            path = "hospital/list4CI";
        }

        path = path + "?pageSize=10" + "&pageNo=" + pageNum + "&longitude=" + lon + "&latitude=" + lat;

        if (!TextUtils.isEmpty(keywords)) {
            try {
                // The keyword is percent-encoded as UTF-8, so spaces and non-ASCII text are safe
                // in the query string.
                path = path + "&keywords=" + URLEncoder.encode(keywords, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!showAll) {
            path = path + "&regionId=" + regionId;
        }

        if (hosType == 1) {
            path = path + "&visitType=" + visitType;
        }

        if (orderBy != -1) {
            path = path + "&orderBy=" + orderBy;
        }

        http.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // Both loading indicators are cleared first, whichever gesture started the request
                // and whether or not the response succeeds.
                binding.xrecyclerview.recyclerview.loadMoreComplete();
                binding.xrecyclerview.recyclerview.refreshComplete();

                HospitalsReporse response = new GsonBuilder().create().fromJson(s, HospitalsReporse.class);
                if (response.getCode() == Constants.CODE_OK) {

                    // Page 1 replaces the adapter contents and shows the empty view when nothing
                    // is returned. Later pages are appended.
                    if (pageNum == 1) {
                        adapter.setList(response.getObject());
                        if (response.getObject() == null || response.getObject().size() == 0) {
                            binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                        }
                    } else {
                        adapter.appendList(response.getObject());
                    }
                } else {
                    if (response.getMsg() != null) {
                        ToastUtils.showShort(response.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
                binding.xrecyclerview.recyclerview.loadMoreComplete();
                binding.xrecyclerview.recyclerview.refreshComplete();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, if page 3 fails, pageNum goes back to 2 and the next
                // pull requests 3.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void getRegion() {
        // Loads the districts of the stored city code, which defaults to "021". The result fills
        // list for the district popup, and errors are ignored, so list stays unset until a load
        // succeeds.
        String code = SharedPreferencesUtils.getInstance().getString("city_code", "021");
        String path = "region/" + code + "/childRegions";
        http.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                RegionListBean ob = new GsonBuilder().create().fromJson(s, RegionListBean.class);
                if (ob.getObject() != null) {
                    list = ob.getObject();
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        });
    }

    private void initPop() {
        View contentView = LayoutInflater.from(HospitalListActivity.this).inflate(R.layout.pop_region, null);
        // The popup covers the whole window. Its list is limited to half the screen height, and
        // the rest of the content view acts as a tap-to-close area.
        pop = new PopupWindow(contentView,
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listview = (ListView) contentView.findViewById(R.id.listview);
        //自定义listview的高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                outMetrics.heightPixels / 2);
        listview.setLayoutParams(params);
        sortAdapter = new PopRegionAdapter(sortList, HospitalListActivity.this);
        listview.setAdapter(sortAdapter);

        // Header row for the district menu only. Tapping it clears the district filter (showAll)
        // and reloads.
        view = LayoutInflater.from(HospitalListActivity.this).inflate(R.layout.item_textview, null);
        TextView tvAll = (TextView) view.findViewById(R.id.text1);
        tvAll.setText("全城");
        tvAll.setTextColor(Color.parseColor("#45c768"));
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvRegion.setText("全城");
                showAll = true;
                pop.dismiss();
                binding.xrecyclerview.recyclerview.refresh();
            }
        });


        RegionListBean.Region cb1 = new RegionListBean.Region();
        cb1.setName("按预约量降序");
        RegionListBean.Region cb2 = new RegionListBean.Region();
        cb2.setName("按距离升序");
        list1.add(cb1);
        list1.add(cb2);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In district mode the ListView position counts the header, so position 1 maps to
                // list index 0. The sort menu has no header, so its position is used as is.
                if (tag == 0) {
                    showAll = false;
                    //区域列表带有headerview，位置需减一
                    regionId = list.get(position - 1).getId();
                    binding.tvRegion.setText(list.get(position - 1).getName());
                    // Resetting the flag means the next tab tap opens the menu again, because the
                    // popup has already closed itself.
                    showRegion = true;
                } else if (tag == 1) {
                    orderBy = position; //对应接口的的orderby排序
                    binding.tvSort.setText(list1.get(position).getName());
                    showSort = true;
                }
                pop.dismiss();
                binding.xrecyclerview.recyclerview.refresh();
            }
        });
        contentView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the list closes the popup and re-arms both tabs.
                showSort = true;
                showRegion = true;
                pop.dismiss();
            }
        });
    }


    private void initRecyclerView() {

        // Only hosType 2 passes the type to the adapter. Every other type uses the default
        // constructor.
        if (hosType == 2) {
            adapter = new HospitalListAdapter(this, hosType);
        } else {
            adapter = new HospitalListAdapter(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.xrecyclerview.recyclerview.setLayoutManager(manager);
        binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
        //设置加载样式
        binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
        //设置是否可以上拉加载
        binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.recyclerview.setAdapter(adapter);
        binding.xrecyclerview.recyclerview.setLoadingListener(this);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped row is returned as the "hospital" extra with RESULT_OK, and the
                // screen closes. The list index is pos minus one.
                selectedHospital = adapter.getList().get(pos - 1);
                Intent intent = new Intent();
                intent.putExtra("hospital", selectedHospital);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initTitle() {
        binding.setTitle("选择医院");
        http = HttpUtils.getInstance(this);
        outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        // Both values default to -1 when the caller leaves them out. hosType selects the endpoint
        // in getData.
        visitType = getIntent().getIntExtra("visitType", -1);
        hosType = getIntent().getIntExtra("hosType", -1);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always reloads from page 1.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_region:
                if (showRegion) {
                    tag = 0;
                    //为区域列表listview添加headerview
                    if (listview.getHeaderViewsCount() == 0) {
                        listview.addHeaderView(view);
                    }

                    // The popup is filled with districts just before it is shown, so a late
                    // getRegion result is still used.
                    sortAdapter.setList(list);
                    sortAdapter.notifyDataSetChanged();
                    pop.showAsDropDown(binding.ll, 0, 1);
                    showRegion = false;
                    // Opening one menu re-arms the other tab, so switching tabs opens the other
                    // menu on the first tap.
                    showSort = true;
                } else {
                    showRegion = true;
                }
                break;


            case R.id.tv_sort:
                if (showSort) {
                    tag = 1;
                    //排序列表不需要headerview
                    listview.removeHeaderView(view);
                    sortAdapter.setList(list1);
                    sortAdapter.notifyDataSetChanged();
                    pop.showAsDropDown(binding.ll, 0, 1);
                    showSort = false;
                    showRegion = true;
                } else {
                    showSort = true;
                }

                break;
        }

    }
}
