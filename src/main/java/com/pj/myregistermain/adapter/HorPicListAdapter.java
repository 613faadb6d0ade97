/*
 * Shows a horizontal strip of pictures. Each item is an image URL string loaded straight into the
 * row's image view.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;

public class HorPicListAdapter extends BaseRecyclerAdapter<String> {

    ImageView ivPic;

    public HorPicListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hor_piclist;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, String entity) {
        ivPic = (ImageView) holder.getView(R.id.iv_pic);
        // The string is passed to Glide as is, with no thumbnail suffix added.
        Glide.with(context).load(entity).into(ivPic);
    }

}
