/*
 * Shows the accept-order hub: on creation it requests the device location once and makes this
 * activity the click listener for six rows. The location callback stores latitude and longitude as
 * strings and stops locating on either success or error, so only the first result is kept. Each
 * row tap picks the matching list screen and forwards the stored coordinates as "lat" and "lon"
 * extras, which the list screens read when building their requests.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.MyAcceptHospitalAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.databinding.ActivityMyAcceptOrderBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.MapLocationUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAcceptOrderActivity extends BaseActivity{
    private ActivityMyAcceptOrderBinding binding;
    private int pageNum=1;
    private HttpUtils http;
    private Dialog loadingDialog;
    private long hospitalId;
    private MyAcceptHospitalAdapter adapter;
    private List<Hospital> list=new ArrayList<>();
    private String lat;
    private String lon;
    private boolean isBottom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitle and setListener both read from binding, so the layout must be bound before
        // they run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_accept_order);
        initTitle();
        getLocation();
        setListener();
    }
    private void getLocation() {
        http = HttpUtils.getInstance(this);
        // Locating is asynchronous: lat and lon stay null until onSuccess fires, so a row tapped
        // before then, or after onError, forwards null extras.
        MapLocationUtil.getInstance().startLocate(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                // Stopping inside the first callback makes this a single fix rather than
                // continuous tracking.
                MapLocationUtil.getInstance().stopLocate();
                lat = String.valueOf(aMapLocation.getLatitude());
                lon = String.valueOf(aMapLocation.getLongitude());
            }

            @Override
            public void onError(String errorMsg) {
                MapLocationUtil.getInstance().stopLocate();
            }
        });
    }

    private void setListener() {
        // Every row shares this activity as its listener, so all taps are routed through onClick
        // below.
        binding.rlEndAccept.setOnClickListener(this);
        binding.rlNormalAccept.setOnClickListener(this);
        binding.rlSpecialAccept.setOnClickListener(this);
        binding.rlWaitAccept.setOnClickListener(this);
        binding.rlWjpzAccept.setOnClickListener(this);
        binding.rlEnterpriseAccept.setOnClickListener(this);
    }
    private void initTitle() {
        loadingDialog= DialogUtil.getLoadingDialog(this);
        binding.setTitle("我的接单");
    }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each row id maps to one list screen; for example, a tap on rl_normal_accept opens
        // NormalAcceptListActivity, which reads these same extras.
        switch (v.getId()) {
            case R.id.rl_wait_accept:
                intent = new Intent(this, WaitAcceptOrderListActivity.class);
                break;
            case R.id.rl_normal_accept:
                intent = new Intent(this, NormalAcceptListActivity.class);
                break;
            case R.id.rl_special_accept:
                intent = new Intent(this, SpecialAcceptOrderListActivity.class);
                break;
            case R.id.rl_wjpz_accept:
                intent = new Intent(this, WJPZAcceptListActivity.class);
                break;
            case R.id.rl_enterprise_accept:
                intent = new Intent(this, EnterpriseAcceptOrderListActivity.class);
                break;
            case R.id.rl_end_accept:
                intent = new Intent(this, EndAcceptOrderListActivity.class);
                break;
            default:
                break;
        }
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        startActivity(intent);
    }
}
