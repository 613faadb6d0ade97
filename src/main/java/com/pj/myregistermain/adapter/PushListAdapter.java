/*
 * Renders push messages in the message list. The title goes into the alert view, grey when the
 * message is read and dark when unread; the alert text goes into the data view; the send time is
 * formatted; and a detail block is hidden for some types. bindData looks up the row's views into
 * public fields and then fills them, so those fields point at whichever row was bound last. A null
 * message leaves the row's views as they were.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.PushMessage;
import com.pj.myregistermain.tool.DateTools;

/**
 * 消息列表的适配器
 */
public class PushListAdapter extends BaseRecyclerAdapter<PushMessage> {

    public TextView alert;
    public TextView data;
    public TextView sendDate;
    public RelativeLayout relativelayout_my_data;

    public PushListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_listview_news;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, PushMessage entity) {
        initView(holder);
        initData(entity);
    }

    /**
     * 初始化数据
     * @param entity
     */
    private void initData(PushMessage entity) {
        if (entity != null) {

                int orderType = 0;
                if (entity.getData() != null && entity.getData().indexOf("orderType") != -1) {
                    // Reads the one character ten positions past the start of "orderType",
                    // skipping the nine-letter key and one separator; for data containing
                    // orderType=3 this gives 3. A non-digit there makes Integer.valueOf throw
                    // NumberFormatException, and a string that ends before that position makes
                    // substring throw.
                    orderType = Integer.valueOf((entity.getData().substring(entity.getData().indexOf("orderType") + 10, entity.getData().indexOf("orderType") + 11)));

                }
                boolean typeNeedDo = true;

                if (orderType == 0) {
                    typeNeedDo = false;
                }
                if (typeNeedDo) {

                }

                if (entity.getReaded()) {
                    alert.setTextColor(Color.parseColor("#acacac"));
                } else {
                    alert.setTextColor(Color.parseColor("#212121"));
                }
                if (!TextUtils.isEmpty(entity.getAlert())) {
                    data.setText(entity.getAlert());
                } else {
                    data.setText("");
                }
                if (!TextUtils.isEmpty(entity.getTitle())) {
                    alert.setText(entity.getTitle());
                }else{
                    alert.setText("");
                }
                // Visibility is reset to VISIBLE before the switch, so a recycled row that was
                // hidden for type 5, 6 or 8 shows the block again for any other type.
                relativelayout_my_data.setVisibility(View.VISIBLE);
                switch (entity.getType()) {
                    case 5:
                    case 6:
                    case 8:
                        relativelayout_my_data.setVisibility(View.GONE);
                        break;
                }

                if (entity.getCreateDate() != null){
                    sendDate.setText(DateTools.getFormatDateTime(entity.getCreateDate(), "yyyy-MM-dd HH:mm"));
                }else{
                    sendDate.setText("");
                }

        }
    }

    private void initView(BaseRecyclerViewHolder holder) {
        alert = (TextView) holder.getView(R.id.alert);
        data = (TextView) holder.getView(R.id.data);
        sendDate = (TextView) holder.getView(R.id.sendDate);
        relativelayout_my_data = (RelativeLayout) holder.getView(R.id.relativelayout_my_data);
    }
}
