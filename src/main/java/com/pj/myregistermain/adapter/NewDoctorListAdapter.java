/*
 * Fills each doctor row with a photo, name, hospital, hospital grade, description, visit count,
 * department, title and booking status. bindData looks up the row's views into fields and then
 * writes the doctor's data into them. Empty or null strings are shown as blank text. The status
 * text is coloured by whether booking is open.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Doctor;

public class NewDoctorListAdapter extends BaseRecyclerAdapter<Doctor> {

    private ImageView img;
    private TextView name;
    private TextView department;
    private TextView grade;
    private TextView hospital;
    private TextView description;
    private TextView outpatientCount;
    private TextView type;
    private TextView status;
    /**
     * Holds the constructor's Context, which is used for Glide loads and for resolving colour
     * resources.
     */
    private Context context;

    public NewDoctorListAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_department_detail;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Doctor doctor) {
        initView(holder);
        showData(doctor);
    }

    private void showData(Doctor doctor) {

        String path = doctor.getImg();
        // Loads the thumbnail form of the image URL by appending "@!thumb" to the doctor's path.
        Glide.with(context).load(path + "@!thumb").into(img);

        name.setText(TextUtils.isEmpty(doctor.getName())? "" : doctor.getName());
        hospital.setText(TextUtils.isEmpty(doctor.getHospitalName())? "" : doctor.getHospitalName());
        //判断医院类型
        type.setText((doctor.getHospitalLevel() == 1) ? "三甲" :  "普通");
        description.setText(TextUtils.isEmpty(doctor.getDescription())? "" : doctor.getDescription());
        // Concatenating with an empty string turns the numeric count into text, for example 12
        // becomes "12".
        outpatientCount.setText("" + doctor.getOutpatientCount());
        department.setText(TextUtils.isEmpty(doctor.getDepartmentName())? "" : doctor.getDepartmentName());
        grade.setText(TextUtils.isEmpty(doctor.getGrade())? "" : doctor.getGrade());

        // With a null status the view is cleared and set to grey so no previous row's status
        // remains.
        if (doctor.getStatus()!=null){
            status.setText(doctor.getStatus());
            // Only the exact text "可预约" turns green; any other status is drawn in grey.
            if ("可预约".equals(doctor.getStatus())) {
                status.setTextColor(context.getResources().getColor(R.color.color_45c768));
            } else {
                status.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            }
        } else {
            status.setText("");
            status.setTextColor(context.getResources().getColor(R.color.text_color_gray));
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
        status = (TextView) holder.getView(R.id.register);
    }
}
