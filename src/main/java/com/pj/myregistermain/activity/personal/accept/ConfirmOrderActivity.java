/*
 * Shows the details of one order, looked up by the "serialNo" intent extra, and lets the user
 * claim it. initView collects four status labels and four dots into parallel lists.
 * doGetInfoRequest then loads order/acceptinfo/<serialNo>, and on success it stores mInfoEntity,
 * hands the order to data binding, and calls bindData to color the dots and fill the status text.
 * The confirm button posts to order/<id>/getTicket using the id from the loaded details. Tapping
 * the remarks text toggles it between one line and its full length.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.NewOrderDetailsResponse;
import com.pj.myregistermain.bean.StatusLogs;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityConfirmOrderBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity {
    private ImageView ivOne;
    private TextView tvOne;
    private ImageView ivTwo;
    private TextView tvTwo;
    private ImageView ivThree;
    private TextView tvThree;
    private ImageView ivFour;
    private TextView tvFour;
    /**
     * Shown while the details request runs; both callbacks dismiss it.
     */
    private DialogUtil.LoadingDialog mDialog=null;
    /**
     * Index i of this list and of mTvList holds the dot and label for the i-th status log; the
     * order of the adds in initView defines that mapping.
     */
    private List<ImageView> mPointList = new ArrayList<ImageView>();
    private List<TextView> mTvList = new ArrayList<TextView>();
    /**
     * Whether the remarks text is currently expanded; setComment flips it on each tap.
     */
    private boolean isShowingComment = false;
    private NewOrderDetailsResponse.OrderDetials mInfoEntity;
    private HttpUtils httpUtils;
    private ActivityConfirmOrderBinding binding;
    /**
     * Null if the extra is missing, which would make the request path end in "null".
     */
    private String serialNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        serialNo=getIntent().getStringExtra("serialNo");
        initView();
        // The details load asynchronously. mInfoEntity stays null until they arrive, so tapping
        // confirm before then does nothing in confirmOrder.
        doGetInfoRequest();
        setListener();
    }

    private void setListener() {
        // Remarks taps go to onClick, which toggles expansion through setComment.
        binding.tvRemarksvalue.setOnClickListener(this);
    }

    private void initView() {
        httpUtils=HttpUtils.getInstance(this);
        binding.setTitle("接单详情");
        tvOne = (TextView) findViewById(R.id.neworderdetails_tv_waitpayname);
        tvTwo = (TextView) findViewById(R.id.neworderdetials_tv_waitgetorder);
        tvThree = (TextView) findViewById(R.id.neworderdetials_tv_waitregister);
        tvFour = (TextView) findViewById(R.id.neworderdetials_tv_waitdoctor);
        ivOne = (ImageView) findViewById(R.id.neworderdetails_iv_waitpaypoint);
        ivTwo = (ImageView) findViewById(R.id.neworderdetails_iv_waitgetdorderpoint);
        ivThree = (ImageView) findViewById(R.id.neworderdetails_iv_waitregister);
        ivFour = (ImageView) findViewById(R.id.neworderdetails_iv_waitdoctor);
        mTvList.add(tvOne);
        mTvList.add(tvTwo);
        mTvList.add(tvThree);
        mTvList.add(tvFour);
        mPointList.add(ivOne);
        mPointList.add(ivTwo);
        mPointList.add(ivThree);
        mPointList.add(ivFour);
        mDialog=DialogUtil.getLoadingDialog(this);
        // Confirm taps also go to onClick, which calls confirmOrder.
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tv_remarksvalue:
                setComment();
                break;
            case  R.id.tv_confirm:
                confirmOrder();
                break;
        }
    }

    private void confirmOrder() {
        if (mInfoEntity == null) {
            return;
        }
        // Built from the loaded order's id, e.g. id 57 gives order/57/getTicket; the POST carries
        // no parameters.
        String path="order/"+mInfoEntity.getId()+"/getTicket";
        httpUtils.loadPostByHeader(path, null, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                ObjectReporse or=new Gson().fromJson(s,ObjectReporse.class);
                if(or.getCode()== Constants.CODE_OK){
                    // A successful claim only shows a toast; the screen stays open and the details
                    // are not reloaded.
                    ToastUtils.showShort("领单成功");
                }else if(or.getMsg()==null){
                    ToastUtils.showShort(getResources().getString(R.string.error_msg));
                }else {
                    ToastUtils.showShort(or.getMsg());
                }
                return  null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void doGetInfoRequest() {
        mDialog.show();
        String path="order/acceptinfo/"+serialNo;
        httpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                mDialog.dismiss();
                NewOrderDetailsResponse mEntity = new GsonBuilder().create().fromJson(s, NewOrderDetailsResponse.class);
                // mInfoEntity must be set before bindData, which reads it. A failed reply leaves
                // it null, so confirm stays inactive.
                if (mEntity.getCode() == Constants.CODE_OK) {
                    mInfoEntity=mEntity.getObject();
                    binding.setOrder(mEntity.getObject());
                    binding.orderDetailIndicator.setList(mEntity.getObject().getStatusLogs());
                    bindData();
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(mEntity.getMsg()) ? getResources().getString(R.string.error_msg) : mEntity.getMsg());
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        });
    }

    private void bindData() {
        chooseStatus(mInfoEntity);
        // Statuses 0 to 3 map to verification labels; any other value leaves the layout's text
        // unchanged.
        switch (mInfoEntity.getPatientStatus()){
            case 0:
                binding.tvStatus.setText("未认证");
                break;
            case 1:
                binding.tvStatus.setText("待审核");
                break;
            case 2:
                binding.tvStatus.setText("已认证");
                break;
            case 3:
                binding.tvStatus.setText("认证失败");
                break;
        }
        if(mInfoEntity.getTicketImgUrl()!=null)
            Glide.with(this).load(mInfoEntity.getTicketImgUrl()).into(binding.ivCredential);
        // qrPaidStatus 0 hides the pay link (INVISIBLE keeps its space), 2 marks it as paid, and
        // other values keep the layout's default.
        if(mInfoEntity.getQrPaidStatus()==0)
            binding.tvShowPayDialog.setVisibility(View.INVISIBLE);
        else if(mInfoEntity.getQrPaidStatus()==2)
            binding.tvShowPayDialog.setText("支付成功");

    }
    private void chooseStatus(NewOrderDetailsResponse.OrderDetials mInfoEntity) {
        List<StatusLogs> mLogList = mInfoEntity.getStatusLogs();
        // Each log index selects one of the four label and dot pairs, so the order is expected to
        // carry at most four status logs.
        for (int i = 0; i < mLogList.size(); i++) {
            // Both branches set the label; only the dot differs, green for checked steps and gray
            // for the rest.
            if (mLogList.get(i).isChecked()) {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_greenpoint_bg);
            } else {
                mTvList.get(i).setText(mLogList.get(i).getName());
                mPointList.get(i).setImageResource(R.drawable.icon_graypoint_bg);
            }
        }
        binding.orderDetailIndicator.llIndicator.setVisibility(View.VISIBLE);
    }
    /**
     * Collapsed shows a single line with a right arrow; expanded shows all lines with a down
     * arrow.
     */
    private void setComment() {
        if (isShowingComment) {
            binding.tvRemarksvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_right), null);
            binding.tvRemarksvalue.setSingleLine(true);
            isShowingComment = false;
        } else {
            binding.tvRemarksvalue.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_arrow_down), null);
            binding.tvRemarksvalue.setSingleLine(false);
            isShowingComment = true;
        }
    }

}
