/*
 * Shows the evaluation of one order. It reads the order id and order type from the launching
 * intent and requests that order's evaluation from the server while a loading dialog is shown. On
 * a success code it binds the returned object to the layout and turns its four numeric ratings
 * into text from two string arrays. Any other code, or a network error, only shows a toast.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.MyEvaluateBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityMyEvaluateBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

/*
 * 评价详情界面
 */
public class MyEvaluateActivity extends BaseActivity {
    private ActivityMyEvaluateBinding binding;
    private Dialog                    loadingDialog;
    /**
     * Both values come from intent extras; if an extra is missing the value stays -1 and still
     * goes into the request path.
     */
    private long id;
    private int orderType;
    /**
     * Loaded in initData before the request is sent, so setData can index these arrays when the
     * response arrives.
     */
    private String[] totalArray;
    private String[] typeArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_evaluate);
        initTitle();
        initData();
    }

    private void initData() {
        id = getIntent().getLongExtra("id", -1L);
        orderType = getIntent().getIntExtra("orderType", -1);
        totalArray = getResources().getStringArray(R.array.total_evaluate);
        typeArray = getResources().getStringArray(R.array.type_evaluate);
        // For example, id 57 and orderType 2 give "order/57/showEvaluation?orderType=2".
        String path = "order/" + id + "/showEvaluation?orderType=" + orderType;
        loadingDialog = DialogUtil.getLoadingDialog(MyEvaluateActivity.this);
        loadingDialog.show();
        HttpUtils.getInstance(this).loadGet(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                // The dialog is dismissed before the code is checked, so it closes on success and
                // on a failure code alike.
                loadingDialog.dismiss();
                MyEvaluateBean mev = new GsonBuilder().create().fromJson(s, MyEvaluateBean.class);
                if (mev.getCode() == Constants.CODE_OK) {
                    // The bound object fills the layout's own fields, and setData then sets the
                    // four description views from the arrays.
                    binding.setEvaluate(mev.getObject());
                    setData(mev);
                } else {
                    // The server's message is shown when present; otherwise the generic error_msg
                    // string is used.
                    if (mev.getMsg() != null) {
                        ToastUtils.showShort(mev.getMsg());
                    } else {
                        ToastUtils.showShort(MyEvaluateActivity.this.getResources()
                                .getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtils.showShort(MyEvaluateActivity.this.getResources()
                        .getString(R.string.error_msg));
            }
        });
    }

    /**
     * Ratings are 1-based, so a rating n shows array element n-1. For example, totalEvaluation 3
     * shows totalArray[2]. The manner, quality and time ratings all use typeArray.
     */
    private void setData(MyEvaluateBean mev) {
        binding.tvDesc1.setText(totalArray[mev.getObject().getTotalEvaluation() - 1]);
        binding.tvDesc2.setText(typeArray[mev.getObject().getMannerEvaluation() - 1]);
        binding.tvDesc3.setText(typeArray[mev.getObject().getQualityEvaluation() - 1]);
        binding.tvDesc4.setText(typeArray[mev.getObject().getTimeEvaluation() - 1]);

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        binding.setTitle("评价");
    }
}
