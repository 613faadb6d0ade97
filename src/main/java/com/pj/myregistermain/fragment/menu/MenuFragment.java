/*
 * Runs a bottom menu bar with three tabs. A click records the tab in selectedMenu, highlights only
 * that tab's icon and label, and posts a map whose "menu" value is the tab number on the default
 * EventBus. As a subscriber, the fragment also shows a new-message badge when a Bundle is posted,
 * unless the news tab is open. Views are looked up once per inflated layout, before listeners are
 * attached.
 */
package com.pj.myregistermain.fragment.menu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MenuFragment extends Fragment implements View.OnClickListener {
    private LinearLayout main_menu_li, news_menu_li, mi_menu_li;
    private ImageView main_menu_iv, news_menu_iv, mi_menu_iv;
    private TextView main_menu_tv, news_menu_tv, mi_menu_tv;
    /**
     * The same map instance is posted on every click, with only its "menu" value overwritten, so a
     * subscriber that keeps it will see later selections.
     */
    private Map<String, String> map = new HashMap<>();
    private TextView has_msg;
    // 1 = main, 2 = news, 3 = mi
    private int selectedMenu = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findview must run before setlistener and before registering, because both the click
        // listeners and onEvent use the looked-up views.
        View rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        findview(rootView);
        setlistener();

        EventBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //개시판새소식창기글현시
    public void onEvent(Bundle bd) {
        // Any posted Bundle reaches this method whatever its contents. While selectedMenu is 2,
        // the badge is left as it is.
        if (selectedMenu != 2) {
            has_msg.setVisibility(View.VISIBLE);
        }
    }

    private void findview(View v) {
        main_menu_li = (LinearLayout) v.findViewById(R.id.main_menu_li);
        news_menu_li = (LinearLayout) v.findViewById(R.id.news_menu_li);
        mi_menu_li = (LinearLayout) v.findViewById(R.id.mi_menu_li);
        main_menu_iv = (ImageView) v.findViewById(R.id.main_menu_iv);
        news_menu_iv = (ImageView) v.findViewById(R.id.news_menu_iv);
        mi_menu_iv = (ImageView) v.findViewById(R.id.mi_menu_iv);
        main_menu_tv = (TextView) v.findViewById(R.id.main_menu_tv);
        news_menu_tv = (TextView) v.findViewById(R.id.news_menu_tv);
        mi_menu_tv = (TextView) v.findViewById(R.id.mi_menu_tv);
        has_msg = (TextView) v.findViewById(R.id.has_msg);
    }

    private void setlistener() {
        main_menu_li.setOnClickListener(this);
        news_menu_li.setOnClickListener(this);
        mi_menu_li.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch resets all three tabs, so the bar is correct whatever was selected before.
        // Clicks on other views match no case and change nothing.
        switch (v.getId()) {
            case R.id.main_menu_li:
                selectedMenu = 1;

                main_menu_iv.setImageResource(R.mipmap.menu_main_click);
                main_menu_tv.setTextColor(Color.rgb(80, 206, 123));
                news_menu_iv.setImageResource(R.mipmap.menu_news_unclick);
                news_menu_tv.setTextColor(Color.rgb(0, 0, 0));
                mi_menu_iv.setImageResource(R.mipmap.menu_mi_unclick);
                mi_menu_tv.setTextColor(Color.rgb(0, 0, 0));

                map.put("menu", "1");
                EventBus.getDefault().post(map);
                break;
            case R.id.news_menu_li:
                selectedMenu = 2;

                main_menu_iv.setImageResource(R.mipmap.menu_main_unclick);
                main_menu_tv.setTextColor(Color.rgb(0, 0, 0));
                news_menu_iv.setImageResource(R.mipmap.menu_news_click);
                news_menu_tv.setTextColor(Color.rgb(80, 206, 123));
                mi_menu_iv.setImageResource(R.mipmap.menu_mi_unclick);
                mi_menu_tv.setTextColor(Color.rgb(0, 0, 0));

                map.put("menu", "2");
                EventBus.getDefault().post(map);
                // Opening the news tab hides the badge that onEvent shows while the other tabs are
                // open.
                has_msg.setVisibility(View.GONE);
                break;
            case R.id.mi_menu_li:
                selectedMenu = 3;

                main_menu_iv.setImageResource(R.mipmap.menu_main_unclick);
                main_menu_tv.setTextColor(Color.rgb(0, 0, 0));
                news_menu_iv.setImageResource(R.mipmap.menu_news_unclick);
                news_menu_tv.setTextColor(Color.rgb(0, 0, 0));
                mi_menu_iv.setImageResource(R.mipmap.menu_mi_click);
                mi_menu_tv.setTextColor(Color.rgb(80, 206, 123));

                map.put("menu", "3");
                EventBus.getDefault().post(map);
                break;
        }
    }
}
