/*
 * Shows package options to choose from: each row gets an icon loaded with Glide, a title, a fixed
 * label chosen by position and two ways to pick the package. Tapping the description opens a
 * detail dialog that cannot be cancelled. Its confirm button, like tapping the select text,
 * returns the item's name to the calling screen as the "name" extra with RESULT_OK and then
 * finishes that screen. Both paths cast the adapter's context to Activity, so the adapter must be
 * built with an Activity.
 */
package com.pj.myregistermain.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.PackageListBean;
import com.pj.myregistermain.dialog.ShowPackageDetailDialog;

public class PackageListAdapter extends BaseRecyclerAdapter<PackageListBean.ObjectBean> {

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvSelect;
    private TextView tvDesc;
    private TextView tvName;

    public PackageListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_package_list;
    }

    /**
     * Views are looked up again and click listeners replaced on every bind, so a recycled row
     * always acts on the entity it currently shows.
     */
    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final PackageListBean.ObjectBean entity) {
        ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvSelect = (TextView) holder.getView(R.id.tv_select_package);
        tvDesc = (TextView) holder.getView(R.id.tv_package_desc);
        tvName = (TextView) holder.getView(R.id.tv_name);
        // 图标
        Glide.with(context).load(entity.getImg()).into(ivIcon);
        // 标题
        tvTitle.setText(entity.getTitle());
        // 套餐介绍
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the row position and the item's content text to display.
                final ShowPackageDetailDialog dialog = ShowPackageDetailDialog.getDialog(context,position,entity.getContent());
                dialog.isCancelable(false);
                dialog.showDialog();

                dialog.setOnConfirmClickListener(new ShowPackageDetailDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Activity mActivity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("name", entity.getName());
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                });
            }
        });

        // 选择
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity mActivity = (Activity) context;
                Intent intent = new Intent();
                intent.putExtra("name", entity.getName());
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });

        // The label comes from the position, not from the item: position 0 gives 套餐A, position 1
        // gives 套餐B, and every later row, for example position 4, gives 套餐C.
        if (position == 0) {
            tvName.setText("套餐A");
        } else if (position == 1) {
            tvName.setText("套餐B");
        } else {
            tvName.setText("套餐C");
        }

    }
}
