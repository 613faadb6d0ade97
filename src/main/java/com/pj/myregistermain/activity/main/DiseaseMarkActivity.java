/*
 * Lets the user pick disease tags from a grid and write a short note, then hands both back to the
 * caller. Tags come from the "list" extra when one is passed in, which keeps earlier selections;
 * otherwise they are fetched by department, and onPostExecut turns the semicolon-separated reply
 * into GridItems. GridItemAdapter reads the activity's list field on every draw, so replacing list
 * and then calling notifyDataSetChanged refreshes the grid. Tapping a tag flips its isSelected
 * flag, and the submit button returns the list and the text with RESULT_OK.
 */
package com.pj.myregistermain.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.DiseaseTag;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.KeyBoardUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 *Description:疾病标注界面（DiseaseMarkActivity）
 */
public class DiseaseMarkActivity extends BaseActivity implements StringAsyncTask,View.OnClickListener {
    /**
     * Shown only while the tag request is running; both onPostExecut and onError dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * Raw semicolon-separated tag string from the last successful reply.
     */
    private String tag;
    /**
     * Shared with GridItemAdapter, which dereferences it in getCount and getView, so it must never
     * be null once the adapter is attached.
     */
    private ArrayList<GridItem> list;

    public static final int DISEASE_MARK=5;
    private GridView mGridView_DiseaseMark;
    private TextView mTextView_wordnumber;
    private EditText mEditText_markcontent;
    private TextView mTextView_Submit;
    private GridItemAdapter myAdapter;
    private HttpUtils httpUtils;
    /**
     * Serializable so the whole ArrayList, selection flags included, can travel through Intent
     * extras to the caller and back.
     */
    public static class GridItem implements Serializable
    {
        public String name;
        public boolean isSelected;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_mark);

        // findView must run before init, because init writes to the EditText and the counter view.
        findView();
        init();
        setListener();
    }

    private void init() {

        loadingDialog= DialogUtil.getLoadingDialog(this);
        httpUtils=HttpUtils.getInstance(this);
        // -1 means no department was passed, and the request then goes out without a query
        // parameter; an id of 12 gives
        // "department/getTagsByHospitalDepartment?hospitalDepartmentId=12".
        long idd=getIntent().getLongExtra("department",-1);
        String url="department/getTagsByHospitalDepartment";
        if (idd!=-1){
            url=url+"?hospitalDepartmentId="+idd;
        }
        String text=getIntent().getStringExtra("text");
        mEditText_markcontent.setText(text==null?"":text);
        // Counter shows the current length against the 50 label, e.g. "abc" gives "3/50个字".
        mTextView_wordnumber.setText(mEditText_markcontent.getText().toString().length()+"/50个字");
        // A list returned from an earlier visit restores its selections and skips the network
        // request.
        list= (ArrayList<GridItem>) getIntent().getSerializableExtra("list");
        if (list==null){
            list=new ArrayList<>(0);
            loadingDialog.show();
            httpUtils.loadGetByHeader(url,this);
        }
        // Created only after list is non-null, since getCount calls list.size().
        myAdapter=new GridItemAdapter(this);
        mGridView_DiseaseMark.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mEditText_markcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mEditText_markcontent.getText().toString();
                // Same counter format as in init, kept up to date on every edit.
                mTextView_wordnumber.setText(content.length()+"/50个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTextView_Submit.setOnClickListener(this);

    }

    private void findView() {
        mGridView_DiseaseMark = (GridView) findViewById(R.id.gv_marks);
        mEditText_markcontent = (EditText) findViewById(R.id.et_markcontent);
        mTextView_wordnumber = (TextView) findViewById(R.id.tv_wordnumber);
        mTextView_Submit = (TextView) findViewById(R.id.submit_ok);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_ok:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                // Keys "list" and "text" match the extras init reads, so passing this result back
                // in reopens the screen in the same state.
                bundle.putSerializable("list",list);
                intent.putExtra("text",mEditText_markcontent.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }

    }

    /**
     * Static, so it reaches list and myAdapter only through the activity reference it is given.
     */
    private static class GridItemAdapter extends BaseAdapter
    {

        private DiseaseMarkActivity activity;

        public GridItemAdapter(DiseaseMarkActivity activity)
        {
            this.activity = activity;

        }

        @Override
        public int getCount()
        {
            return activity.list.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Items are addressed only by position in list, so getItem and getItemId carry no
            // data.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (convertView == null)
            {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_gridview_diseasemark, null);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_item_diseasemark);
                holder = new ViewHolder();
                holder.textView = textView;
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            // 每次绑定时重新设置监听，保证复用的视图切换的是当前位置的条目
            holder.textView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The captured position toggles that one item, and the whole grid is redrawn
                    // to show the new state.
                    activity.list.get(position).isSelected = !activity.list.get(position).isSelected;
                    activity.myAdapter.notifyDataSetChanged();
                }
            });
            holder.textView.setText(activity.list.get(position).name);
            boolean isSelected = activity.list.get(position).isSelected;
            // Selected items get black text and the pressed background; unselected ones get gray
            // text and the normal background.
            holder.textView.setTextColor(isSelected ? activity.getResources().getColor(R.color.black) :
                    activity.getResources().getColor(R.color.text_color_gray));
            holder.textView.setBackgroundResource(isSelected ? R.drawable.disease_mark_pressed :
                    R.drawable.disease_mark_normal);
            return convertView;
        }

    }
    private static class ViewHolder
    {
        public TextView textView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击输入框以外的区域时自动关闭软键盘
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            // On ACTION_DOWN, a focused EditText keeps the keyboard only if the tap falls strictly
            // inside its box in window coordinates. For a field at (20,100) sized 300x40 the box
            // is 20..320 by 100..140, so a tap at (50,120) keeps it and a tap at (50,200) hides
            // it; taps exactly on an edge count as outside.
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText){
                int[] l = {0,0};
                v.getLocationInWindow(l);
                int left = l[0] , top = l[1] , bottom = top+ v.getHeight(),right = left+v.getWidth();
                if (!(ev.getX() > left && ev.getY() > top && ev.getX() <right && ev.getY() < bottom)){
                    KeyBoardUtil.hideSoft(this);
                }

            }else {
                // With no EditText focused, every touch-down hides the keyboard.
                KeyBoardUtil.hideSoft(this);
            }

        }
        // The event is still dispatched as normal, so the tap also reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Object onPostExecut(String json) {
        loadingDialog.dismiss();
        Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        DiseaseTag diseaseTag=gson.fromJson(json,DiseaseTag.class);
        // On success the reply replaces list entirely, so every tag starts unselected.
        if (diseaseTag.getCode()==Constants.CODE_OK){
            LogUtil.i("DiseaseMarkActivity","成功");
            tag=diseaseTag.getObject();
            // "Cold;Fever" yields two items; split drops trailing empty pieces but keeps empty
            // pieces in the middle, so "a;;b" yields three.
            List<String> tagList= Arrays.asList(tag.split(";"));
            list=new ArrayList<>(0);
            for (String i:tagList) {
                GridItem gridItem=new GridItem();
                gridItem.name=i;
                list.add(gridItem);
            }
            myAdapter.notifyDataSetChanged();

        }else {
            LogUtil.i("DiseaseMarkActivity","失败");
            // An empty server message is replaced by the generic server-upgrade toast.
            if (TextUtils.isEmpty(diseaseTag.getMsg())){
                ToastUtils.showLong(getApplicationContext(),"为了给您更好的服务，服务器正在升级，请稍后再试！");
            }else {
                ToastUtils.showLong(getApplicationContext(),diseaseTag.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError error) {
        loadingDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(),"为了给您更好的服务，服务器正在升级，请稍后再试！");
    }
}
