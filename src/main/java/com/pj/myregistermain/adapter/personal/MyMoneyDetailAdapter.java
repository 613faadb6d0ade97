/*
 * Lists wallet income entries, where each item is a map of string values. bindData looks up the
 * four row views and copies the description, money, title and operationDate values into them.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;

import java.util.Map;

/**
 * 新的钱包收益明细Adapter
 */

public class MyMoneyDetailAdapter extends BaseRecyclerAdapter<Map<String,String>> {
    public MyMoneyDetailAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_mymoneybag;
    }
    private TextView mTvCode=null;
    private TextView mTvState=null;
    private TextView mTvMoney=null;
    private TextView mTvdate=null;
    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Map<String,String> entity) {
        mTvCode=holder.getView(R.id.mymoneybag_ad_tv_code);
        mTvMoney=holder.getView(R.id.mmymoneybag_ad_tv_money);
        mTvState=holder.getView(R.id.mymoneybag_ad_tv_state);
        mTvdate=holder.getView(R.id.mmymoneybag_ad_tv_data);
        mTvCode.setText(entity.get("description"));
        // The value is concatenated with 元, so a missing money key would display as "null元".
        mTvMoney.setText(entity.get("money")+"元");
        mTvState.setText(entity.get("title"));
        mTvdate.setText(entity.get("operationDate"));

    }
}
