/*
 * Dialog listing the hospitals held by MyApplication. It shows at most three at first and lets a
 * footer reveal the rest; a tapped hospital is posted on EventBus and the dialog closes.
 * onCreateView hides the title, binds the ListView, takes the list from the application and
 * attaches the adapter, registers the item listener, then adds the footer. The adapter's row count
 * is capped by listsise, which the footer raises to the full list size.
 */
package com.pj.myregistermain.fragment.main.fragmentdialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.ChoseHospital;
import com.ypy.eventbus.EventBus;

import java.util.List;

public class ChoseHospitalFragmnetDialog extends DialogFragment implements AdapterView.OnItemClickListener {

	private ListView hosipital_list;

	private MyAapter myAapter;

	/**
	 * Holds the list obtained from MyApplication; setview stores the reference it is given.
	 */
	private List<ChoseHospital> choseHospitals;

	// number of hospitals shown until "more" is tapped
	private int listsise = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		// Drops the dialog's title bar while the content view is still being built.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(com.pj.myregistermain.R.layout.fragmentdialog_choice_hospital, container, false);
		findview(view);

		MyApplication myApplication = (MyApplication) getActivity().getApplication();
		// This local shadows the field; setview copies it into the field that the adapter and
		// click handler read.
		List<ChoseHospital> choseHospitals = myApplication.getChoseHospitals();
		setview(choseHospitals);

		setListener();

		init();

		return view;

	}

	private void init() {

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and kept final so the click handler can remove this same
		// footer view.
		final View view = inflater.inflate(R.layout.footer_chosehospital, null);
		TextView more = (TextView) view.findViewById(R.id.more);

		// footer that expands the list to all hospitals
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Lifts the cap to the full size; with 5 hospitals, the count goes from 3 to 5.
				// The footer is then removed, so the list can only be expanded once.
				listsise = choseHospitals.size();
				myAapter.notifyDataSetChanged();
				hosipital_list.removeFooterView(view);

			}
		});

		hosipital_list.addFooterView(view);

	}

	private void findview(View view) {
		hosipital_list = (ListView) view.findViewById(com.pj.myregistermain.R.id.hosipital_list);
	}

	private void setListener() {
		hosipital_list.setOnItemClickListener(this);
	}

	public void setview(List<ChoseHospital> choseHospitals) {
		this.choseHospitals = choseHospitals;
		myAapter = new ChoseHospitalFragmnetDialog.MyAapter();
		hosipital_list.setAdapter(myAapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Visible rows are always the first entries of choseHospitals, so position maps straight
		// into the list.
		ChoseHospital choseHospital = choseHospitals.get(position);
		EventBus.getDefault().post(choseHospital);
		dismiss();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private class MyAapter extends BaseAdapter {

		@Override
		public int getCount() {
			// With a null list there are no rows to show.
			if (choseHospitals == null) {
				return 0;
			}
			// Shows the smaller of the cap and the list size; with listsise 3, 5 hospitals give 3
			// rows and 2 hospitals give 2.
			return Math.min(listsise, choseHospitals.size());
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
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = View.inflate(getActivity(), com.pj.myregistermain.R.layout.item_chosehospital, null);
			TextView name = (TextView) v.findViewById(com.pj.myregistermain.R.id.name);

			ChoseHospital choseHospital = choseHospitals.get(position);
			// When the entry or its name is null or empty, the row keeps the layout's default
			// text.
			if (choseHospital != null && !TextUtils.isEmpty(choseHospital.getName())) {
				name.setText(choseHospital.getName());
			}

			return v;
		}
	}

}
