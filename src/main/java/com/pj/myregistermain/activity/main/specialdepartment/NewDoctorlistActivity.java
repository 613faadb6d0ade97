/*
 * Lists the doctors of one featured department, chosen by the "id" extra, as a paged list with
 * pull-to-refresh and load-more, filtered by three popup menus for grade, sort order and
 * availability. Each filter choice, refresh and load-more changes the shared fields pageNo, grade,
 * displayOrder and isAvailable, then calls getData, which builds the query URL from them.
 * onPostExecut then replaces the list for page 1 or appends for later pages. A search dialog and
 * taps on the list both open the doctor detail screen and pass selectedType along. A floating
 * button appears while scrolling up a long list and jumps back to the top.
 */
package com.pj.myregistermain.activity.main.specialdepartment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.DoctorListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Doctor;
import com.pj.myregistermain.bean.DoctorListBean;
import com.pj.myregistermain.bean.SearchResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySdDoctorListBinding;
import com.pj.myregistermain.dialog.SpecialDepartmentSearchDialog;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;

public class NewDoctorlistActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener {
    /**
     * Request code that onActivityResult reacts to. A returned "type" extra other than -1 updates
     * selectedType.
     */
    public static final int SEE_DOCTOR_DETAIL = 3;
    protected Context context;
    public String longitude, latitude;
    private HttpUtils httpUtils;
    private DoctorListAdapter mAdapter;
    private Dialog loadingDialog;
    private XRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page asked for by the next getData call. It starts at 1, is reset to 1 by refresh and by
     * each filter change, is raised by load-more and is lowered again on a network error.
     */
    private int pageNo = 1;
    private ListPopupWindow listGrade, listReception, listAvailable;
    private FloatingActionButton backTop;
    /**
     * Menu labels. Each popup's click position indexes the matching array and is mapped to a query
     * value in that popup's listener.
     */
    private String[] reception = {"默认排序", "接诊量由高到低", "接诊量由低到高"}, available = {"显示全部", "可约", "不可约"},
            doctorGrade = {"所有医生", "主任医生", "副主任医生"};
    /**
     * -1 means no filter, because getData adds grade and displayOrder only when they are above
     * zero.
     */
    private int grade = -1, displayOrder = -1;
    /**
     * Department id from the launching intent, or -1 when the extra is absent.
     */
    private long id = -1;
    private String keywords;
    private Boolean isAvailable = true; // null shows all: getData then sends no isAvailable
    /**
     * True when the last scroll moved up (dy < 0). updateIcon needs it before it shows the
     * back-to-top button.
     */
    private boolean isUp;
    /**
     * Sent as the "type" extra to the detail screen. It stays -1 until a detail screen returns a
     * type.
     */
    private int selectedType = -1;

    private SpecialDepartmentSearchDialog searchDialog;

    private ActivitySdDoctorListBinding binding;

    /**
     * findView has to run first: it creates the three ListPopupWindows and reads id, and init then
     * configures those popups and uses id in the first request. setListener runs last and wires
     * the filter labels to the popups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,R.layout.activity_sd_doctor_list);
        context = this;
        findView();
        init();
        setListener();
    }

    /**
     * The loading dialog is shown only for this first request. Later requests from filters,
     * refresh or load-more do not show it, but onPostExecut and onError still dismiss it.
     */
    private void init() {
        loadingDialog = DialogUtil.getLoadingDialog(this);
        initTitle();
        initGrade();
        initReception();
        initAvailable();
        initRecyclerView();
        httpUtils = HttpUtils.getInstance(this);
        loadingDialog.show();
        getData();
    }

    private void initAvailable() {
        listAvailable.setAdapter(new ArrayAdapter<>(this, R.layout.item_textview, available));
        listAvailable.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listAvailable.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listAvailable.setAnchorView(binding.tvAvailable);
        listAvailable.setModal(true);
        listAvailable.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listAvailable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets isAvailable to null, so the availability parameter is dropped.
                // Positions 1 and 2 send true and false.
                switch (position) {
                    case 0:
                        isAvailable = null;
                        break;
                    case 1:
                        isAvailable = true;
                        break;
                    case 2:
                        isAvailable = false;
                        break;
                }
                listAvailable.dismiss();
                binding.tvAvailable.setText(available[position]);
                // Goes back to page 1 so that the reply replaces the list instead of being
                // appended to it.
                pageNo = 1;
                getData();
            }
        });
    }

    /**
     * 加载排序方式
     */
    private void initReception() {
        listReception.setAdapter(new ArrayAdapter<>(this, R.layout.item_textview, reception));
        listReception.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listReception.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listReception.setAnchorView(binding.tvAcceptCount);
        listReception.setModal(true);
        listReception.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listReception.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 restores -1, which getData leaves out of the URL. Positions 1 and 2
                // send displayOrder=1 and displayOrder=2.
                switch (position) {
                    case 0:
                        displayOrder = -1;
                        break;
                    case 1:
                        displayOrder = 1;
                        break;
                    case 2:
                        displayOrder = 2;
                        break;
                }
                listReception.dismiss();
                binding.tvAcceptCount.setText(reception[position]);
                // Same reset to page 1 as in the availability menu, so the newly sorted list
                // starts over.
                pageNo = 1;
                getData();
            }
        });
    }

    private void initGrade() {
        listGrade.setAdapter(new ArrayAdapter<>(this, R.layout.item_textview, doctorGrade));
        listGrade.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listGrade.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listGrade.setAnchorView(binding.tvDoctorGrade);
        listGrade.setModal(true);
        listGrade.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu order and sent values differ: position 1 sends grade=3, position 2 sends
                // grade=2, and position 0 sends no grade at all.
                switch (position) {
                    case 0:
                        grade = -1;
                        break;
                    case 1:
                        grade = 3;
                        break;
                    case 2:
                        grade = 2;
                        break;
                }
                listGrade.dismiss();
                binding.tvDoctorGrade.setText(doctorGrade[position]);
                pageNo = 1;
                getData();
            }
        });
    }

    /**
     * Wires the paged list. Through the LoadingListener set here, pull-to-refresh calls onRefresh
     * and load-more calls onLoadMore.
     */
    private void initRecyclerView(){
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        mLayoutManager = new LinearLayoutManager(context);
        mAdapter = new DoctorListAdapter(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(this);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The click position is one above the list index, so pos 1 maps to the first
                // doctor. Without the subtraction each tap would open the next doctor down.
                Doctor doctor = mAdapter.getList().get(pos- 1);
                Intent intent = new Intent(NewDoctorlistActivity.this, SpecialDoctorDetailActivity.class);
                intent.putExtra("id", doctor.getId());
                intent.putExtra("type", selectedType);
                startActivityForResult(intent, 666);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero leaves both isUp and the button unchanged.
                if (dy < 0) {
                    isUp = true;
                    updateIcon();
                } else if (dy > 0) {
                    isUp = false;
                    updateIcon();
                }
            }
        });
    }

    /**
     * Builds the search dialog for the same department id. A picked result closes the dialog and
     * opens the detail screen with the result's id and the current selectedType.
     */
    private void initTitle() {
        id = getIntent().getLongExtra("id", -1);
        searchDialog = SpecialDepartmentSearchDialog.getDialog(this, id)
                .setOnItemClickListener(new SpecialDepartmentSearchDialog.OnItemClickListener() {
            @Override
            public void onItemClick(SearchResponse.searchResult sr) {
                searchDialog.dismissDialog();
                Intent intent = new Intent(NewDoctorlistActivity.this, SpecialDoctorDetailActivity.class);
                intent.putExtra("id", sr.id);
                intent.putExtra("type", selectedType);
                startActivityForResult(intent, 666);
            }
        });
        binding.setTitle("更多名医推荐");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode SEE_DOCTOR_DETAIL is handled. A missing intent or a type of -1 keeps
        // the current selectedType.
        switch (requestCode) {
            case SEE_DOCTOR_DETAIL:
                if (data != null) {
                    int type = data.getIntExtra("type", -1);
                    if (type != -1) {
                        if (selectedType != type) {
                            selectedType = type;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds the query from the shared filter fields and sends a GET, appending each optional
     * parameter only when it is set. Example: id 12, pageNo 2, isAvailable true, grade 3,
     * displayOrder -1 and no keywords give
     * featureddept/12/doctorlist?pageNo=2&pageSize=10&isAvailable=true&grade=3.
     */
    private void getData() {
        String url = "featureddept/" + id + "/doctorlist?pageNo=" + pageNo + "&pageSize=10";
        if (isAvailable != null)
            url += "&isAvailable=" + isAvailable;
        if (grade > 0)
            url += "&grade=" + grade;
        if (displayOrder > 0)
            url += "&displayOrder=" + displayOrder;
        if (!TextUtils.isEmpty(keywords))
            url += "&keywords=" + keywords;
        httpUtils.loadGetByHeader(url, this, "1");
    }

    /**
     * Reads id and creates the three popups, each with the same list selector, before init
     * configures them. It also attaches the listeners of the search icon and the back-to-top
     * button.
     */
    private void findView() {
        id = getIntent().getLongExtra("id", -1);
        listGrade = new ListPopupWindow(this);
        listGrade.setListSelector(getResources().getDrawable(R.drawable.selector_bg_item));
        listReception = new ListPopupWindow(this);
        listReception.setListSelector(getResources().getDrawable(R.drawable.selector_bg_item));
        listAvailable = new ListPopupWindow(this);
        listAvailable.setListSelector(getResources().getDrawable(R.drawable.selector_bg_item));

        ImageView titleRight = (ImageView) findViewById(R.id.image_right);
        titleRight.setBackgroundResource(R.drawable.ic_search);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSearch();
            }
        });
        backTop = (FloatingActionButton) findViewById(R.id.back_top);
        backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row, then updateIcon checks again whether the button stays
                // visible.
                mRecyclerView.scrollToPosition(0);
                updateIcon();
            }
        });
    }

    private void setListener() {
        binding.tvDoctorGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listGrade.show();
            }
        });
        binding.tvAcceptCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listReception.show();
            }
        });
        binding.tvAvailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listAvailable.show();
            }
        });
    }

    private void initSearch() {
        searchDialog.showDialog();
    }

    /**
     * Shows the button only when the list holds at least 6 doctors, the last fully visible row
     * position is 6 or more and the last scroll was upward; every other case hides it. For
     * example, with 10 doctors and row 7 fully visible, scrolling up shows it and scrolling down
     * hides it.
     */
    private void updateIcon() {
        if (mAdapter.getList() != null && mAdapter.getList().size() >= 6 && mLayoutManager.findLastCompletelyVisibleItemPosition() >= 6
                    && isUp) {
                if (View.GONE == backTop.getVisibility()) {
                    backTop.setVisibility(View.VISIBLE);
                }
        } else {
            if (backTop.getVisibility() == View.VISIBLE) {
                backTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refresh starts again at page 1 and keeps the current filters.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    /**
     * pageNo is raised before the request is sent. onError lowers it again if the request fails.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }

    /**
     * Parses the reply with a Gson date format. A non-OK code shows the server's msg, or a fixed
     * notice when that msg is empty.
     */
    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        LogUtil.i("doctorlist", s);
        DoctorListBean doctorListReporse = new GsonBuilder().setDateFormat("yyyy-mm-dd hh:mm:ss").create().fromJson(s, DoctorListBean.class);
        if (doctorListReporse.getCode() == Constants.CODE_OK) {
            // Page 1 replaces the adapter's contents and later pages append. An empty page 1 empties
            // the list and shows a toast.
            if (pageNo == 1) {
                if (doctorListReporse.getObject() == null || doctorListReporse.getObject().size() == 0) {
                    mAdapter.setList(new ArrayList<Doctor>());
                    ToastUtils.showShort(this,context.getResources().getString(R.string.error_msg));
                } else
                    mAdapter.setList(doctorListReporse.getObject());
            } else {
                // An empty later page leaves the list as it is and only reports that no more data
                // exists, while pageNo stays raised.
                if (doctorListReporse.getObject() == null || doctorListReporse.getObject().size() == 0)
                    ToastUtils.showShort(this,"没有更多数据了");
                else
                    mAdapter.appendList(doctorListReporse.getObject());
            }
        } else {
            if (TextUtils.isEmpty(doctorListReporse.getMsg()))
                ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
            else
                ToastUtils.showLong(getApplicationContext(), doctorListReporse.getMsg());
        }
        // Both indicators are stopped on every reply, because the request may have come from
        // either a refresh or a load-more.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        // On a network error the pageNo from a load-more is rolled back, so retrying asks for the
        // same page.
        if (pageNo > 1)
            pageNo--;
        // As in onPostExecut, both the refresh and the load-more indicators are ended whichever
        // one started the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtils.showLong(getApplicationContext(), "为了给您更好的服务，服务器正在升级，请稍后再试");
    }
}
