/*
 * Collects free-text feedback plus an optional category and posts it to the "feedback" endpoint.
 * onCreate loads resources, builds three category tabs and wires the submit button, in that order.
 * onClick checks the text, shows a loading dialog and sends the request with this activity as the
 * callback. onPostExecut or onError then closes the dialog and reports the result, and the screen
 * finishes only on a success code. The type field is the one value shared between the tab listener
 * and the submit path.
 */
package com.pj.myregistermain.activity.personal.setting;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, StringAsyncTask {

	private EditText edittext_feedback;
	private TextView textview_commit;
	private Dialog progressDialog;
	private HttpUtils httpUtils;

	private TextView communicate;
	private TextView advise;
	private TextView worn;
	private int colorWhite;
	private int colorGray;
	private Resources resources;
	private Drawable gray;
	private Drawable green;
	private TabLayout mTablayout;
	/**
	 * -1 means no category was picked, and then no "type" field is sent. Tab positions 0..2 map to
	 * 1..3; for example, tapping the second tab (position 1) stores 2, which is sent as "2".
	 */
	private int type = -1;
	private List<String> mTitleList = new ArrayList<>();//页卡标题集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		init();
		findView();
		setListener();
	}

	private void init() {
		resources = getResources();
		colorWhite = resources.getColor(R.color.white);
		colorGray = resources.getColor(R.color.black);

		green = resources.getDrawable(R.drawable.default_circle_corner_bg_green);
		gray = resources.getDrawable(R.drawable.default_circle_corner_bg_white_gray_stroke);
		mTitleList.add("建议");
		mTitleList.add("咨询");
		mTitleList.add("投诉");


	}

	private void findView() {
		edittext_feedback = (EditText) findViewById(R.id.edittext_feedback);
		textview_commit = (TextView) findViewById(R.id.textview_commit);
		((TextView) findViewById(R.id.title)).setText("意见反馈");
		mTablayout = (TabLayout) findViewById(R.id.tab);
		// Tab 0 is selected while it is added, before the listener exists, so type stays -1 until
		// the user taps a tab.
		mTablayout.addTab(mTablayout.newTab().setText(mTitleList.get(0)), true);
		mTablayout.addTab(mTablayout.newTab().setText(mTitleList.get(1)));
		mTablayout.addTab(mTablayout.newTab().setText(mTitleList.get(2)));
		mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Positions outside 0..2 fall through and leave type unchanged.
				switch (tab.getPosition()) {
					case 0:
						type = 1;
						break;
					case 1:
						type = 2;
						break;
					case 2:
						type = 3;
						break;
				}

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});


	}

	private void setListener() {
		textview_commit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.textview_commit://提交
				// Trimming makes whitespace-only input count as empty, so it is rejected with a
				// toast and no request is made.
				String feedbackContent = edittext_feedback.getText().toString().trim();
				if (TextUtils.isEmpty(feedbackContent)) {
					ToastUtils.showLong(this, "您还没有输入您的意见反馈");
				} else {
					httpUtils = HttpUtils.getInstance(this);
					// A new dialog is created for each submit; onPostExecut and onError dismiss
					// it.
					progressDialog = DialogUtil.getLoadingDialog(this);
					progressDialog.show();
					Map<String, String> map = new HashMap<>();
					try {
						// The text is URL-encoded as UTF-8 before going into the form map. Every
						// Java platform must support UTF-8, so the catch branch is not expected to
						// run; if it did, the request would go out without "content".
						map.put("content", URLEncoder.encode(feedbackContent, "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					if (type != -1) {
						map.put("type", String.valueOf(type));
					}
					String url = "feedback";
					// The reply arrives through onPostExecut on success or onError on a network
					// failure.
					httpUtils.loadPostByHeader(url, map, this);
				}
				break;
		}
	}

	@Override
	public Object onPostExecut(String result) {
		progressDialog.dismiss();
		// The body is parsed as ObjectReporse, and only its code is checked against
		// Constants.CODE_OK.
		ObjectReporse objectReporse = new Gson().fromJson(result, ObjectReporse.class);
		if (objectReporse.getCode() == Constants.CODE_OK) {
			ToastUtils.showLong(this, "感谢您的宝贵意见");
			finish();
		} else {
			ToastUtils.showLong(this, "提交失败,请重试");
		}
		return null;
	}

	@Override
	public void onError(VolleyError volleyError) {
		// A transport failure keeps the screen and the typed text so the user can submit again.
		progressDialog.dismiss();
		ToastUtils.showLong(getApplicationContext(), "提交失败,请重试");

	}


}
