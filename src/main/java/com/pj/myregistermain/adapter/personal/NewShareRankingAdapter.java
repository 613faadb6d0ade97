/*
 * Lists the invitation ranking from fourth place onward, because the top three are shown
 * elsewhere. getItemCount removes the first three entries from the count, and bindData adds 3 to
 * the position so that row 0 shows list index 3. Each row shows a name, a money amount prefixed
 * with ￥ and an avatar loaded with Glide.
 */
package com.pj.myregistermain.adapter.personal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.BaseRecyclerViewHolder;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.tool.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 邀请排名Adapter
 */

public class NewShareRankingAdapter extends BaseRecyclerAdapter {
    public NewShareRankingAdapter(Context ctx) {
        super(ctx);
        context=ctx;
        mHttpUtils=HttpUtils.getInstance(ctx);
    }
    private Context context;
    private TextView mTvName=null;
    private ImageView mIvHead=null;
    private TextView mTvMoney=null;
    private HttpUtils mHttpUtils=null;

    // 前三名单独展示，列表只显示其余的
    @Override
    public int getItemCount() {
        // With 5 entries the list shows 2 rows, and with 3 or fewer it shows none.
        return getList().size()<=3?0:getList().size()-3;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.fragment_share_ranking_item;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, Object entity) {
        mTvName=holder.getView(R.id.name);
        mIvHead=holder.getView(R.id.shareranking_iv_headphoto);
        mTvMoney=holder.getView(R.id.shareranking_tv_money);
        List<Map<String,String>> list=getList();

        // Position 0 reads list index 3, position 1 reads index 4, and so on.
        if(list.size()>2){
            mTvName.setText(list.get(position+3).get("name"));
            mTvMoney.setText("￥"+list.get(position+3).get("money"));
            Glide.with(context)
                    .load(StringUtils.isEmpty(list.get(position+3).get("avatar"))?"":list.get(position+3).get("avatar"))
                    .into(mIvHead);
        }

    }
}
