/*
 * Backs the patient list with the list given at construction, held by reference with no setter. A
 * caller that changes that list must call notifyDataSetChanged so the rows follow.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pj.myregistermain.bean.Patient;

import java.util.ArrayList;
import java.util.List;

/**
 * The patients to choose from in the patient pop-up: one name a row.
 */
public class PersonListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Patient> list;

    public PersonListAdapter(Context context, List<Patient> list) {
        this.context = context;
        // With null, a private empty list is used that no caller can reach, so the adapter stays
        // empty.
        this.list = list == null ? new ArrayList<Patient>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Patient getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no row is offered for reuse. The platform layout's root is a
            // TextView, as the cast needs.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getName());
        return convertView;
    }
}
