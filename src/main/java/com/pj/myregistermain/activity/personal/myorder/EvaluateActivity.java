/*
 * Collects an overall star rating, three service ratings and a text comment for one order, whose
 * id and type come from the launching Intent, and submits them as query parameters of a GET
 * request. Each rating change stores its star count and shows a matching label from string arrays.
 * Submit checks that every rating and the comment are filled, then sends the request under a
 * loading dialog. On success a dialog offers two exits; both post a RefreshList event and open
 * another screen before finishing this one.
 */
package com.pj.myregistermain.activity.personal.myorder;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.ShopActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityEvaluateBinding;
import com.pj.myregistermain.dialog.EvaluateSuccessDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ratingbar.CustomRatingBar;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity implements CustomRatingBar.OnRatingChangeListener {

    private ActivityEvaluateBinding binding;
    /**
     * -1 when the Intent lacks the extra; it is sent to the server unchanged.
     */
    private long id;
    private int orderType;
    private String[] totalArray;
    private String[] typeArray;
    /**
     * Rating fields stay 0 until the user picks stars, and submit treats any value of 0 or less as
     * not rated.
     */
    private int totalEvaluation;//总体评分
    private int qualityEvaluation;//服务质量
    private int timeEvaluation;//服务时效
    private int mannerEvaluation;//服务态度
    private Dialog loadDialog;
    private EvaluateSuccessDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first because setTitle, intDate and setListener all go
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate);
        setTitle();
        intDate();
        setListener();
    }

    /**
     * The label arrays are indexed by star count minus one, so each needs an entry for every
     * possible star count.
     */
    private void intDate() {
        id = getIntent().getLongExtra("id", -1);
        orderType = getIntent().getIntExtra("orderType", -1);
        totalArray = getResources().getStringArray(R.array.total_evaluate);
        typeArray = getResources().getStringArray(R.array.type_evaluate);
    }

    private void setListener() {
        binding.ratingTotalEvaluate.setOnRatingChangeListener(this);
        binding.ratingServiceAttitude.setOnRatingChangeListener(this);
        binding.ratingServicePrescription.setOnRatingChangeListener(this);
        binding.ratingServiceQuality.setOnRatingChangeListener(this);
        // onClick is an override, so the submit button is handled by this activity's onClick
        // below.
        binding.tvSubmit.setOnClickListener(this);
    }

    private void setTitle() {
        binding.setTitle("评价");
    }

    @Override
    public void onChange(View view, int countSelected) {
        // countSelected is a star count starting at 1; for example 3 stars on the attitude bar
        // shows typeArray[2] and sets mannerEvaluation to 3.
        switch (view.getId()) {
            case R.id.rating_total_evaluate:
                setTotalEvaluate(countSelected);
                break;
            case R.id.rating_service_attitude:
                binding.tvDesc2.setText(typeArray[countSelected - 1]);
                mannerEvaluation = countSelected;
                break;
            case R.id.rating_service_quality:
                binding.tvDesc3.setText(typeArray[countSelected - 1]);
                qualityEvaluation = countSelected;
                break;
            case R.id.rating_service_prescription:
                binding.tvDesc4.setText(typeArray[countSelected - 1]);
                timeEvaluation = countSelected;
                break;
        }
    }

    private void setTotalEvaluate(int countSelected) {
        // The three service ratings stay hidden until the first overall rating is given.
        if (binding.llClassification.getVisibility() == View.GONE) {
            binding.llClassification.setVisibility(View.VISIBLE);
        }
        binding.tvDesc1.setText(totalArray[countSelected - 1]);
        totalEvaluation = countSelected;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted, so the user fixes one
     * field at a time.
     */
    private void submit() {
        if (totalEvaluation <= 0) {
            ToastUtils.showShort("请先进行总体评分");
        } else if (mannerEvaluation <= 0) {
            ToastUtils.showShort("请进行服务态度评分");
        } else if (qualityEvaluation <= 0) {
            ToastUtils.showShort("请进行服务质量评分");
        } else if (timeEvaluation <= 0) {
            ToastUtils.showShort("请进行服务时效评分");
        } else if (binding.etComment.getText().toString().trim() == null || binding.etComment.getText().toString().trim().length() <= 0) {
            ToastUtils.showShort("请填写具体评价内容");
        } else {
            String str = binding.etComment.getText().toString().trim();
            try {
                // Encoding keeps spaces, '&' and non-ASCII text in the comment from breaking the
                // query string; if encoding throws, the trimmed text is sent as is.
                str = URLEncoder.encode(str, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // With id 12, orderType 1 and ratings total 5, quality 4, time 3, manner 2 this gives
            // "order/12/createEvaluation?orderType=1&totalEvaluation=5&qualityEvaluation=4&timeEvaluation=3&mannerEvaluation=2&comment="
            // followed by the encoded text.
            String path = "order/" + id + "/createEvaluation?orderType=" + orderType
                    + "&totalEvaluation=" + totalEvaluation + "&qualityEvaluation=" + qualityEvaluation
                    + "&timeEvaluation=" + timeEvaluation + "&mannerEvaluation=" + mannerEvaluation + "&comment=" + str;
            loadDialog = DialogUtil.getLoadingDialog(this);
            loadDialog.show();
            HttpUtils.getInstance(this).loadGet(path, new StringAsyncTask() {
                @Override
                public Object onPostExecut(String s) {
                    // Dismissed before parsing so the loading dialog closes whether the server
                    // reports success or an error code.
                    loadDialog.dismiss();
                    ObjectReporse or = new GsonBuilder()
                            .create().fromJson(s, ObjectReporse.class);
                    if (or.getCode() == Constants.CODE_OK) {
                        showSuccessDialog();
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
                    loadDialog.dismiss();
                    ToastUtils.showShort(getResources().getString(R.string.error_msg));
                }
            });
        }
    }

    //评价成功提示
    private void showSuccessDialog() {
        // The dialog cannot be cancelled, so the user has to leave through one of its two buttons;
        // both post RefreshList so subscribers can reload after the new evaluation.
        dialog = EvaluateSuccessDialog.getDialog(this).isCancelable(false).setOnConfirmClickListener(new EvaluateSuccessDialog.OnConfirmClickListener() {

            @Override
            public void onDismissClick() {
                dialog.dismissDialog();
                Event.RefreshList refreshList = new Event.RefreshList();
                EventBus.getDefault().post(refreshList);
                // Opens the evaluation view for the same order, passing on the id and orderType
                // this screen received.
                Intent intent = new Intent(EvaluateActivity.this, MyEvaluateActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("orderType", orderType);
                startActivity(intent);
                // Finishing means Back does not return to a form that has already been submitted.
                finish();
            }

            @Override
            public void onExchangeClick() {
                Event.RefreshList refreshList = new Event.RefreshList();
                EventBus.getDefault().post(refreshList);
                dialog.dismissDialog();
                Intent intent = new Intent(EvaluateActivity.this, ShopActivity.class);
                startActivity(intent);
                // Also finishes this screen so it is not left on the back stack after the
                // evaluation was saved.
                finish();
            }
        });
        dialog.showDialog();
    }
}
