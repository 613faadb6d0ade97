/*
 * Collects a recharge amount and a payment channel, checks that the amount lies between 10 and
 * 50000 yuan, and posts it to "account/recharge". The returned charge object is serialized to JSON
 * and handed to the app's WXPayEntryActivity, which is started for result with request code PAY.
 * chargeInfo is the state that links the two steps. When the payment screen returns RESULT_OK with
 * "pay_result" equal to "success", the charge id is read back from chargeInfo and sent to
 * "account/notify" to fetch the updated user. The events posted when the member level changes
 * depend on the "type" extra the caller passed in.
 */
package com.pj.myregistermain.activity.personal.wallet;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户充值界面
 */
public class NewRechargeActivity extends BaseActivity {

	/**
	 * Request code for the payment screen; onActivityResult acts only on results carrying this
	 * code.
	 */
	public static final int PAY = 18;

	private View mView = null;
	private TextView mTvTitle = null;
	private TextView mTvSubmit = null;
	private CheckBox mWechatCheckBox = null;
	private CheckBox mAlipayCheckBox = null;
	private RelativeLayout mRlWechat = null;
	private RelativeLayout mRlAlipay = null;
	private EditText mEtMoney = null;

	private String mMoney = "";
	/**
	 * This is the channel sent to the server. It starts as "alipay", so submitting without tapping
	 * a row uses that channel. setChecked switches it between "wx" and "alipay".
	 */
	private String type = "alipay";

	private Dialog mDialog = null;
	private HttpUtils mHttpUtils=null;
	/**
	 * Holds the JSON of the charge from the last successful recharge request, and setNotifyData
	 * reads its "id". It stays empty until such a request succeeds.
	 */
	private String chargeInfo = "";

	//入口类型，由调用方通过"type"传入；1：从钱包点击充值进入；2：充值成功升级后需另外通知VIP状态
	private int backType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newrecharge);

		initData();
		initView();
		setView();
		initEvent();
	}

	private void initData(){
		mHttpUtils=HttpUtils.getInstance(this);
		// Defaults to -1 when the caller passes no extra, and then neither level-change branch
		// posts an event.
		backType = getIntent().getIntExtra("type",-1);
	}

	private void initView() {
		mView = getViewById(R.id.newrecharge_view_header);
		mTvTitle = getViewById(R.id.title);
		mTvSubmit = getViewById(R.id.newrecharge_tv_pay);
		mWechatCheckBox = getViewById(R.id.newrecharge_ck_wechat);
		mAlipayCheckBox = getViewById(R.id.newrecharge_ck_alipay);
		mRlWechat = getViewById(R.id.newrecharge_rl_wechatpay);
		mRlAlipay = getViewById(R.id.newrecharge_rl_alipay);
		mEtMoney = getViewById(R.id.newrecharge_et_money);

		// One loading dialog is shared by both requests, and each success and error callback
		// dismisses it.
		mDialog = DialogUtil.getLoadingDialog(this);
	}

	private void initEvent() {
		mTvSubmit.setOnClickListener(this);
		mRlWechat.setOnClickListener(this);
		mRlAlipay.setOnClickListener(this);
	}

	private void setView() {
		setRepeat();
		mTvTitle.setText("账户充值");
	}

	/**
	 * 设置背景
	 */
	private void setRepeat() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.icon_rechargeheader_bg);
		int h = drawable.getIntrinsicHeight();
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mView
				.getLayoutParams();
		linearParams.height = h;
		mView.setLayoutParams(linearParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newrecharge_rl_wechatpay:
			setChecked(R.id.newrecharge_rl_wechatpay);
			break;
		case R.id.newrecharge_rl_alipay:
			setChecked(R.id.newrecharge_rl_alipay);
			break;
		case R.id.newrecharge_tv_pay:
			try {
				// The checks run in order: empty, below 10, above 50000. For example, "9.99" and
				// "50000.01" are rejected, while "10" and "50000" pass. Text such as "abc" makes
				// parseDouble throw, which the catch turns into a toast.
				mMoney = mEtMoney.getText().toString().trim();
				if (StringUtils.isEmpty(mMoney)){
					ToastUtils.showShort(this,"请输入金额");
					return;
				}
				if (Double.parseDouble(mMoney)<10){
					ToastUtils.showShort(this,"充值金额不能低于10元");
					return;
				}
				if (Double.parseDouble(mMoney)>50000){
					ToastUtils.showShort(this,"充值金额不能高于50000元");
					return;
				}
				getPayData(mMoney, type);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				ToastUtils.showShort("请输入正确的充值金额");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取支付相关参数
	 * @param money 支付的钱数
	 * @param type 支付方式
	 */
	private void getPayData(String money, String type){
		mDialog.show();
		Map<String,String> map=new HashMap<String,String>();
		map.put("amount",money);//支付的金额，单位为元
		map.put("channel",type);//支付方式 alipay:支付宝渠道，wx：微信渠道
		String path= "account/recharge";
		mHttpUtils.loadPostByHeader(path, map, new StringAsyncTask() {
			@Override
			public Object onPostExecut(String result) {
				mDialog.dismiss();
				ObjectReporse reporse = new Gson().fromJson(result,ObjectReporse.class);
				if (reporse.getCode() == Constants.CODE_OK){
					ToastUtils.showLong(NewRechargeActivity.this,"支付请求成功");
					// The charge object is turned back into a JSON string so it can travel as a
					// string extra and be parsed again later for its id.
					String charge = new Gson().toJson(reporse.getObject());
					chargeInfo = charge;
					Intent intent = new Intent();
					String packageName = getPackageName();
					// The target class name is built from the app's own package name, so the
					// payment activity must live under its wxapi subpackage.
					ComponentName componentName = new ComponentName(packageName,packageName + ".wxapi.WXPayEntryActivity");
					intent.setComponent(componentName);
					intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
					startActivityForResult(intent, PAY);
				}else if (TextUtils.isEmpty(reporse.getMsg())){
					ToastUtils.showShort("支付请求失败，请稍后再试");
				}else{
					ToastUtils.showShort(reporse.getMsg());
				}
				return null;
			}
			@Override
			public void onError(VolleyError error) {
				mDialog.dismiss();
				ToastUtils.showShort("支付请求失败，请稍后再试");
			}
		});
	}

	/**
	 * Keeps the two checkboxes mutually exclusive and keeps type in step with the ticked one. An
	 * unknown id changes nothing.
	 */
	private void setChecked(int id) {
		switch (id) {
		case R.id.newrecharge_rl_wechatpay:
			mWechatCheckBox.setChecked(true);
			mAlipayCheckBox.setChecked(false);
			type = "wx";
			break;
		case R.id.newrecharge_rl_alipay:
			mWechatCheckBox.setChecked(false);
			mAlipayCheckBox.setChecked(true);
			type = "alipay";
			break;
		default:
			break;
		}
	}

	/**
	 * 获得返回结果，并检验支付是否成功，成功则进行充值操作
	 */
	private void setNotifyData(Intent data){
		//支付结果通知
		String result = data.getExtras().getString("pay_result");
		data.getExtras().getString("error_msg");
		data.getExtras().getString("extra_msg");

		if ("success".equals(result)) {
			String chargeid="";
			try {
				// If chargeInfo cannot be parsed or has no "id", the trace is printed and the
				// notify request is still sent with an empty chargeid.
				chargeid=new JSONObject(chargeInfo).getString("id");
			}catch (JSONException e) {
				e.printStackTrace();
			}
			mDialog.show();
			mHttpUtils.loadGetByHeader("account/notify?chargeid="+chargeid, new StringAsyncTask() {
				@Override
				public Object onPostExecut(String result) {
					mDialog.dismiss();
					UserReporse reporse=new GsonBuilder().create().fromJson(result,UserReporse.class);
					// A code other than CODE_OK only dismisses the dialog, and the screen stays
					// open.
					if(reporse.getCode()==Constants.CODE_OK) {
						ToastUtils.showShort("充值成功");

						// The returned user's member level is compared with the cached user's, and
						// only a difference posts events. backType 1 posts ShowDialog, backType 2
						// posts ShowDialog2 and SetVip, and any other value posts nothing.
						if (reporse.getObject().getMemberLevel() != MyApplication.getInstance().getUser_2().getMemberLevel()){
							if (backType == 1){
								EventBus.getDefault().post(new Event.ShowDialog(reporse.getObject()));
							} else if (backType==2) {
								EventBus.getDefault().post(new Event.ShowDialog2(reporse.getObject()));
								EventBus.getDefault().post(new Event.SetVip(reporse.getObject()));
							}
						}
						// The cached user is replaced only after the comparison above. Replacing
						// it earlier would compare the new user with itself.
						MyApplication.getInstance().setUser(reporse.getObject());
						finish();
					}
					return null;
				}
				@Override
				public void onError(VolleyError error) {
					mDialog.dismiss();
					ToastUtils.showShort("充值失败，请稍后再试");
				}
			});
		} else if ("fail".equals(result)) {
			ToastUtils.showShort("充值失败，请稍后再试");
		} else if ("cancel".equals(result)) {
			ToastUtils.showShort("取消充值");
		} else if ("invalid".equals(result)) {
			ToastUtils.showShort("支付插件未安装");
		} else {
			ToastUtils.showShort("充值失败，请稍后再试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 支付页面返回处理
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case PAY:
					setNotifyData(data);
					break;
				default:
					break;
			}
		}
	}
}
