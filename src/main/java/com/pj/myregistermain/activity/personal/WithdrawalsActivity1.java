/*
 * Lets the user withdraw balance to a saved bank card. Each onStart fetches the card list;
 * StringAsy1 makes the first card the default and fills a picker whose labels stay index-aligned
 * with userBankInfos. A click on login validates the amount, stores the request body in map and
 * opens DialogPwd. The withdrawal is posted only when an EventBus Map event reports the password
 * as "ok", and StringAsy2 handles the reply. Cards added elsewhere arrive as UserBankInfo events,
 * which append to both lists; the EventBus registration lasts from onCreate to onDestroy.
 */
package com.pj.myregistermain.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.Main.AddBankActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.UserBankInfo;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserBankInfosReporse;
import com.pj.myregistermain.fragment.personal.DialogPwd;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawalsActivity1 extends FragmentActivity implements View.OnClickListener {
	private TextView add;
	private TextView bank;
	private ImageView pc4;
	private EditText value;
	private TextView login;
	/**
	 * Trimmed amount text, sent to the server unchanged as "amount".
	 */
	private String valueStr;
	private HttpUtils httpUtils;
	private MyApplication myApplication;
	private User user;
	private ProgressDialog progressDialog;
	/**
	 * Card for the withdrawal: the first loaded card by default, replaced by picker choices; when
	 * null, the request carries no card id.
	 */
	private UserBankInfo userBankInfo;
	/**
	 * Request body built by a valid login click and posted only after the password event; it stays
	 * null until the first valid click.
	 */
	private Map<String, String> map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals1);
		init();
		findview();
		setlistener();
		// Registering enables both onEvent methods to receive posted events until onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		String path = "account/bankCardList";
		httpUtils.loadGetByHeader(path,new StringAsy1());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private OptionsPickerView pvOptions;

	/**
	 * Appends the card to both lists at the same index, then reconfigures the picker. Labels show
	 * only the last four digits when the number is longer, e.g. "6222001234" becomes "(1234)"
	 * after the bank name; numbers of four or fewer digits are shown whole.
	 */
	public void onEvent(UserBankInfo userBankInfo1) {
		userBankInfos.add(userBankInfo1);
		if (userBankInfo1.getCardNo().length() > 4) {
			options2Items.add(userBankInfo1.getBank().getName() + "(" + userBankInfo1.getCardNo().substring(userBankInfo1.getCardNo().length() - 4, userBankInfo1.getCardNo().length()) + ")");
		} else {
			options2Items.add(userBankInfo1.getBank().getName() + "(" + userBankInfo1.getCardNo() + ")");
		}
		pvOptions.setPicker(options2Items);
		pvOptions.setTitle("选择银行卡");
		pvOptions.setCyclic(false);
		pvOptions.setSelectOptions(1);
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 indexes both lists, which only picks the right card while the two lists
				// stay parallel.
				String tx = options2Items.get(options1);
				bank.setText(tx);
				userBankInfo = userBankInfos.get(options1);
				pvOptions.dismiss();
			}
		});
	}

	public void onEvent(Map<String, String> map) {
		// The parameter shadows the field: the event map only gates the request, and the body
		// posted is this.map from the login click. Any other event map is ignored.
		if (map.containsKey("pwd") && map.get("pwd").equals("ok")) {
			progressDialog = ProgressDialog.show(WithdrawalsActivity1.this, "", "", true, false);
			String path = "account/withdrawal";
			httpUtils.loadPostByHeader(path, this.map, new StringAsy2());
		}
	}

	private void init() {
		pvOptions = new OptionsPickerView(this);
		httpUtils = new HttpUtils(getApplicationContext());
		myApplication = (MyApplication) getApplication();
		user = myApplication.getUser_2();
	}

	private void findview() {
		add = (TextView) findViewById(R.id.add);
		bank = (TextView) findViewById(R.id.bank);
		pc4 = (ImageView) findViewById(R.id.pc4);
		value = (EditText) findViewById(R.id.value);
		login = (TextView) findViewById(R.id.login);
		if (user != null) {
			value.setHint("当前账户余额" + user.getBanlance() + "元");
		}
	}

	private void setlistener() {
		add.setOnClickListener(this);
		pc4.setOnClickListener(this);
		login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login:
				// A failed parse leaves valueint at 0, so "abc" gets the minimum-amount toast;
				// "15" also fails the minimum and "20" passes it. Empty input is checked first,
				// and the balance check only applies when user is non-null.
				valueStr = value.getText().toString().trim();
				double valueint = 0;
				try {
					valueint = Double.parseDouble(valueStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (TextUtils.isEmpty(valueStr)) {
					ToastUtils.showLong(getApplicationContext(), "请输入提现金额！");
				} else if (valueint < 20) {
					ToastUtils.showLong(getApplicationContext(), "提现金额必须大于20！");
				} else if (user != null && valueint > user.getBanlance()) {
					ToastUtils.showLong(getApplicationContext(), "提现金额不得大于您的余额！");
				} else {
					map = new HashMap<String, String>();
					map.put("amount", valueStr);
					if (userBankInfo != null) {
						map.put("userBankInfoId", "" + userBankInfo.getId());
					}
					System.out.println(map);
					DialogPwd dialogPwd = new DialogPwd();
					// The withdrawal continues only in onEvent(Map) once the dialog posts its
					// result.
					dialogPwd.show(getSupportFragmentManager(), "ss");
				}
				break;
			case R.id.pc4:
				// The picker opens only with two or more cards; with exactly one, that card is
				// already the default, and with none a toast is shown.
				if (options2Items.size() > 1) {
					pvOptions.show();
				} else if (options2Items.size() == 0) {
					ToastUtils.showLong(getApplicationContext(), "您暂时没有添加银行卡！");
				}
				break;
			case R.id.add:
				Intent intent = new Intent(WithdrawalsActivity1.this, AddBankActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Parses the reply twice: once generically to read the code, then into the typed card list
	 * with the server's date format.
	 */
	private class StringAsy1 implements StringAsyncTask {

		@Override
		public Object onPostExecut(String s) {
			LogUtil.e("ddd", s);
			ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
			if ("0".equals(objectReporse.getCode())) {
				UserBankInfosReporse userBankInfoReporse = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, UserBankInfosReporse.class);
				userBankInfos = userBankInfoReporse.getObject();
				// Dropping null entries keeps picker index i and userBankInfos index i pointing at
				// the same card.
				userBankInfos.removeAll(Collections.singleton(null));
				// the picker entries must mirror the freshly loaded card list
				options2Items.clear();
				if (userBankInfos.size() > 0) {
					if (userBankInfos.get(0) != null) {
						userBankInfo = userBankInfos.get(0);
						// The bank label is set only when both the bank name and the card number
						// are non-empty.
						if (!TextUtils.isEmpty(userBankInfos.get(0).getBank().getName()) && !TextUtils.isEmpty(userBankInfos.get(0).getCardNo())) {
							if (userBankInfos.get(0).getCardNo().length() > 4) {
								bank.setText(userBankInfos.get(0).getBank().getName() + "(" + userBankInfos.get(0).getCardNo().substring(userBankInfos.get(0).getCardNo().length() - 4, userBankInfos.get(0).getCardNo().length()) + ")");
							} else {
								bank.setText(userBankInfos.get(0).getBank().getName() + "(" + userBankInfos.get(0).getCardNo() + ")");
							}
						}

						for (UserBankInfo userBankInfo : userBankInfos) {
							// Null entries were already removed from userBankInfos, so picker
							// index i matches userBankInfos index i.
							if (userBankInfo != null) {
								if (userBankInfo.getCardNo().length() > 4) {
									options2Items.add(userBankInfo.getBank().getName() + "(" + userBankInfo.getCardNo().substring(userBankInfo.getCardNo().length() - 4, userBankInfo.getCardNo().length()) + ")");
								} else {
									options2Items.add(userBankInfo.getBank().getName() + "(" + userBankInfo.getCardNo() + ")");
								}
							}
						}
					}

					// The picker is configured only when at least one card was loaded; an empty
					// list shows a notice in the bank field instead.
					pvOptions.setPicker(options2Items);
					pvOptions.setTitle("选择银行卡");
					pvOptions.setCyclic(false);
					pvOptions.setSelectOptions(1);
					pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

						@Override
						public void onOptionsSelect(int options1, int option2, int options3) {
							String tx = options2Items.get(options1);
							bank.setText(tx);
							userBankInfo = userBankInfos.get(options1);
							pvOptions.dismiss();
						}
					});
				} else {
					bank.setText("您暂时没有添加银行卡");
				}
			} else {
				// A non-"0" code shows the server message, or a generic failure text when the
				// message is empty.
				if (TextUtils.isEmpty(objectReporse.getMsg())) {
					ToastUtils.showLong(getApplicationContext(), "获取银行卡失败，请稍后再试");
				} else {
					ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
				}
			}

			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			ToastUtils.showLong(getApplicationContext(), "获取银行卡失败，请稍后再试");
		}
	}

	/**
	 * Parallel lists: entry i of options2Items is the display label of card i in userBankInfos.
	 */
	private ArrayList<String> options2Items = new ArrayList<>();
	private List<UserBankInfo> userBankInfos = new ArrayList<>();

	/**
	 * Handles the withdrawal reply; both paths dismiss the progress dialog first, and code "0"
	 * shows success and closes the screen.
	 */
	private class StringAsy2 implements StringAsyncTask {

		@Override
		public Object onPostExecut(String s) {
			progressDialog.dismiss();
			LogUtil.e("ss", s);
			ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
			if ("0".equals(objectReporse.getCode())) {
				ToastUtils.showLong(getApplicationContext(), "提现请求成功！");
				finish();
			} else {
				if (TextUtils.isEmpty(objectReporse.getMsg())) {
					ToastUtils.showLong(getApplicationContext(), "提现请求失败，请稍后再试");
				} else {
					ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
				}
			}

			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			progressDialog.dismiss();
			ToastUtils.showLong(getApplicationContext(), "提现请求失败，请稍后再试");
		}
	}
}
