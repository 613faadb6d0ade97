/*
 * Requests the news start page as soon as the view is created, sending version "1", and on success
 * builds one pager tab per returned category. Every tab holds a PageFragment given the category id
 * as "pageId", and the first tab also gets the start page's articles under "firstPage". Failures
 * show the server's message or a generic error as a toast.
 */
package com.pj.myregistermain.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewsStartPageBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯：按文章分类分页显示(PageFragment)，第一页直接使用首页接口返回的文章
 */
public class NewsInformationFragment extends Fragment implements StringAsyncTask {
    // 为true时，下一个创建的PageFragment使用"firstPage"里的文章而不再请求
    public static boolean isFirstPage;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_information, container, false);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The reply can arrive after the fragment has been detached, which is why the callbacks
        // check isAdded before using resources or building the pager.
        HttpUtils.getInstance(getActivity()).loadGetByHeader(Constants.NEWS_START_PAGE, this, "1");
        return view;
    }

    @Override
    public Object onPostExecut(String s) {
        // Dates in the JSON are parsed with the pattern yyyy-MM-dd HH:mm:ss.
        NewsStartPageBean bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson(s, NewsStartPageBean.class);
        if (bean.getCode() == Constants.CODE_OK && bean.getObject() != null) {
            final List<NewsStartPageBean.ObjectBean.CategoriesBean> categories = bean.getObject().getCategories();
            final List<NewsStartPageBean.ObjectBean.ArticlesBean> articles = bean.getObject().getArticles();
            // A null category list leaves the pager empty. The attachment check keeps a detached
            // fragment from building the adapter on its child fragment manager.
            if (categories == null || !isAdded()) {
                return null;
            }
            // Set before the adapter exists, so it is already true when the pager creates its
            // first PageFragment.
            isFirstPage = true;
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    PageFragment fragment = new PageFragment();
                    Bundle bundle = new Bundle();
                    if (position == 0) {
                        // Only position 0 gets the articles. The list is stored as Serializable,
                        // which holds because Gson builds List fields as ArrayList.
                        bundle.putSerializable("firstPage", (Serializable) articles);
                    }
                    bundle.putLong("pageId", categories.get(position).getId());
                    fragment.setArguments(bundle);
                    return fragment;
                }

                @Override
                public int getCount() {
                    // The page count is the category count, so every position passed to getItem
                    // and getPageTitle has a category.
                    return categories.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return categories.get(position).getName();
                }
            });
            tabLayout.setupWithViewPager(viewPager);
        } else if (TextUtils.isEmpty(bean.getMsg())) {
            if (isAdded()) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        if (!isAdded()) {
            return;
        }
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }
}
