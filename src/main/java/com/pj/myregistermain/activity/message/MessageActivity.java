/*
 * Shows the messages of one group, whose name and id come in the intent, with the name as the
 * title and MessageListFragment holding the list. The group id goes to the fragment as an argument
 * under the GROUP_ID key. The right title button asks the fragment to clear the list by posting
 * the string "clear" on EventBus. initData must run first, since the later steps read the fragment
 * manager and the group values it sets.
 */
package com.pj.myregistermain.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.fragment.message.MessageListFragment;
import com.ypy.eventbus.EventBus;

public class MessageActivity extends BaseActivity{

	/**
	 * Intent extra keys; GROUP_ID is also the key of the fragment's argument.
	 */
	public final static String GROUP_NAME = "group_name";
	public final static String GROUP_ID = "group_id";

	private FragmentManager fragmentManager;
	private TextView mTvTitle = null;
	private String mGroupName = null;
	/**
	 * Stays -1 when the intent carries no group id, and that value is still passed on to the
	 * fragment.
	 */
	private long mGroupId = -1;
	private RelativeLayout mRl = null;
	private MessageListFragment mFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		initData();
		initView();
		initEvent();
		setMessageView();
		setFragment();
	}
	
	private void initData() {
		mGroupName = getIntent().getStringExtra(GROUP_NAME);
        mGroupId = getIntent().getLongExtra(GROUP_ID,-1);
        fragmentManager = getSupportFragmentManager();
	}

	private void initView() {
		mTvTitle = (TextView) getViewById(R.id.title);
		mRl = (RelativeLayout) getViewById(R.id.message_rl);
	}

	private void initEvent() {
		// 清空：MessageListFragment 收到 "clear" 后清空全部消息
		getViewById(R.id.title_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post("clear");
			}
		});
	}

	private void setMessageView() {
		mTvTitle.setText(mGroupName);
	}

	private void setFragment() {
		if (mFragment == null) {
			// After recreation the fragment manager has already restored the fragment into
			// message_rl, so it is reused as is and no second copy is added.
			mFragment = (MessageListFragment) fragmentManager.findFragmentById(R.id.message_rl);
			if (mFragment != null) {
				return;
			}
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (mFragment == null) {
			mFragment = new MessageListFragment();
            Bundle mBundle = new Bundle();
            mBundle.putLong(GROUP_ID,mGroupId);
            mFragment.setArguments(mBundle);
			// The fragment is added only when the fragment manager has not restored an earlier
			// instance.
			transaction.add(R.id.message_rl, mFragment);
		} else {
            Bundle mBundle = new Bundle();
            mBundle.putLong(GROUP_ID,mGroupId);
            mFragment.setArguments(mBundle);
			transaction.show(mFragment);
		}
		transaction.commit();
	}
}
