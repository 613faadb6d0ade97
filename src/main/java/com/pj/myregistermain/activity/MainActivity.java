package com.pj.myregistermain.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.login.TokenOutOfDateEvent;
import com.pj.myregistermain.activity.personal.pjbean.PJBeansActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityMainBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.fragment.main.MainFragment;
import com.pj.myregistermain.fragment.menu.MenuFragment;
import com.pj.myregistermain.fragment.message.MessageFragment;
import com.pj.myregistermain.fragment.personal.PersonalCenterFragment;
import com.ypy.eventbus.EventBus;

import java.util.Map;

/**
 * 主页：底部菜单(MenuFragment)切换首页、消息、我的三个页面
 */
public class MainActivity extends BaseActivity implements MainFragment.OnMoreMsgClickListener,
        MainFragment.OnUnreadMsgGetListener {
    // 屏幕宽度(px)，各页面按它计算banner等高度
    public static int width;
    // 未读消息数
    public static int UNREADMSG;

    private ActivityMainBinding binding;
    private MainFragment mainFragment;
    private MessageFragment messageFragment;
    private PersonalCenterFragment personalCenterFragment;
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        EventBus.getDefault().register(this);

        mainFragment = new MainFragment();
        mainFragment.setOnMoreMsgClickListener(this);
        mainFragment.setOnUnReadMsgListener(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_menu, new MenuFragment())
                .add(R.id.fl_content, mainFragment)
                .commitNow();
        current = mainFragment;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 菜单的视图在onStart之后才创建
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra(Constants.SWITCHTOMSG, false) || intent.getBooleanExtra(Constants.GOTOMSG, false)) {
            clickMenu(R.id.news_menu_li);
        } else {
            clickMenu(R.id.main_menu_li);
        }
        if (intent.getBooleanExtra(Constants.SWITCHTOSIGN, false)) {
            startActivity(new Intent(this, PJBeansActivity.class));
        }
    }

    // 通过底部菜单切换，菜单的选中状态随之改变
    private void clickMenu(int id) {
        View item = findViewById(id);
        if (item != null) {
            item.performClick();
        }
    }

    /**
     * 底部菜单的点击，"menu"：1 首页，2 消息，3 我的
     */
    public void onEvent(Map<String, String> map) {
        String menu = map.get("menu");
        if ("1".equals(menu)) {
            showFragment(mainFragment);
        } else if ("2".equals(menu)) {
            if (messageFragment == null) {
                messageFragment = new MessageFragment();
            }
            showFragment(messageFragment);
        } else if ("3".equals(menu)) {
            if (personalCenterFragment == null) {
                personalCenterFragment = new PersonalCenterFragment();
            }
            showFragment(personalCenterFragment);
        }
    }

    // 登录过期(TokenOver 发出)：回到登录界面
    public void onEvent(TokenOutOfDateEvent event) {
        if (MyApplication.getInstance().getUser_2() != null) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void onEvent(Event.OnReadNewMsg msg) {
        if (UNREADMSG <= 0) {
            showUnread(false);
        }
    }

    private void showFragment(Fragment fragment) {
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(current);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    private void showUnread(boolean show) {
        View hasMsg = findViewById(R.id.has_msg);
        if (hasMsg != null) {
            hasMsg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onMoreMsgClick() {
        clickMenu(R.id.news_menu_li);
    }

    @Override
    public void onUnreadMsgGet(int num) {
        UNREADMSG = num;
        showUnread(num > 0 && current != messageFragment);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
