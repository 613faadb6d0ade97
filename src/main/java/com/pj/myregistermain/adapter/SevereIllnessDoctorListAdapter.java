/*
 * Lists doctors with a thumbnail, name, hospital, department, grade, description, outpatient
 * count, a hospital-level label and a selection icon. bindData looks up the row views into shared
 * fields, fills them from the Doctor, and then wires the icon's tap to report the row position to
 * an OnCheckBoxCheckedListener. The adapter never changes a doctor's checked flag itself, so the
 * icon shows a new state only when the row is bound again.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Doctor;

public class SevereIllnessDoctorListAdapter extends BaseRecyclerAdapter<Doctor> {

    private ImageView img;
    private TextView name;
    private TextView department;
    private TextView grade;
    private TextView hospital;
    private TextView type;
    private TextView description;
    private TextView outpatientCount;

    private ImageView iv;


    /**
     * Public, and also set through setOnCheckBoxCheckedListener; while it is null, taps on the
     * icon are ignored.
     */
    public OnCheckBoxCheckedListener listener;

    public SevereIllnessDoctorListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_si_doctorlist;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, Doctor doctor) {
        initView(holder);

        showData(doctor);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCheckBoxChecked(position);
                }
            }
        });
    }



    private void showData(Doctor doctor) {
        String path = doctor.getImg();
        // The suffix "@!thumb" is appended to the stored image path before loading, so Glide
        // requests that suffixed address and not the bare path.
        Glide.with(context).load(path + "@!thumb").into(img);
        name.setText(TextUtils.isEmpty(doctor.getName()) ?
                "" : doctor.getName());
        hospital.setText(TextUtils.isEmpty(doctor.getHospitalName()) ?
                "" : doctor.getHospitalName());
        // A hospital level of 1 shows 三甲; any other value, for example 0 or 2, shows 普通.
        type.setText(doctor.getHospitalLevel() == 1 ?
                "三甲" : "普通");
        description.setText(TextUtils.isEmpty(doctor.getDescription()) ?
                "" : doctor.getDescription());
        outpatientCount.setText(doctor.getOutpatientCount() + "");
        department.setText(TextUtils.isEmpty(doctor.getDepartmentName()) ?
                "" : doctor.getDepartmentName());
        grade.setText(TextUtils.isEmpty(doctor.getGrade()) ?
                "" : doctor.getGrade());

        // Both branches set an image, so a recycled row does not keep the previous doctor's
        // selection mark.
        if (doctor.isChecked()) {
            iv.setImageResource(R.drawable.icon_choose);
        } else {
            iv.setImageResource(R.drawable.icon_unchoose);
        }
    }

    private void initView(BaseRecyclerViewHolder holder) {
        img = (ImageView) holder.getView(R.id.doctor_img);
        name = (TextView) holder.getView(R.id.name);
        department = (TextView) holder.getView(R.id.department);
        grade = (TextView) holder.getView(R.id.grade);
        hospital = (TextView) holder.getView(R.id.hospital);
        description = (TextView) holder.getView(R.id.expert);
        outpatientCount = (TextView) holder.getView(R.id.num);
        type = (TextView) holder.getView(R.id.type);
        iv = (ImageView) holder.getView(R.id.iv_select);
    }

    public void setOnCheckBoxCheckedListener(OnCheckBoxCheckedListener listener){
        this.listener = listener;
    }

    /**
     * 选择框监听器接口
     */
    public interface OnCheckBoxCheckedListener {
        void onCheckBoxChecked(int position);
    }
}
