/*
 * Shows one news category as a pull-to-refresh, load-more article list headed by an image banner
 * of at most three articles. When the parent's static first-page flag is set, onCreateView takes
 * the articles from the arguments and onViewCreated clears the flag instead of fetching; otherwise
 * page one is requested over HTTP. onRefresh and onLoadMore change the shared pageNum and call
 * getData. The async callbacks onPostExecut and onError read that same pageNum to choose between
 * replacing and appending, or to roll back a failed page. onStart and onStop drive banner
 * autoplay, so the banner must already exist when they run.
 */
package com.pj.myregistermain.fragment.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.news.NewsDetailActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.NewsListAdapter;
import com.pj.myregistermain.bean.ArticalListBean;
import com.pj.myregistermain.bean.NewsStartPageBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.HeaderNewsListBinding;
import com.pj.myregistermain.databinding.LayoutPageBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.GlideImageLoader;
import com.pj.myregistermain.tool.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PageFragment extends Fragment implements XRecyclerView.LoadingListener,StringAsyncTask{
    /**
     * Category id read from the "pageId" argument and sent as the categoryId query parameter.
     */
    private long pageId;
    private View header;
    private NewsListAdapter myAdapter;

    //上下拉加载
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based number of the page last requested; the async callbacks read it when the response
     * arrives.
     */
    private int pageNum = 1;
    private Banner banner;
    /**
     * Only filled in the first-page case; otherwise it stays null when handed to the adapter.
     */
    private List<NewsStartPageBean.ObjectBean.ArticlesBean> list;
    /**
     * Single backing list for the banner: the same instance is given to setImages and indexed by
     * click position, so it must match the images shown.
     */
    private List<NewsStartPageBean.ObjectBean.ArticlesBean> banners = new ArrayList<>();

    private LayoutPageBinding binding;
    private HeaderNewsListBinding headerBinding;
    private HttpUtils httpUtils;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.layout_page,container,false);
        Bundle bundle = getArguments();
        // Only a fragment whose view is created while the static flag is true takes the preloaded
        // page; onViewCreated clears the flag afterwards.
        if (NewsInformationFragment.isFirstPage) {
            list = (List<NewsStartPageBean.ObjectBean.ArticlesBean>) bundle.getSerializable("firstPage");
            banners.clear();
            if (list !=null) {
                // Takes min(size, 3) items: 10 articles give indices 0 to 2, and 2 articles give 0
                // to 1.
                for (int i = 0 ;i<(list.size()>3?3:list.size());i++) {
                    banners.add(list.get(i));
                }
            }
        }
        // Both branches read the bundle, so the fragment must be created with arguments.
        pageId = bundle.getLong("pageId");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();
        //头部试图的添加
        initViewPager();
        initRecyclerView(view);
        //如果有首页的话就直接显示
        if(NewsInformationFragment.isFirstPage) {
            // Clearing the flag makes later fragments fetch their own data, while this one keeps
            // the preloaded list.
            NewsInformationFragment.isFirstPage = false;
        } else {
            getData(pageNum);
        }

    }

    private void initView() {
        httpUtils = HttpUtils.getInstance(getActivity());
    }

    /**
     *@desc 头部试图
    **/
    private void initViewPager() {
        // Inflated with the recycler's parent only for layout params and not attached;
        // addHeaderView adds it to the list later.
        headerBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.header_news_list, (ViewGroup) binding.xrecyclerview.recyclerview.getParent(),false);
        header = headerBinding.getRoot();
        banner = (Banner) header.findViewById(R.id.banner);
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = getDefaultViewPagerHeight();
        banner.setLayoutParams(params);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(banners);
        banner.start();
        //banner点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("id",banners.get(position).getId());
                startActivity(intent);
            }
        });
    }

    //默认头部视图高度的设置
    private int getDefaultViewPagerHeight() {
        // Keeps a 375:188 aspect ratio with integer division, so a width of 1080 gives
        // 1080*188/375 = 541. MainActivity.width must already be set.
        return MainActivity.width * 188 / 375;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Safe to call because onViewCreated has built the banner before onStart runs.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    private void getData(int pageNum) {
        // Requests pages of ten items in the chosen category.
        String path = "article/list?categoryId="+pageId+"&pageSize=10&pageNo=" +pageNum;
        httpUtils.loadGetByHeader(path,this,"1");
    }

    private void initRecyclerView(View view) {
        myAdapter = new NewsListAdapter(getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        binding.xrecyclerview.recyclerview.setLayoutManager(mLayoutManager);
        //item添加的动画
        binding.xrecyclerview.recyclerview.setItemAnimator(new DefaultItemAnimator());
        //头部的设置
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(getActivity());
        binding.xrecyclerview.recyclerview.setRefreshHeader(refreshHeader);
        binding.xrecyclerview.recyclerview.setLoadingMoreProgressStyle(3);
        binding.xrecyclerview.recyclerview.setPullRefreshEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingMoreEnabled(true);
        binding.xrecyclerview.recyclerview.setLoadingListener(this);
        // Null unless preloaded; the first network response replaces it.
        myAdapter.setList(list);
        binding.xrecyclerview.recyclerview.addHeaderView(header);
        binding.xrecyclerview.recyclerview.setAdapter(myAdapter);
        //item点击
        myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // The click position is shifted by two before indexing, so the row at position 2
                // opens the first article, offsetting the rows the list places above the articles.
                intent.putExtra("id", myAdapter.getList().get(pos - 2).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onPostExecut replace the list and rebuild the banner instead of
        // appending.
        pageNum =1;
        getData(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; onError undoes the step if it fails.
        pageNum++;
        getData(pageNum);
    }

    @Override
    public Object onPostExecut(String s) {
        ArticalListBean ab = new GsonBuilder().create().fromJson(s,ArticalListBean.class);
        if (ab.getCode() == Constants.CODE_OK) {
            if (ab.getObject() != null) {
                // Page one replaces the adapter data and refreshes the banner from its first three
                // items; later pages are appended.
                if (pageNum == 1) {
                    myAdapter.setList(ab.getObject());
                    //第一次的时候banner的图片大于三张就截取三张
                    banners.clear();
                    for (int i = 0 ;i<(ab.getObject().size()>3?3:ab.getObject().size());i++) {
                        banners.add(ab.getObject().get(i));
                    }
                    banner.setImages(banners);
                    banner.start();
                } else {
                    myAdapter.appendList(ab.getObject());
                }
            } else {
                // A successful reply with no object means the category has no more articles.
                ToastUtils.showShort("暂无更多数据");
            }
        } else {
            // Shows the server message when there is one, otherwise the generic error string.
            if (ab.getMsg() == null) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(ab.getMsg());
            }
        }
        // Runs after every parsed reply, so both the refresh and the load-more spinners stop
        // whichever request finished.
        binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        binding.xrecyclerview.recyclerview.setEmptyView(binding.xrecyclerview.empty);
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
        binding.xrecyclerview.recyclerview.refreshComplete();
        binding.xrecyclerview.recyclerview.loadMoreComplete();
        // Rolls a failed load-more back so the next attempt requests the same page: a failure at
        // pageNum 3 leaves 2, and the next load-more asks for 3 again. Page one never drops below
        // 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
