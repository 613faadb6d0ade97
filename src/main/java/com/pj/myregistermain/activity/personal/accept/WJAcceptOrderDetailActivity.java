/*
 * Loads one accepted order by id using header value "3", binds it to the layout, and fills a
 * three-step progress indicator from its status logs. The begin, end and stop buttons post
 * operation codes 5, 6 and 7 to "order/{id}/operation", and success shows a matching toast. The
 * activity itself handles the detail request's callbacks, while each operation uses its own
 * callback. When the caller passes enableAll as true, the three buttons are disabled once the
 * detail has loaded.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.WJPZOrderDetailBean;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityWjacceptOrderDetailBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接单详情
 */

public class WJAcceptOrderDetailActivity extends BaseActivity implements StringAsyncTask {
  private ActivityWjacceptOrderDetailBinding binding;
  private HttpUtils http;
  private WJPZOrderDetailBean mEntity;
  private Dialog progressDialog;
  /**
   * Order id from the intent, or -1 when the extra is missing.
   */
  private long id;
  private TextView tvOne;
  private TextView tvTwo;
  private TextView tvThree;
  /**
   * The label list and dot list are aligned by index with the status logs: log i fills label i and
   * dot i.
   */
  private List<ImageView> mPointList = new ArrayList<>();
  private List<TextView> mTvList = new ArrayList<>();
  private ImageView ivOne;
  private ImageView ivTwo;
  private ImageView ivThree;
  /**
   * When true, chooseStatus disables the three operation buttons after the detail loads.
   */
  private boolean enableAll;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_wjaccept_order_detail);
    id = getIntent().getLongExtra("id", -1);
    enableAll = getIntent().getBooleanExtra("enableAll", false);
    initTitle();
    // initTitle creates http before initData uses it, and initView fills both lists before
    // chooseStatus reads them.
    initView();
    initData();
    setListener();
  }

  private void setListener() {
    binding.tvBegin.setOnClickListener(this);
    binding.tvEnd.setOnClickListener(this);
    binding.tvStop.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_begin:
        // Button-to-code mapping: begin is 5, end is 6, stop is 7. The same codes pick the success
        // toast.
        doOperation(5);
        break;
      case R.id.tv_end:
        doOperation(6);
        break;
      case R.id.tv_stop:
        doOperation(7);
        break;
    }
  }

  private void doOperation(final int operation) {
    progressDialog.show();
    // For id 42 and the begin button, this posts operation=5 to "order/42/operation".
    String path = "order/" + id + "/operation";
    Map<String, String> map = new HashMap<>();
    map.put("operation", "" + operation);
    http.loadPostByHeader(path, map, new StringAsyncTask() {
      @Override
      public Object onPostExecut(String s) {
        progressDialog.dismiss();
        ObjectReporse or = new GsonBuilder().create().fromJson(s, ObjectReporse.class);
        if (or.getCode() == Constants.CODE_OK) {
          // str stays null only for codes other than 5 to 7, and onClick never sends those.
          String str = null;
          if (operation == 5) {
            str = "陪诊开始";
          } else if (operation == 6) {
            str = "陪诊结束";
          } else if (operation == 7) {
            str = "停诊";
          }
          // Success does not reload the detail, so the indicator keeps the state loaded when the
          // activity opened.
          ToastUtils.showShort(str);
        } else {
          if (or.getMsg() != null) {
            ToastUtils.showShort(or.getMsg());
          } else {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
          }
        }
        return null;
      }

      @Override
      public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
      }
    });
  }

  private void initView() {
    tvOne = (TextView) findViewById(R.id.neworderdetails_tv_waitpayname);
    tvTwo = (TextView) findViewById(R.id.neworderdetials_tv_waitgetorder);
    tvThree = (TextView) findViewById(R.id.neworderdetials_tv_waitregister);

    ivOne = (ImageView) findViewById(R.id.neworderdetails_iv_waitpaypoint);
    ivTwo = (ImageView) findViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
    ivThree = (ImageView) findViewById(R.id.neworderdetails_iv_waitregister);

    mTvList.add(tvOne);
    mTvList.add(tvTwo);
    mTvList.add(tvThree);

    mPointList.add(ivOne);
    mPointList.add(ivTwo);
    mPointList.add(ivThree);
  }

  private void initData() {
    // The dialog is created here, before the request, because both callbacks dismiss it.
    progressDialog  = DialogUtil.getLoadingDialog(this);
    String path = "order/acceptedOrder/" + id;
    progressDialog.show();
    http.loadGetByHeader(path, this,"3");
  }

  private void initTitle() {
    binding.setTitle("接单详情");
    http = HttpUtils.getInstance(this);
  }

  @Override
  public Object onPostExecut(String s) {
    progressDialog.dismiss();
    mEntity = new GsonBuilder().create().fromJson(s, WJPZOrderDetailBean.class);
    if (mEntity.getCode() == Constants.CODE_OK) {
      binding.setOrder(mEntity.getObject());
      chooseStatus(mEntity.getObject());
    } else {
      if (mEntity.getMsg() != null) {
        ToastUtils.showShort(mEntity.getMsg());
      } else {
        ToastUtils.showShort(getResources().getString(R.string.error_msg));
      }
    }
    return null;
  }

  @Override
  public void onError(VolleyError volleyError) {
    progressDialog.dismiss();
    ToastUtils.showShort(getResources().getString(R.string.error_msg));
  }

  private void chooseStatus(WJPZOrderDetailBean.ObjectBean mInfoEntity) {
    List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
    binding.orderDetailIndicator.setList(mLogList);
    // Checked steps get the green dot and unchecked steps the gray one. Each label shows its log's
    // name.
    for (int i = 0; i < mLogList.size(); i++) {
      if (mLogList.get(i).isChecked()) {
        mTvList.get(i).setText(mLogList.get(i).getName());
        mPointList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
      } else {
        mTvList.get(i).setText(mLogList.get(i).getName());
        mPointList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
      }
    }
    // The indicator is made visible only after its labels and dots are set.
    binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);
    if (enableAll) {
      enableAll();
    }
  }
  private void enableAll() {
    // Disables all three operation buttons, whatever the order's status.
    binding.tvStop.setEnabled(false);
    binding.tvBegin.setEnabled(false);
    binding.tvEnd.setEnabled(false);
  }
}
