/*
 * Binds doctor search results into the rows of a recycler list built on BaseRecyclerAdapter. For
 * each row, the public bindData first has initView look up that row's views and store them in the
 * shared fields. The private bindData(Doctor) then fills those views from the Doctor at that
 * position. The fields only ever point at the row currently being bound, so initView has to run
 * before the private bindData on every call.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.Doctor;

/**
 * 首页搜索出来的医生Adapter
 */

public class MainSearchAdapter extends BaseRecyclerAdapter {
    private ImageView mIvHeader = null;
    private TextView mTvName=null;
    private TextView mTvDes=null;
    private TextView mTvType=null;
    private TextView mTvPatientCount=null;
    private TextView mTvDepartment=null;
    private TextView mTvLevel=null;
    private TextView mTvHopital=null;
    private TextView mTvRegister=null;
    /**
     * Kept separately from the base class context and used only to look up the green and gray
     * status colors.
     */
    private Context mContext=null;

    public MainSearchAdapter(Context ctx) {
        super(ctx);
        mContext=ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_listview_doctorlist_new;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Object entity) {
       initView(holder);
        // The Doctor is read from getList() by position rather than from the entity argument, so
        // the list must hold Doctor objects for this cast to succeed.
        Doctor mEntity= (Doctor) getList().get(position);
        bindData(mEntity);

    }

    private void bindData(Doctor mEntity) {
        // The suffix is appended to the image address exactly as it stands; by string
        // concatenation a null address becomes "null@!thumb".
        Glide.with(context)
                .load(mEntity.getImg()+"@!thumb")
                .into(mIvHeader);
        mTvName.setText(TextUtils.isEmpty(mEntity.getName())?"":mEntity.getName());
        mTvHopital.setText(TextUtils.isEmpty(mEntity.getHospitalName())?"":mEntity.getHospitalName());
        // Only a hospitalLevel of exactly 1 shows 三甲, and every other value, including 0, shows
        // 普通.
        mTvType.setText(mEntity.getHospitalLevel()==1?"三甲":"普通");
        mTvDes.setText(TextUtils.isEmpty(mEntity.getDescription())?"":mEntity.getDescription());
        // The count is turned into text by concatenation, so 0 shows as "0" rather than being
        // hidden.
        mTvPatientCount.setText(""+mEntity.getOutpatientCount());
        mTvDepartment.setText(TextUtils.isEmpty(mEntity.getDepartmentName())?"":mEntity.getDepartmentName());
        mTvLevel.setText(TextUtils.isEmpty(mEntity.getGrade())?"":mEntity.getGrade());
        // When status is null, the register label is left alone and keeps whatever text and color
        // it already had.
        if(mEntity.getStatus()!=null){
            mTvRegister.setText(mEntity.getStatus());
            // Only the exact text 可预约 turns the label green, and any other non-null status is
            // shown in gray.
            if("可预约".equals(mEntity.getStatus())){
                mTvRegister.setTextColor(mContext.getResources().getColor(R.color.color_45c768));
            }else {
                mTvRegister.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            }

        }
    }

    private void initView(BaseRecyclerViewHolder holder) {
      mIvHeader = holder.getView(R.id.doctor_img);
      mTvName= holder.getView(R.id.name);
      mTvDes=holder.getView(R.id.expert);
      mTvType=holder.getView(R.id.type);
      mTvPatientCount=holder.getView(R.id.num);
      mTvDepartment=holder.getView(R.id.department);
      mTvLevel=holder.getView(R.id.grade);
      mTvHopital=holder.getView(R.id.hospital);
      mTvRegister=holder.getView(R.id.register);

    }
}
