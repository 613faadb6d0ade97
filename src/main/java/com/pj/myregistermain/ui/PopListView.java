/*
 * Drop-down picker built on a PopupWindow that holds one or two side-by-side ListViews. The caller
 * passes Entity lists through setDatas and setSecondDatas. Two StringAdapter instances read those
 * lists straight from this object's fields, so content changes by swapping a list and notifying
 * the adapter. Clicks update each Entity's isSelected flag and report the entity through the
 * PopListener, which also hears about dismissal. The second list stays hidden until setSecondDatas
 * is first called.
 */
package com.pj.myregistermain.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pj.myregistermain.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表类
 */
public class PopListView {
    /**
     * Inflated layout that must contain list_view and list_view_second; the private findViewById
     * below searches only inside it.
     */
    private View rootView;
    private PopupWindow popupWindow;
    private ListView listView;
    private ListView secondListView;
    private StringAdapter adapter, secondAdapter;
    /**
     * Current data for each list; setDatas and setSecondDatas replace these references, and the
     * adapters read them again on every call.
     */
    private List<Entity> list = new ArrayList<Entity>(0);
    private List<Entity> secondList = new ArrayList<Entity>(0);
    private PopListener listener;
    private Context context;

    public PopListView(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.list_view,
                null);
        initView();
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the lists receive key events and the back key can close the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set because older PopupWindow versions need one before outside touches
        // and the back key dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the window close it and are consumed; all other touches fall
                // through to the lists.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The listener is optional; a dismissal with none set is ignored.
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);
        secondListView = (ListView) findViewById(R.id.list_view_second);
        adapter = new StringAdapter(this, 0);
        secondAdapter = new StringAdapter(this, 1);
        listView.setAdapter(adapter);
        secondListView.setAdapter(secondAdapter);
        listView.setFastScrollAlwaysVisible(false);
        secondListView.setFastScrollAlwaysVisible(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Clears every other entity's flag so at most one row in the first list is
                // selected, then redraws so the clicked row turns white.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = (i == position ? true : false);
                }
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemSelected(list.get(position));
                }
            }
        });
        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Same single-selection rule for the second list; the callback receives the
                // clicked entity.
                for (int i = 0; i < secondList.size(); i++) {
                    secondList.get(i).isSelected = (i == position ? true : false);
                }
                if (listener != null) {
                    listener.onSecondItemSelected(secondList.get(position));
                }
            }
        });
    }

    private View findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public void setDatas(List<Entity> list) {
        // Keeps the caller's list itself, not a copy; null empties the list currently held, in
        // place.
        if (list != null) {
            this.list = list;
        } else {
            this.list.clear();
        }
        adapter.notifyDataSetChanged();
    }

    public void setSecondDatas(List<Entity> list) {
        // Runs only while the second list is still GONE, which is the first call: the first list
        // is narrowed to a third of the screen width (a 1080 px screen gives 360 px) and the
        // second list is shown. Later calls only swap data.
        if (View.GONE == secondListView.getVisibility()) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth() / 3;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView
                    .getLayoutParams();
            lp.width = width;
            listView.setLayoutParams(lp);
            secondListView.setVisibility(View.VISIBLE);
        }
        // Same null rule as setDatas.
        if (list != null) {
            secondList = list;
        } else {
            secondList.clear();
        }
        secondAdapter.notifyDataSetChanged();
    }

    public void showAsDropDown(View view) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(view);
        }
    }

    public void setListener(PopListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOutsideTouchable(boolean flag) {
        popupWindow.setOutsideTouchable(flag);
    }

    /**
     * Replaces the dismiss listener installed in init, so PopListener.onDismiss is no longer
     * called after this.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    private static class ViewHolder {
        public TextView content;
    }

    public static interface PopListener {
        void onItemSelected(PopListView.Entity entity);

        void onSecondItemSelected(PopListView.Entity entity);

        void onDismiss();
    }

    /**
     * Adapter shared by both lists: type 0 reads pop.list and any other value reads
     * pop.secondList, fetched on each call so replaced lists are picked up.
     */
    private static class StringAdapter extends BaseAdapter {
        private PopListView pop;
        private int type;

        public StringAdapter(PopListView pop, int type) {
            this.pop = pop;
            this.type = type;
        }

        @Override
        public int getCount() {
            return type == 0 ? pop.list.size() : pop.secondList.size();
        }

        @Override
        public Object getItem(int position) {
            return type == 0 ? pop.list.get(position) : pop.secondList
                    .get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Recycled rows are reused through the ViewHolder tag; a row is inflated only when
            // none is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(pop.context).inflate(
                        R.layout.pop_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.content = (TextView) convertView
                        .findViewById(R.id.content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Entity entity;
            if (type == 0) {
                entity = pop.list.get(position);
            } else {
                entity = pop.secondList.get(position);
            }
            // Selected rows get a white background and others the default background, so the
            // selection shows as a highlight.
            if (entity.isSelected) {
                convertView.setBackgroundColor(pop.context.getResources().getColor(
                        R.color.white));
            } else {
                convertView.setBackgroundColor(pop.context.getResources().getColor(
                        R.color.default_background));
            }
            // Null or empty content is shown as an empty string.
            viewHolder.content.setText(entity == null ? "" : TextUtils
                    .isEmpty(entity.content) ? "" : entity.content);
            return convertView;
        }

    }

    /**
     * One row of either list: id travels unchanged to the listener with the entity, content is the
     * text shown, and isSelected drives the highlight.
     */
    public static class Entity {
        public long id;
        public String content;
        public boolean isSelected;
    }
}
