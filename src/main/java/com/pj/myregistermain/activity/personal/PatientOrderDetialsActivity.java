/*
 * Shows one Order received through the launching Intent under the "order" key. onCreate binds the
 * views, reads the order, fills the views from it and then attaches click handlers. setview writes
 * a field only when it is present, so absent values keep whatever the layout shows. A three-step
 * progress timeline (paid, accepted, completed) turns each step green according to its own status
 * field. Clicks either dial the assigned waiter's mobile or open the uploaded ticket image in
 * ImageActivity.
 */
package com.pj.myregistermain.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Order;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ImageActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 患者订单详情
 */
public class PatientOrderDetialsActivity extends FragmentActivity implements View.OnClickListener {
	private TextView doctor;
	private TextView is_essential;
	private TextView order_id;
	private TextView type;
	private TextView hospital;
	private TextView depart;
	private TextView date;
	private TextView time;
	private TextView name;
	private ImageView phone;
	private TextView amount;
	private ImageView img_two_dimention_code;
	private TextView comments;
	private TextView submit_ok;
	private RelativeLayout rl1;
	private ImageView im1;
	private TextView tv1;
	private TextView timetv;
	private ImageView circular;
	private ImageView circular1;
	private ImageView circular2;
	private ImageView circular3;
	private TextView timetv1;
	private TextView timetv2;
	private TextView timetv3;
	private View line1;
	private View line2;
	private View line3;
	private HttpUtils httpUtils;
	private Order order;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details_patient);
		findview();
		init();
		setview();
		setonlistener();
	}

	private void findview() {
		doctor = (TextView) findViewById(R.id.doctor);
		is_essential = (TextView) findViewById(R.id.is_essential);
		order_id = (TextView) findViewById(R.id.order_id);
		type = (TextView) findViewById(R.id.type);
		hospital = (TextView) findViewById(R.id.hospital);
		depart = (TextView) findViewById(R.id.depart);
		date = (TextView) findViewById(R.id.date);
		time = (TextView) findViewById(R.id.time);
		amount = (TextView) findViewById(R.id.amount);
		name = (TextView) findViewById(R.id.name);
		comments = (TextView) findViewById(R.id.comments);
		img_two_dimention_code = (ImageView) findViewById(R.id.img_two_dimention_code);
		phone = (ImageView) findViewById(R.id.phone);
		// Nothing happens when order is null, or when there is a waiter user whose mobile is
		// empty; with no waiter user at all, CallPhone.call receives an empty number.
		phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (order != null) {
					if(order.getWaiterUser()!=null){
						if(!TextUtils.isEmpty(order.getWaiterUser().getMobile())){
							CallPhone.call(PatientOrderDetialsActivity.this,order.getWaiterUser().getMobile());
						}

					}else {
						CallPhone.call(PatientOrderDetialsActivity.this,"");
					}
				}
			}
		});
		submit_ok = (TextView) findViewById(R.id.submit_ok);
		rl1 = (RelativeLayout) findViewById(R.id.rl1);
		im1 = (ImageView) findViewById(R.id.im1);
		tv1 = (TextView) findViewById(R.id.tv1);
		timetv = (TextView) findViewById(R.id.timetv);
		timetv1 = (TextView) findViewById(R.id.timetv1);
		timetv2 = (TextView) findViewById(R.id.timetv2);
		timetv3 = (TextView) findViewById(R.id.timetv3);
		line1 = findViewById(R.id.line1);
		line2 = findViewById(R.id.line2);
		line3 = findViewById(R.id.line3);
		circular = (ImageView) findViewById(R.id.circular);
		circular1 = (ImageView) findViewById(R.id.circular1);
		circular2 = (ImageView) findViewById(R.id.circular2);
		circular3 = (ImageView) findViewById(R.id.circular3);
	}

	private void init() {
		httpUtils = new HttpUtils(getApplicationContext());
		Intent intent = getIntent();
		// order is null when the extra is missing; setview and the rl1 handler then do nothing.
		order = (Order) intent.getSerializableExtra("order");

	}

	private void setonlistener() {
		submit_ok.setOnClickListener(this);
		rl1.setOnClickListener(this);
	}

	private void setview() {
		if (order != null) {
			System.out.println(order);
			// Once an accepting user exists, the submit_ok button is removed from the layout
			// (GONE, not just hidden).
			if(order.getAcceptUser()!=null){
				submit_ok.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(order.getDoctor())) {
				doctor.setText(order.getDoctor());
				// is_essential is only filled when a doctor name exists; agreeing to adjustment
				// selects the first label, otherwise the second.
				if (order.isAgreeAdjustment()) {
					is_essential.setText("非必须");
				} else {
					is_essential.setText("必须");
				}
			} else {
				doctor.setText("无");
			}
			if (!TextUtils.isEmpty(order.getSerialNo())) {
				order_id.setText(order.getSerialNo());
			}
			// Only outpatientType 0, 1 and 2 have labels; any other value leaves type's layout
			// text.
			switch (order.getOutpatientType()) {
				case 0:
					type.setText("普通号");
					break;
				case 1:
					type.setText("专家号");
					break;
				case 2:
					type.setText("特需号");
					break;
			}
			if (order.getHospital() != null && !TextUtils.isEmpty(order.getHospital().getName()))
				hospital.setText(order.getHospital().getName());
			if (order.getDepartment() != null && !TextUtils.isEmpty(order.getDepartment().getName()))
				depart.setText(order.getDepartment().getName());
			if (order.getPatient() != null && !TextUtils.isEmpty(order.getPatient().getName())) {
				// Names longer than four characters are cut: a six-character name shows its first
				// four characters followed by "...".
				if(order.getPatient().getName().length()>4){
					name.setText(order.getPatient().getName().substring(0,4) + "...");
				}else{
					name.setText(order.getPatient().getName());
				}

			}
			if (!TextUtils.isEmpty(order.getVisitDate())) {
				date.setText(order.getVisitDate());
			}
			if (order.getAmount() != null) {
				///输入双精度的值，保留两位小数
				DecimalFormat df = new DecimalFormat("######0.00");
				amount.setText(df.format(order.getAmount()));
			}
			if (!TextUtils.isEmpty(order.getQrCode())) {
				httpUtils.myImageloader(order.getQrCode(), img_two_dimention_code);
			}
			if (!TextUtils.isEmpty(order.getPatientComments())) {
				comments.setText(order.getPatientComments());
			}
			if (order.getTicketImage() != null) {
				HttpUtils httpUtils = new HttpUtils(getApplicationContext());
				if (!TextUtils.isEmpty(order.getTicketImage().getImgUrl()))
					httpUtils.myImageloader(order.getTicketImage().getImgUrl(), im1);
			}
			// Each timeline step checks only its own field, so a later step can turn green while
			// an earlier one stays grey; all three use the same green, rgb(80, 206, 123).
			if(order.getPaymentStatus()==1){
				circular1.setImageResource(R.mipmap.timecircular_chick);
				line1.setBackgroundColor(Color.rgb(80, 206, 123));
				timetv1.setText("已支付");
				timetv1.setTextColor(Color.rgb(80, 206, 123));
			}
			if(order.getAcceptUser()!=null){
				circular2.setImageResource(R.mipmap.timecircular_chick);
				line2.setBackgroundColor(Color.rgb(80, 206, 123));
				timetv2.setText("已接单");
				timetv2.setTextColor(Color.rgb(80, 206, 123));
			}
			if(order.getOrderStatus() == 1){
				circular3.setImageResource(R.mipmap.timecircular_chick);
				line3.setBackgroundColor(Color.rgb(80, 206, 123));
				timetv3.setText("已完成");
				timetv3.setTextColor(Color.rgb(80, 206, 123));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_ok:
				// The path embeds the order id, e.g. id 42 gives "order/42/accept".
				String url = "order/" + order.getId() + "/accept";
				new HashMap<String, String>();
				// Indeterminate and not cancelable, so the back key cannot close this dialog.
				progressDialog = ProgressDialog.show(PatientOrderDetialsActivity.this, "", ".", true, false);
				break;
			case R.id.rl1:
				if (order != null) {
					// With a ticket image, ImageActivity receives a "paths" list holding its URL,
					// or an empty list if the URL is empty; without one, a toast explains that no
					// proof has been uploaded yet.
					if (order.getTicketImage() != null) {
						Intent intent = new Intent(PatientOrderDetialsActivity.this, ImageActivity.class);
						ArrayList<String> arrayList = new ArrayList<String>();
						if (order.getTicketImage() != null && !TextUtils.isEmpty(order.getTicketImage().getImgUrl()))
							arrayList.add(order.getTicketImage().getImgUrl());
						intent.putExtra("paths", arrayList);
						startActivity(intent);
					} else {
						ToastUtils.showLong(getApplicationContext(), "接单员暂时没有上传凭证！");
					}
				}
				break;
		}
	}

}
