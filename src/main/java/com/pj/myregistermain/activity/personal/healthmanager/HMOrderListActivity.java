/*
 * Shows two tabs over a view pager. Each page is an OrderListFragment created from a type number
 * derived from its tab position, and the tab layout takes its titles from the pager adapter.
 */
package com.pj.myregistermain.activity.personal.healthmanager;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityHmorderListBinding;

/**
 * 健康管理：我的订单、健康报告两页
 */
public class HMOrderListActivity extends BaseActivity {
    /**
     * The page count comes from this array, so adding a title adds a page whose type is its index
     * plus one.
     */
    private static final String[] TABS = {"我的订单", "健康报告"};
    private ActivityHmorderListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hmorder_list);
        binding.setTitle("健康管理");
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // 1 订单列表，2 报告列表
                return OrderListFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // Page count and titles both read TABS, so they cannot disagree.
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        // Called after the adapter is set, so the tabs are built from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }
}
