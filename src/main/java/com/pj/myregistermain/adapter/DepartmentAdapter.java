/*
 * Backs a list of departments. getCount, getItem and getView all read the current list, and each
 * row is a platform TextView layout showing the department's name.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pj.myregistermain.bean.Department;

import java.util.ArrayList;
import java.util.List;

/**
 * Department names, one row each; in a single-choice list the checked row is highlighted.
 */
public class DepartmentAdapter extends BaseAdapter {
    private final Context context;
    private List<Department> list;

    public DepartmentAdapter(Context context, List<Department> list) {
        this.context = context;
        setList(list);
    }

    /**
     * This only swaps the reference, and null becomes an empty list so getCount never fails. The
     * caller must call notifyDataSetChanged for the rows to follow.
     */
    public void setList(List<Department> list) {
        this.list = list == null ? new ArrayList<Department>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Department getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when none is offered for reuse. The platform layout's
            // root is a TextView, which the cast below relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
