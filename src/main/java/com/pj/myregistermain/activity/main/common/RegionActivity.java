/*
 * Shows a two-pane city picker: a list of top-level regions on the left, and for the checked
 * region a RegionFragment that receives that region's children. One request loads up to 35
 * regions. Its callback fills the list and shows the fragment for the remembered position, and
 * each row tap later swaps fragments. Fragments are tagged with the region id, so each one is
 * created once and afterwards only shown or hidden. lastFragment tracks the visible fragment
 * between these steps.
 */
package com.pj.myregistermain.activity.main.common;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.RegionAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.RegionListBean;
import com.pj.myregistermain.databinding.ActivityRegionBinding;
import com.pj.myregistermain.fragment.main.RegionFragment;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionActivity extends BaseActivity implements StringAsyncTask,
        AdapterView.OnItemClickListener {

    private ActivityRegionBinding binding;
    private Context context;
    private ListView mListView;
    private RegionAdapter mAdapter;
    private List<RegionListBean.Region> list = new ArrayList<>();
    private RegionFragment mFragment;
    /**
     * Static, so the checked row carries over to a new instance of this screen. finish resets it
     * to 0.
     */
    public static int mPosition = 0;
    public static final int PAGESIZE = 35;
    /**
     * Vertical space used for centering. It is set on each tap to the list height minus 120.
     */
    private static int totalHeight = 0;
    private Dialog loadingDialog;
    private RegionFragment lastFragment;
    public static final String REGION = "region";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region);
        context = this;
        initView();
    }

    private void initView() {
        binding.setTitle("选择城市");
        binding.tvCity.setText(SharedPreferencesUtils.getInstance().getString(REGION, "上海"));
        mListView = (ListView) findViewById(R.id.listview);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(this);
        mAdapter = new RegionAdapter(context);
        mAdapter.setList(list);
        mListView.setAdapter(mAdapter);
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        String path = "region/list?pageSize=" + PAGESIZE + "&pageNo=1";
        HttpUtils.getInstance(context).loadGetByHeader(path, this);
    }

    @Override
    public Object onPostExecut(String s) {
        loadingDialog.dismiss();
        RegionListBean ob = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, RegionListBean.class);
        if (ob.getObject() != null) {
            list.addAll(ob.getObject());
            // Checks the remembered row. This uses mPosition as an index into the new data, so
            // that index must exist in the response.
            mListView.setItemChecked(mPosition, true);
            mAdapter.notifyDataSetChanged();

            //展示当前选中位置的fragment
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // After a recreation, the fragment manager may still hold fragments from earlier taps.
            // Hiding all of them first ensures only the selected one is visible.
            for (RegionListBean.Region region : list) {
                RegionFragment restored = (RegionFragment) manager.findFragmentByTag(region.getId() + "");
                if (restored != null) {
                    fragmentTransaction.hide(restored);
                }
            }
            mFragment = (RegionFragment) manager.findFragmentByTag(ob.getObject().get(mPosition).getId() + "");
            if (mFragment == null) {
                mFragment = new RegionFragment();
                fragmentTransaction.add(R.id.fragment_container, mFragment, ob.getObject().get(mPosition).getId() + "");
                Bundle bundle = new Bundle();
                // The child list of the region is passed to the fragment under the key
                // "MyFragment".
                bundle.putSerializable("MyFragment", (Serializable) ob.getObject().get(mPosition).getChildren());
                mFragment.setArguments(bundle);
            } else {
                fragmentTransaction.show(mFragment);
            }
            // This state-loss-tolerant commit allows the network callback to arrive after the
            // activity state was saved.
            fragmentTransaction.commitAllowingStateLoss();
            // lastFragment must be set here before any row tap, because onItemClick hides it.
            lastFragment = mFragment;
        } else {
            if (ob.getMsg() == null) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(ob.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mPosition = position;
        // Scrolls the tapped row toward the middle. For example, a list measured at 1000px gives
        // 880, so the row stops 440px from the top, over 50ms.
        totalHeight = mListView.getMeasuredHeight() - 120;

        //并且滚动到对应的位置
        mListView.smoothScrollToPositionFromTop(mPosition, totalHeight / 2, 50);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looks up the fragment by region id to reuse one created earlier.
        mFragment = (RegionFragment) manager.findFragmentByTag(list.get(position).getId() + "");

        fragmentTransaction.hide(lastFragment);

        //以区域id作为tag，未创建过则新建，否则直接显示
        if (mFragment == null) {
            mFragment = new RegionFragment();
            fragmentTransaction.add(R.id.fragment_container, mFragment, list.get(position).getId() + "");

            Bundle bundle = new Bundle();
            bundle.putSerializable("MyFragment", (Serializable) list.get(position).getChildren());
            mFragment.setArguments(bundle);
        } else {
            fragmentTransaction.show(mFragment);
        }
        fragmentTransaction.commit();
        lastFragment = mFragment;
    }

    @Override
    public void finish() {
        super.finish();
        mPosition = 0;
    }
}
