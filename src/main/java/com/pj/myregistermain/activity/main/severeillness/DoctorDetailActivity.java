/*
 * Shows one doctor's details, fetched by the id passed in the starting intent, and lets the user
 * accept the doctor or expand the skill and introduction texts. onCreate starts a GET on
 * "doctor/<id>" with request tag "3" behind a loading dialog, which both onPostExecut and onError
 * dismiss. A good response is bound to the layout and its avatar is loaded with Glide. Tapping
 * confirm returns RESULT_OK to the caller with no extra data.
 */
package com.pj.myregistermain.activity.main.severeillness;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.OfferedOrderDateResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityDoctorDetailBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

public class DoctorDetailActivity extends BaseActivity implements StringAsyncTask {

    private ActivityDoctorDetailBinding binding;
    private HttpUtils http;
    /**
     * Created and shown in getData, and dismissed by whichever callback runs.
     */
    private Dialog loadingDialog;
    /**
     * The expansion state of each text, flipped on every tap. false means the text is kept to a
     * single line.
     */
    private boolean introductionExpand;
    private boolean skillExpand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_detail);

        initTitle();
        // With no "id" extra the request goes out for "doctor/-1".
        getData(getIntent().getLongExtra("id", -1));

        setListener();
    }

    private void setListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.skill.setOnClickListener(this);
        binding.introduction.setOnClickListener(this);
    }

    private void getData(long id) {
        http = HttpUtils.getInstance(this);
        String path = "doctor/" + id;
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        http.loadGetByHeader(path, this, "3");
    }

    private void initTitle() {
        binding.setTitle("医生信息");
    }

    @Override
    public Object onPostExecut(String result) {
        loadingDialog.dismiss();
        OfferedOrderDateResponse response = new Gson().fromJson(result, OfferedOrderDateResponse.class);
        // Binds only when the code is OK and an object is present. Otherwise it shows the server
        // message, or the generic error string when that message is empty.
        if (response.getCode() == Constants.CODE_OK && response.getObject() != null) {
            binding.setDetail(response);
            Glide.with(this).load(response.getObject().getAvatar()).into(binding.ivDocHead);
        } else {
            if (TextUtils.isEmpty(response.getMsg())) {
                ToastUtils.showShort(this, getResources().getString(R.string.error_msg));
            } else {
                ToastUtils.showShort(this, response.getMsg());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.skill:
                showMoreSkill();
                break;
            case R.id.introduction:
                showMoreIntroduction();
                break;
        }
    }

    private void showMoreIntroduction() {
        introductionExpand = !introductionExpand;
        // The arrow points up while expanded and sits below the text. setCompoundDrawables does
        // not size drawables itself, so the bounds are set first.
        Drawable drawable = getResources().getDrawable(introductionExpand ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.introduction.setCompoundDrawables(null, null, null, drawable);
        binding.introduction.setSingleLine(!introductionExpand);
    }

    private void showMoreSkill() {
        // Works the same way as showMoreIntroduction, but for the skill text and its own flag.
        skillExpand = !skillExpand;
        Drawable drawable = getResources().getDrawable(skillExpand ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.skill.setCompoundDrawables(null, null, null, drawable);
        binding.skill.setSingleLine(!skillExpand);
    }
}
