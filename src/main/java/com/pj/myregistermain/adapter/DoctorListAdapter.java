/*
 * Binds one doctor record into a row of a RecyclerView list: a thumbnail, name, hospital,
 * hospital-level label, description, outpatient count, department, grade and a coloured booking
 * status. For each row, bindData first looks up the row's views into fields and then fills them
 * from the Doctor. The fields therefore always refer to the row currently being bound. A missing
 * text value is shown as an empty string rather than left from the row this view was last used
 * for.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Doctor;

public class DoctorListAdapter extends BaseRecyclerAdapter<Doctor> {
    /**
     * Holds the views of the row currently being bound. Each is reassigned on every bindData call,
     * so these fields are only valid between initView and the end of showData.
     */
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
     * This adapter keeps its own copy of the constructor's Context, and every Glide load and
     * colour lookup here uses it.
     */
    private  Context context;

    public DoctorListAdapter(Context ctx) {
        super(ctx);
        context=ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_listview_doctorlist_new;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Doctor doctor) {
        // Order matters here: showData writes through the fields that initView has just pointed at
        // this holder's views.
        initView(holder);
        showData(doctor);
    }

    private void showData(Doctor doctor) {
        String path = doctor.getImg();

        // The image URL gets the "@!thumb" suffix appended before loading. A doctor whose image is
        // "a.jpg" loads "a.jpg@!thumb" into the avatar view.
        Glide.with(context).load(path + "@!thumb").into(img);
        name.setText(TextUtils.isEmpty(doctor.getName()) ? "" : doctor.getName());
        hospital.setText(TextUtils.isEmpty(doctor.getHospitalName()) ? "" : doctor.getHospitalName());
        // A hospital level of exactly 1 shows "三甲". Any other number, including 0, shows "普通".
        type.setText(doctor.getHospitalLevel() == 1 ? "三甲" : "普通");
        description.setText(TextUtils.isEmpty(doctor.getDescription()) ? "" : doctor.getDescription());
        outpatientCount.setText("" + doctor.getOutpatientCount());
        department.setText(TextUtils.isEmpty(doctor.getDepartmentName()) ? "" : doctor.getDepartmentName());
        grade.setText(TextUtils.isEmpty(doctor.getGrade()) ? "" : doctor.getGrade());
        // With a null status the text is cleared and the colour reset, so nothing carries over from
        // whichever row last used this recycled view.
        if (doctor.getStatus()!=null) {
            status.setText(doctor.getStatus());
            // Only the exact status text "可预约" turns green; any other non-null status is shown in
            // gray. Both branches set a colour, so a recycled row never keeps the previous row's
            // green.
            if ("可预约".equals(doctor.getStatus())){
                status.setTextColor(context.getResources().getColor(R.color.color_45c768));
            }else{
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
        status= (TextView) holder.getView(R.id.register);
    }
}
