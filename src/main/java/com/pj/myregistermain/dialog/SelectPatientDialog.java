/*
 * Bottom sheet that lists patients by name, with cancel and add-patient actions. The adapter uses
 * the same list the caller passed, so a tapped position indexes that list directly. Picking a row
 * reports the patient through OnSelectedListener and closes the dialog. The add action only
 * notifies the listener and leaves the dialog open, and cancel closes it. With no listener set, a
 * row tap is ignored and the dialog stays open.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Patient;

import java.util.List;

public class SelectPatientDialog implements AdapterView.OnItemClickListener{

	private List<Patient> patientList;

	BaseDialog dialog;
	private TextView tvCancel;
	private TextView tvAddPatient;
	private ListView listView;
	private MyAdapter myAdapter;
	private OnSelectedListener onSelectedListener;
	private SelectPatientDialog(Context context, List<Patient> patientList) {
		this.patientList = patientList;
		dialog = new BaseDialog(context, R.style.dialog_down);
		View view = View.inflate(context, R.layout.dialog_choose_patient, null);
		tvCancel = (TextView) view.findViewById(R.id.dialog_bottom_cancel);
		listView = (ListView) view.findViewById(R.id.listview);
		listView.setOnItemClickListener(SelectPatientDialog.this);

		tvAddPatient = (TextView) view.findViewById(R.id.dialog_add_patient);
		tvAddPatient.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSelectedListener != null){
					onSelectedListener.onAddClick();
				}
			}
		});

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
			}
		});
		dialog.setContentView(view);
		// Window settings are applied after setContentView. The sheet sits at the screen bottom
		// and cannot be closed by the back key or outside taps, only by cancel, a selection or
		// dismissDialog.
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);


		myAdapter = new MyAdapter(context, patientList);
		listView.setAdapter(myAdapter);
	}



	public static SelectPatientDialog getDialog(Context context, List<Patient> patientList){
		return new SelectPatientDialog(context, patientList);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (onSelectedListener != null){
			onSelectedListener.getPatient(patientList.get(position));
			dismissDialog();
		}
	}

	private static class MyAdapter extends BaseAdapter{
		private List<Patient > list;
		private Context context;

		public MyAdapter(Context context , List<Patient> list){
			this.list = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}


		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row view is inflated on every call, and convertView is not reused.
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_patient_item, null);
			TextView tvName = (TextView) view.findViewById(R.id.name);
			tvName.setText(list.get(position).getName());
			return view;
		}

	}

	public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
		this.onSelectedListener = onSelectedListener;
	}

	public interface OnSelectedListener{
		void getPatient(Patient patient);
		void onAddClick();
	}

	/**
	 * 取消弹出dialog
	 */
	public void dismissDialog(){
		dialog.dismiss();
	}

	public void showDialog(){
		dialog.show();
	}
}
