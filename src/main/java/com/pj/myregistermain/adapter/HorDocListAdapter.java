/*
 * Shows doctors in a horizontal list with an avatar, name, hospital, department and grade. It
 * falls back to alternative fields when the primary ones are empty, since the same Doctor type can
 * arrive with its data in either set of fields. bindData looks up the row views and then fills
 * them.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Doctor;

public class HorDocListAdapter extends BaseRecyclerAdapter<Doctor> {
    private ImageView img;
    private TextView tvName;
    private TextView department;
    private TextView grade;
    private TextView hospital;

    public HorDocListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hor_doctors_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Doctor doctor) {
        initView(holder);
        showData(doctor);
    }

    private void showData(Doctor doctor) {
        String path = doctor.getImg();
        // The image falls back to the avatar field when img is null or empty. The "@!thumb" suffix
        // is appended in either case.
        if (TextUtils.isEmpty(path)){
            path = doctor.getAvatar();
        }
        Glide.with(context).load(path + "@!thumb").into(img);

        String name = doctor.getName();
        // The name likewise falls back from name to doctorName. If both are empty, the row shows
        // an empty name.
        if (TextUtils.isEmpty(name)){
            name = doctor.getDoctorName();
        }
        tvName.setText(TextUtils.isEmpty(name)?"":name);
        hospital.setText(TextUtils.isEmpty(doctor.getHospitalName()) ? "" : doctor.getHospitalName());
        department.setText(TextUtils.isEmpty(doctor.getDepartmentName()) ? "" : doctor.getDepartmentName());
        // A non-empty grade is wrapped in full-width parentheses, so "主任医师" shows as "（主任医师）". An
        // empty grade shows nothing, with no parentheses left behind.
        grade.setText(TextUtils.isEmpty(doctor.getGrade()) ? "" : "（"+doctor.getGrade()+"）");
    }

    private void initView(BaseRecyclerViewHolder holder) {
        img = (ImageView) holder.getView(R.id.civ_head);
        tvName = (TextView) holder.getView(R.id.tv_name);
        department = (TextView) holder.getView(R.id.tv_department);
        grade = (TextView) holder.getView(R.id.tv_grade);
        hospital = (TextView) holder.getView(R.id.tv_hospital);

    }

}
