/*
 * Binds a patient's family members into rows showing name, ID card number and verification status.
 * Valid card numbers are shown masked and invalid ones as entered, and the status code picks both
 * the label and its color.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.tool.IdcardUtils;

public class FamilyMemberAdapter extends BaseRecyclerAdapter<Patient> {
    public FamilyMemberAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * These are rebound on every bindData call and refer to the row currently being bound.
     */
    private TextView name;
    private   TextView idCardNum;
    private TextView status;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.family_member_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Patient entity) {
        name= (TextView) holder.getView(R.id.tv_name);
        idCardNum= (TextView) holder.getView(R.id.tv_idcard);
        status= (TextView)holder.getView(R.id.tv_status);
        name.setText(entity.getName());
        // With an empty card number the ID view is cleared, so a recycled row does not show the
        // previous member's number.
        if(!TextUtils.isEmpty(entity.getCardNo())){
            try {
                // Only numbers that pass IdcardUtils.validateCard are masked. Positions 6 to 13
                // are replaced, so an 18-character number keeps its first six and last four
                // characters.
                if (IdcardUtils.validateCard(entity.getCardNo())) {
                    // 隐藏身份证号中间的出生日期部分
                    StringBuffer sb = new StringBuffer(entity.getCardNo());
                    for (int i = 6; i < 14; i++) {
                        sb.setCharAt(i, '*');
                    }
                    idCardNum.setText(sb.toString());
                } else {
                    idCardNum.setText(entity.getCardNo());
                }
            }catch (Throwable e){
                e.printStackTrace();
            }

        }else{
            idCardNum.setText("");
        }
        // Status 0 is unverified and uses text_color_orange, 1 is under review and 2 is verified.
        // Any other value is treated as rejected, and every status other than 0 uses color_45c768.
        if(entity.getStatus()==0){
            status.setText("未认证");
            status.setTextColor(context.getResources().getColor(R.color.text_color_orange));
        }else if(entity.getStatus()==1){
            status.setText("审核中");
            status.setTextColor(context.getResources().getColor(R.color.color_45c768));
        }else if(entity.getStatus()==2){
            status.setText("已认证");
            status.setTextColor(context.getResources().getColor(R.color.color_45c768));
        }else{
            status.setText("审核未通过");
            status.setTextColor(context.getResources().getColor(R.color.color_45c768));
        }

    }
}
