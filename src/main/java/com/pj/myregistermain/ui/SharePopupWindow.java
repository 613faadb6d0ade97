/*
 * Full-screen share panel on a dimmed background. All its buttons report to one click listener
 * passed in by the caller, who tells them apart by view id. The short-message icon and its label
 * are kept and exposed so the caller can change them after construction.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class SharePopupWindow extends PopupWindow {

    private ImageView shortMsg;
    private TextView shortMsgTv;

    public SharePopupWindow(Context context, View.OnClickListener mClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMainView = inflater.inflate(R.layout.layout_share, null);

        mMainView.findViewById(R.id.share_pyq).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.share_qq).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.share_qzone).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.share_sina).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.share_weixin).setOnClickListener(mClickListener);
        // The delete button uses the same listener, so closing the panel is left to the caller's
        // handler.
        mMainView.findViewById(R.id.share_delete).setOnClickListener(mClickListener);
        shortMsg = (ImageView) mMainView.findViewById(R.id.share_shortmsg);
        shortMsgTv = (TextView) mMainView.findViewById(R.id.shortmsg_tv);
        shortMsg.setOnClickListener(mClickListener);

        // 设置弹出窗体的View
        this.setContentView(mMainView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    public TextView getShortMsgTv(){
        return shortMsgTv;
    }

    public ImageView getShortMsg(){
        return shortMsg;
    }


}
