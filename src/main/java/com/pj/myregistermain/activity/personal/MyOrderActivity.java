/*
 * Shows the user's registration orders in a pull-to-refresh list and fetches them from the server
 * ten at a time. A pull-down resets to page 1 and replaces the list through StringAsy1. A pull-up
 * requests the current page and appends it through StringAsy2. Both advance orderPageNo after a
 * successful load that leaves orders. Each row can cancel its order, which posts to the server and
 * reloads through Cancel, or open OrderPayActivity for a result, which also reloads. A push event
 * of type 3 or 4 reloads too, and every programmatic reload calls setRefreshing after a 500 ms
 * delay.
 */
package com.pj.myregistermain.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.Main.OrderPayActivity;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrdersReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyOrderActivity extends FragmentActivity {

	private PullToRefreshListView listview;
	private HttpUtils httpUtils;
	/**
	 * Backs MyAdapter, which reads this field on each call, so StringAsy1 can swap in a new list
	 * object and the adapter still sees it.
	 */
	private List<Order> orders = new ArrayList<Order>();
	private MyAdapter myAdapter;
	/**
	 * Next page to request. It starts at 1, is reset to 1 on pull-down and is incremented only in
	 * the load callbacks. For example, a pull-down loads page 1 and sets it to 2, then a pull-up
	 * requests page 2 and sets it to 3.
	 */
	private int orderPageNo = 1;
	/**
	 * Created when a cancel request starts; the Cancel callbacks dismiss it on both success and
	 * error.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		httpUtils = new HttpUtils(getApplicationContext());
		findview();
		initList();
		
		setAdapter();
		setlisetener();
		// The Handler is created on the main thread, so the runnable runs there after 500 ms.
		// setRefreshing shows the loading state and starts a load through the listener registered
		// in setlisetener.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				listview.setRefreshing();
			}
		}, 500);
	}

	private void findview() {
		listview = (PullToRefreshListView) findViewById(R.id.listview);
	}

	private void setAdapter() {
		myAdapter = new MyAdapter();
		listview.setAdapter(myAdapter);
	}

	private void setlisetener() {
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resetting here makes every pull-down reload from the first page, whatever was
				// paged in before.
				orderPageNo = 1;
				String path = "order/myRegistrationOrders?pageSize=10&pageNo=" + orderPageNo;
				httpUtils.loadGetByHeader(path, new StringAsy1());
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Uses the page number as it stands; only the callback advances it, once a load
				// returns orders.
				String path = "order/myRegistrationOrders?pageSize=10&pageNo=" + orderPageNo;
				httpUtils.loadGetByHeader(path, new StringAsy2());
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The pull-to-refresh ListView places a header row at position 0, so list
				// positions are one ahead of the orders indexes. For example, tapping position 1
				// opens orders[0].
				Order order = orders.get(position - 1);
				Bundle bundle = new Bundle();
				bundle.putSerializable("order", order);
				Intent intent =new Intent(MyOrderActivity.this,PatientOrderDetialsActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	/**
	 * Reads orders directly. getItem and getItemId return placeholders, so click handlers look up
	 * the list themselves. getView inflates a new row on every call and does not reuse
	 * convertView.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = View.inflate(getApplicationContext(), R.layout.item_listview_my_registration, null);
			final TextView order_id = (TextView) v.findViewById(R.id.order_id);
			TextView textview_hospital_name = (TextView) v.findViewById(R.id.hospital);
			TextView depart = (TextView) v.findViewById(R.id.depart);
			TextView name = (TextView) v.findViewById(R.id.name);
			TextView date = (TextView) v.findViewById(R.id.date);
			TextView view = (TextView) v.findViewById(R.id.time);
			TextView accept = (TextView) v.findViewById(R.id.accept);
			TextView amount = (TextView) v.findViewById(R.id.amount);
			final TextView idcard = (TextView) v.findViewById(R.id.idcard);
			TextView comment = (TextView) v.findViewById(R.id.comment);
			final TextView pay_type = (TextView) v.findViewById(R.id.pay_type);
			ImageView img_two_dimention_code = (ImageView) v.findViewById(R.id.img_two_dimention_code);
			Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
			Button go_pay = (Button) v.findViewById(R.id.go_pay);
			TextView doctor = (TextView) v.findViewById(R.id.doctor);
			TextView is_essential = (TextView) v.findViewById(R.id.is_essential);

			final Order order = orders.get(position);
			if (order != null) {
				btn_cancel.setFocusable(false);
				go_pay.setFocusable(false);
				// The status is kept as final ss so the cancel listener can read it. Unknown
				// status codes leave it at 0, so those rows behave like pending ones when cancel
				// is tapped.
				int ordersatues = 0;
				switch (order.getOrderStatus()) {
				case 0:
					go_pay.setText("去支付");
					ordersatues = 0;
					break;
				case 1:
					btn_cancel.setText("已完成");
					go_pay.setVisibility(View.INVISIBLE);
					ordersatues = 1;
					break;
				case 2:
					btn_cancel.setText("已取消");
					go_pay.setVisibility(View.INVISIBLE);
					ordersatues = 2;
					break;

				default:
					break;
				}
				final int ss = ordersatues;

				// A second pass sets the status label. The payment switch below runs afterwards
				// and overrides it: an order with orderStatus 0 and paymentStatus 0 shows 未支付, not
				// 待完成. The pay button stays visible only when neither switch hides it.
				switch (order.getOrderStatus()) {
				case 0:
					pay_type.setText("待完成");
					break;
				case 1:
					pay_type.setText("已完成");
					go_pay.setVisibility(View.INVISIBLE);
					break;
				case 2:
					pay_type.setText("已取消");
					go_pay.setVisibility(View.INVISIBLE);
					break;

				default:
					break;
				}
				switch (order.getPaymentStatus()) {
				case 0:
					pay_type.setText("未支付");
					break;
				case 1:
					go_pay.setVisibility(View.INVISIBLE);
					break;
				case 2:
					go_pay.setVisibility(View.INVISIBLE);
					break;

				default:
					break;
				}
				if (!TextUtils.isEmpty(order.getSerialNo())) {
					order_id.setText(order.getSerialNo());
				}
				// With no accepting user the row shows 待接单. With a user whose name is empty, the
				// layout's default text stays.
				if (order.getAcceptUser() != null) {
					if (!TextUtils.isEmpty(order.getAcceptUser().getName())) {
						accept.setText(order.getAcceptUser().getName());
					}
				} else {
					accept.setText("待接单");
				}
				if (order.getAmount() != null) {
					// Always gives at least one integer digit and exactly two decimals, e.g. 12.5
					// becomes "12.50" and 0 becomes "0.00".
					DecimalFormat df = new DecimalFormat("######0.00");
					amount.setText(df.format(order.getAmount()));
				}
				if (order.getHospital() != null) {
					if (!TextUtils.isEmpty(order.getHospital().getName())) {
						textview_hospital_name.setText(order.getHospital().getName());
					}
				}
				if (order.getDepartment() != null) {
					if (!TextUtils.isEmpty(order.getDepartment().getName())) {
						depart.setText(order.getDepartment().getName());
					}
				}
				if (order.getPatient() != null) {
					if (!TextUtils.isEmpty(order.getPatient().getName())) {
						// Names longer than four characters are cut to their first four plus
						// "...". A five-character name therefore shows four characters and the
						// ellipsis.
						if (order.getPatient().getName().length() > 4) {
							name.setText(order.getPatient().getName().substring(0, 4) + "...");
						} else {
							name.setText(order.getPatient().getName());
						}
					}
					if (!TextUtils.isEmpty(order.getPatient().getIdcard())) {
						idcard.setText(order.getPatient().getIdcard());
					}
				}
				if (!TextUtils.isEmpty(order.getVisitDate())) {
					date.setText(order.getVisitDate());
				}
				if (!TextUtils.isEmpty(order.getPatientComments())) {
					comment.setText(order.getPatientComments());
				}
				// The essential label is set only when a doctor is named. isAgreeAdjustment true
				// shows 非必须, false shows 必须.
				if (!TextUtils.isEmpty(order.getDoctor())) {
					doctor.setText(order.getDoctor());
					if (order.isAgreeAdjustment()) {
						is_essential.setText("非必须");
					} else {
						is_essential.setText("必须");
					}
				} else {
					doctor.setText("无");
				}
				if (!TextUtils.isEmpty(order.getQrCode())) {
					httpUtils.myImageloader(order.getQrCode(), img_two_dimention_code);
				}
				btn_cancel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only status 0 sends a cancel request. Status 1 shows a toast, and status
						// 2 does nothing.
						if (ss == 0) {
							progressDialog = ProgressDialog.show(MyOrderActivity.this, "", ".", true, false);
							// Posts an empty form to order/{id}/cancel. The Cancel callback
							// dismisses the dialog and reloads the list on success.
							String path = "order/" + order.getId() + "/cancel";
							Map<String, String> map = new HashMap<String, String>();
							httpUtils.loadPostByHeader(path, map, new Cancel());
						} else if (ss == 1) {
							ToastUtils.showLong(getApplicationContext(), "订单已完成，不可取消！");
						}
					}
				});
				go_pay.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Payment opens only when an amount is set. Request code 1 is what
						// onActivityResult checks to trigger a reload.
						if (order.getAmount()!=null) {
							
							Intent intent = new Intent(MyOrderActivity.this, OrderPayActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("order", order);
							intent.putExtras(bundle);
							intent.putExtra("from", 1);
							startActivityForResult(intent, 1);
						}else {
							ToastUtils.showLong(getApplicationContext(), "该订单暂未设置挂号费用，不能支付！");
						}
						
					}
				});

			}
			return v;
		}
	}

	private void initList() {
		// BOTH enables pull-down and pull-up, which map to onPullDownToRefresh and
		// onPullUpToRefresh respectively.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = listview.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.startLabelspullLabel));// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel(getString(R.string.refreshingLabel));// 刷新时
		startLabels.setReleaseLabel(getString(R.string.releaseLabel));// 下来达到一定距离时，显示的提示

		ILoadingLayout endLabels = listview.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.endLabelspullLabel));// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel(getString(R.string.refreshingLabel));// 刷新时
		endLabels.setReleaseLabel(getString(R.string.releaseLabel));// 上拉达到一定距离时，显示的提示
	}

	/**
	 * Handles the pull-down response by replacing the whole list with the first page.
	 */
	private class StringAsy1 implements StringAsyncTask {

		@Override
		public Object onPostExecut(String result) {
			LogUtil.e("ddd", result);
			// The response is parsed twice: first generically for code and msg, then as
			// OrdersReporse with the date format for the order payload. A code of "0" means
			// success.
			ObjectReporse reporse = new Gson().fromJson(result, ObjectReporse.class);
			if ("0".equals(reporse.getCode())) {
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				OrdersReporse ordersReporse = gson.fromJson(result, OrdersReporse.class);
				orders.clear();
				// The list object is replaced, not refilled, so the clear above only empties the
				// old list.
				orders = ordersReporse.getObject();
				// An empty first page shows a toast and leaves the page number at 1, so a
				// following pull-up requests page 1 again.
				if (orders.size()==0) {
					ToastUtils.showLong(getApplicationContext(), "亲，您还没有订单，身体棒棒哒！");
					listview.getRefreshableView().setDivider(null);// 去掉分割线
				}else{
					orderPageNo++;
				}
				// The divider is also removed when exactly one order is shown.
				if (orders.size()==1) {
					listview.getRefreshableView().setDivider(null);// 去掉分割线
				}

					myAdapter.notifyDataSetChanged();
					listview.onRefreshComplete();

			} else {
				// On a server error the refresh indicator is stopped and the server's message is
				// shown, or a default message when it is empty.
				listview.getRefreshableView().setDivider(null);// 去掉分割线
				listview.onRefreshComplete();
				if (TextUtils.isEmpty(reporse.getMsg())) {
					ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
				} else {
					ToastUtils.showLong(getApplicationContext(), reporse.getMsg());
				}
			}

			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			listview.onRefreshComplete();
			ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
		}
	}

	/**
	 * Handles the pull-up response by appending the returned page to the current list.
	 */
	private class StringAsy2 implements StringAsyncTask {

		@Override
		public Object onPostExecut(String result) {
			LogUtil.e("ddd", result);
			ObjectReporse reporse = new Gson().fromJson(result, ObjectReporse.class);
			if ("0".equals(reporse.getCode())) {
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
				OrdersReporse ordersReporse = gson.fromJson(result, OrdersReporse.class);
				orders.addAll(ordersReporse.getObject());
				if (orders.size() != 0) {
					orderPageNo++;
				}
				myAdapter.notifyDataSetChanged();
				listview.onRefreshComplete();
			} else {
				listview.onRefreshComplete();
				if (TextUtils.isEmpty(reporse.getMsg())) {
					ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
				} else {
					ToastUtils.showLong(getApplicationContext(), reporse.getMsg());
				}
			}

			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			listview.onRefreshComplete();
			ToastUtils.showLong(getApplicationContext(), "获取订单失败，请稍后再试");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from the pay screen reloads the list, whatever the result code.
		if (requestCode == 1) {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					listview.setRefreshing();
				}
			}, 500);

		}
	}

	/**
	 * Handles the cancel response. It first dismisses the dialog created by the cancel click, then
	 * reports the outcome.
	 */
	private class Cancel implements StringAsyncTask {

		@Override
		public Object onPostExecut(String result) {
			LogUtil.e("dd", result);
			progressDialog.dismiss();
			ObjectReporse reporse = new Gson().fromJson(result, ObjectReporse.class);
			if ("0".equals(reporse.getCode())) {
				ToastUtils.showLong(getApplicationContext(), "订单取消成功");
				// On success the list reloads after the delay to show the order's new status.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						listview.setRefreshing();
					}
				}, 500);
			} else {
				if (TextUtils.isEmpty(reporse.getMsg())) {
					ToastUtils.showLong(getApplicationContext(), "订单取消失败，请稍后再试");
				} else {
					ToastUtils.showLong(getApplicationContext(), reporse.getMsg());
				}
			}

			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			// The dialog is dismissed on network errors as well, so it never stays on screen after
			// a failed request.
			progressDialog.dismiss();
			ToastUtils.showLong(getApplicationContext(), "订单取消败，请稍后再试");

		}

	}

	/*
	 * imprtant capture the push message
	 */
	public void onEvent(Bundle bundle) {
		// Reads the message text and the JSON extras from the push bundle.
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

		System.out.println(message + ":" + extras);

		try {
			// getInt, getString and getLong throw when a key is missing. A reload therefore
			// happens only when type, obj and msgId are all present. Any parse failure is caught
			// and only printed.
			JSONObject jsonObject = new JSONObject(extras);
			int type = jsonObject.getInt("type");
			jsonObject.getString("obj");
			jsonObject.getLong("msgId");

			// Only push types 3 and 4 reload the list; other types are ignored.
			if (type == 3 || type == 4) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						listview.setRefreshing();
					}
				}, 500);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
