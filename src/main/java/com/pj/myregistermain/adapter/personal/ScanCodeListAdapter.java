/*
 * Lists scan-code records. bindData has initView look up the row views into package-private
 * fields, then fills each one from the ScanCode at that position in getList(). Every text is
 * copied directly from a getter.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.ScanCodeReponse;

/**
 * 扫码记录Adapter
 */

public class ScanCodeListAdapter extends BaseRecyclerAdapter {
    public ScanCodeListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_scancodelist;
    }
    /**
     * These package-private fields only refer to the views of the row being bound, and initView
     * must set them before the private bindData runs.
     */
    TextView mTvCodeNum;
    TextView mTvCodeType;
    TextView mTvHospatil;
    TextView mTvClassName;
    TextView mTvTime;
    TextView mTvInfoTime;

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Object entity) {
        initView(holder);
        // The record is read from getList() by position rather than from the entity argument, so
        // the list must hold ScanCode objects.
        ScanCodeReponse.ScanCode mEntity= (ScanCodeReponse.ScanCode) getList().get(position);
        bindData(mEntity);
    }

    private void initView(BaseRecyclerViewHolder holder) {
        mTvCodeNum=holder.getView(R.id.scancodelist_ad_tv_ordercodevalue);
        mTvCodeType=holder.getView(R.id.scancodelist_ad_tv_ordercodetype);
        mTvHospatil=holder.getView(R.id.scancodelist_ad_tv_hospitalvalue);
        mTvClassName=holder.getView(R.id.scancodelist_ad_tv_classvalue);
        mTvTime=holder.getView(R.id.scancodelist_ad_tv_timevalue);
        mTvInfoTime=holder.getView(R.id.scancodelist_ad_tv_infovalue);
    }

    /**
     * There is no fallback for empty values: each view shows exactly what its getter returns,
     * including serial number, outpatient type, hospital, department, visit date and image upload
     * date.
     */
    private void bindData(ScanCodeReponse.ScanCode mEntity) {
        mTvCodeNum.setText(mEntity.getSerialNo());
        mTvCodeType.setText(mEntity.getOutpatientType());
        mTvHospatil.setText(mEntity.getHospitalName());
        mTvClassName.setText(mEntity.getDepartmentName());
        mTvTime.setText(mEntity.getVisitDate());
        mTvInfoTime.setText(mEntity.getImgUploadDate());
    }


}
