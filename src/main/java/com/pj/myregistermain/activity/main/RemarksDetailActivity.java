/*
 * Shows a patient's comment text and a grid of comment images, and opens a full-screen pager at
 * the tapped image. initView splits the "commentImgs" extra on commas into strArray. MyAdapter
 * reads strArray for its count and for the Glide loads. A tap copies strArray into a list and
 * passes it, with the tapped position, to ImagePagerActivity.
 */
package com.pj.myregistermain.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.ui.ImagePagerActivity;

import java.util.ArrayList;

/**
 * 备注详情
 */
public class RemarksDetailActivity extends BaseActivity  {

    /**
     * 患者备注
     */
    private TextView etRemarks;

    private GridView mGridView;
    private Context mContext;
    private String[] strArray;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks_detail);
        mContext=this;
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("备注详情");
        try {
            // For example, "a.jpg,b.jpg" gives two cells. With no extra, split throws on null; the
            // catch leaves strArray null, so getCount returns 0 and the grid stays empty.
            strArray = getIntent().getStringExtra("commentImgs").split(",");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        etRemarks = (TextView) getViewById(R.id.et_remarks);
        etRemarks.setText(getIntent().getStringExtra("patientComments"));

        //图片显示
        mGridView = (GridView) getViewById(R.id.gridview);
        mAdapter = new MyAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                ArrayList<String> list = new ArrayList<>();
                // The list is rebuilt on every tap, and the grid position becomes the pager index,
                // so the pager opens on the tapped image.
                for (String url : strArray) {
                    list.add(url);
                }
                intent.putStringArrayListExtra("imageList", list);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null array counts as zero cells, which keeps getItem and getView from being asked
            // for any position.
            return strArray == null ? 0 : strArray.length;
        }

        @Override
        public Object getItem(int position) {
            return strArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when none can be recycled; recycled cells reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_gridview, null);
                holder = new ViewHolder();
                holder.ivemark = (ImageView) convertView.findViewById(R.id.iv_remark);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //加载图片
            Glide.with(mContext).load(strArray[position]).into(holder.ivemark);

            return convertView;
        }

        class ViewHolder {
            ImageView ivemark;
        }

    }
}
