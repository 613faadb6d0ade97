/*
 * Shows one featured department, loaded by the id passed in the intent, as a title, a list of its
 * doctors, a banner carousel and a set of illness tags. onCreate builds the header, the list, the
 * click listener and the pager, then sends the GET request; the async reply comes back through
 * onPostExecut, which parses it into sd and fills every view. The pager and its adapter must
 * therefore exist before initData runs. sd, banners and currentSelectedItem are shared between the
 * reply handler, the click listeners and the pager, and mHandler drives the three-second
 * auto-advance until onDestroy clears it.
 */
package com.pj.myregistermain.activity.main.specialdepartment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.NewDoctorListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.BannerResponse;
import com.pj.myregistermain.bean.SpecialDepartment;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivitySpecialDepartmentDetailBinding;
import com.pj.myregistermain.databinding.HeaderSpecialDepartmentBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.FlowLayout.FlowLayout;
import com.pj.myregistermain.ui.FlowLayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色科室详情
 */
public class SpecialDepartmentDetailActivity extends BaseActivity implements StringAsyncTask {
    private ActivitySpecialDepartmentDetailBinding binding;
    private HeaderSpecialDepartmentBinding headerBinding;
    private NewDoctorListAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Parsed reply; null until onPostExecut runs, so listeners that read it depend on the request
     * having finished.
     */
    private SpecialDepartment sd;
    private Dialog loadingDialog;
    private HomePagerAdapter viewPagerAdapter;
    /**
     * Null until the reply arrives; until then instantiateItem returns the blank pooled views
     * without images.
     */
    private List<BannerResponse.Banner> banners;
    /**
     * Pool of three banner views reused for every pager position.
     */
    private List<View> list;
    /**
     * Last selected pager position; the handler advances from it, not from the pager's own state.
     */
    private int currentSelectedItem;
    private Handler mHandler;
    private static final int NEXT = 1;
    private boolean hasMoreIntroduction = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_department_detail);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_special_department, null, false);
        initRecyclerview();
        setListener();
        // Must run before initData, because the reply calls viewPagerAdapter and the header views
        // this sets up.
        initViewPager();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending NEXT message so the handler does not touch the pager after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setListener(){

        headerBinding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(SpecialDepartmentDetailActivity.this,NewDoctorlistActivity.class);
                // sd is set only when the response arrives, so a tap before that does nothing.
                if (sd == null || sd.getObject() == null) {
                    return;
                }
                // The department id lets the next screen list all of its doctors.
                intent.putExtra("id",sd.getObject().getId());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // A missing extra gives id -1, and the request still goes out with that value.
        String path = "featureddept/"+getIntent().getLongExtra("id",-1);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        HttpUtils.getInstance(this).loadGetByHeader(path, this, "1");
    }

    private void initRecyclerview() {
        adapter = new NewDoctorListAdapter(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setLoadingMoreEnabled(false);
        binding.recyclerview.setPullRefreshEnabled(false);
        binding.recyclerview.setAdapter(adapter);
        // The header holds the pager, the tags and the more button, and scrolls with the doctor
        // list.
        binding.recyclerview.addHeaderView(headerBinding.getRoot());

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(SpecialDepartmentDetailActivity.this, SpecialDoctorDetailActivity.class);
                // two header rows precede the doctor items
                intent.putExtra("id", sd.getObject().getDoctors().get(pos - 2).getId());
                intent.putExtra("type",3);
                startActivityForResult(intent, 666);
            }
        });
    }

    private void initViewPager(){
        // Each NEXT message moves the pager one page past currentSelectedItem, which in turn fires
        // onPageSelected and schedules the next move.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case NEXT:
                        headerBinding.viewpager.setCurrentItem(currentSelectedItem + 1);
                        break;
                }
            }
        };
        headerBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears any pending advance, so only one timer is active even when the user
                // swipes by hand.
                mHandler.removeMessages(NEXT);
                currentSelectedItem = position;
                // Positions start near Integer.MAX_VALUE/2, so in practice every selection
                // schedules a move three seconds later.
                if (position > 1) {
                    mHandler.sendEmptyMessageDelayed(NEXT, 3000);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewGroup.LayoutParams params = headerBinding.viewpager.getLayoutParams();
        // The height comes from getDefaultViewPagerHeight, which returns a fixed 340 pixels.
        params.height = getDefaultViewPagerHeight();
        headerBinding.viewpager.setLayoutParams(params);
        list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(getBannerView());
        }
        viewPagerAdapter = new HomePagerAdapter(this);
        headerBinding.viewpager.setAdapter(viewPagerAdapter);
        // Starts in the middle of the huge count so the user can swipe either way for a very long
        // time before reaching an end.
        headerBinding.viewpager.setCurrentItem(Integer.MAX_VALUE/2);
    }

    @Override
    public Object onPostExecut(String s) {
        sd = new GsonBuilder().create().fromJson(s, SpecialDepartment.class);
        // Any code other than CODE_OK shows the server message, or the generic error text when the
        // message is null.
        if (sd.getCode() == Constants.CODE_OK) {
            if (sd.getObject() != null) {
                binding.setTitle(sd.getObject().getName());
                adapter.setList(sd.getObject().getDoctors());
                banners = sd.getObject().getBanners();
                // Because getItemPosition returns POSITION_NONE, this rebuilds the visible pages,
                // so the banner images bind to the already created views.
                viewPagerAdapter.notifyDataSetChanged();
                initTag(sd.getObject().getIllnesses());
            } else {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        } else {
            if (sd.getMsg() == null) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(sd.getMsg());
            }
        }
        // Dismissed on every parse path; onError dismisses it when the request itself fails.
        loadingDialog.dismiss();
        return null;
    }

    private void initTag(List<String> list){
        headerBinding.taglayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against taglayout without attaching applies the tag layout's own
                // parameters to each TextView.
                TextView tv = (TextView) LayoutInflater.from(SpecialDepartmentDetailActivity.this).inflate(R.layout.tv, headerBinding.taglayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    private int getDefaultViewPagerHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return 340;
    }

    private View getBannerView() {
        return LayoutInflater.from(this).inflate(R.layout.home_page_banner_image, null);
    }

    /**
     * Fakes an endless carousel by reporting Integer.MAX_VALUE pages and mapping each position
     * onto the three pooled views and the banner list by modulo.
     */
    private class HomePagerAdapter extends PagerAdapter {

        private Context context;

        public HomePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be recreated on notifyDataSetChanged, which is how banners
            // reach pages created before the reply.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position;
            // Example: position 1073741823 (MAX_VALUE/2) % 3 gives view 0; the fix-up below keeps
            // the index in range if the modulo is ever negative.
            int viewPosition = position % list.size();
            if (viewPosition < 0) {
                viewPosition = list.size() + viewPosition;
            }
            View view = list.get(viewPosition);
            if (banners != null && banners.size() != 0) {
                // Example: with two banners, 1073741823 % 2 gives banner 1, and the next page
                // shows banner 0.
                realPosition %= banners.size();
                if (realPosition < 0) {
                    realPosition += banners.size();
                }
                final BannerResponse.Banner banner = banners.get(realPosition);
                ImageView image = (ImageView) view.findViewById(R.id.img);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(SpecialDepartmentDetailActivity.this).load(banner.picUrl).into(image);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only banners with a non-empty link open a page; the others ignore taps.
                        if (!StringUtils.isEmpty(banner.linkUrl)) {
                            AgreementActivity.startActivityAgreement(SpecialDepartmentDetailActivity.this,
                                    banner.linkUrl, banner.name, true);
                        }
                    }
                });
            }
            // destroyItem never removes views, so a pooled view may still sit in the container; it
            // is detached first, since addView fails on a view that already has a parent.
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }
}
