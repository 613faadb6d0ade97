/*
 * Hosts two registration tabs, self-paid and medical-insurance-card appointment, in a ViewPager
 * linked to a tab strip. Each tab is backed by a single fragment created once in onCreate and told
 * its tab through a "type" argument. A true "tag" extra opens the second tab directly. A touch
 * outside the focused text field hides the soft keyboard. Pressing back after arriving with
 * "fromCancelPay" also opens MainActivity.
 */
package com.pj.myregistermain.activity.main.normal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.base.BaseFragment;
import com.pj.myregistermain.databinding.ActivitySubmitOrderPatientNewBinding;
import com.pj.myregistermain.tool.KeyBoardUtil;

/**
 * 普通挂号类
 */
public class NomalRegisterActivity extends BaseActivity {
    public static final String REGISTER_ISCHILD = "ischild";

    private ActivitySubmitOrderPatientNewBinding binding;
    private NormalRegisterFragment ownExpense;// 自费挂号
    private AppointmentFragment appointment;// 预约挂号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_order_patient_new);
        binding.setTitle("普通挂号");
        // Both fragments are created once here, and getItem hands back these same instances
        // instead of building new ones.
        ownExpense = new NormalRegisterFragment();
        appointment = new AppointmentFragment();
        binding.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        binding.normalOrderTab.setupWithViewPager(binding.viewpager);
        // Index 1 is the appointment tab, and false switches to it without the scroll animation.
        if (getIntent().getBooleanExtra("tag", false))
            binding.viewpager.setCurrentItem(1, false);
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The tab count and the titles come from this array, so it must stay in step with the two
         * branches of getItem.
         */
        String[] titles = {"自费挂号", "医保卡预约"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            if (position == 0) {
                Bundle bundle = new Bundle();
                // Tab 0 is given type 0, and every other position is served by the appointment
                // fragment with type 1.
                bundle.putInt("type", 0);
                ownExpense.setArguments(bundle);
                fragment = ownExpense;
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                appointment.setArguments(bundle);
                fragment = appointment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so the keyboard is hidden once per gesture and not
        // on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && (v instanceof EditText)) {
                int left = 0;
                int top = 0;
                int right = 0;
                int bottom = 0;
                int[] l = {0, 0};
                // The field's window coordinates are compared with the event's coordinates to test
                // whether the touch landed inside it.
                v.getLocationInWindow(l);
                left = l[0];
                top = l[1];
                right = left + v.getWidth();
                bottom = top + v.getHeight();
                // The bounds are strict. For a field at (100, 200) sized 300x50, only touches with
                // x between 100 and 400 and y between 200 and 250, exclusive, keep the keyboard,
                // so a touch on an edge hides it.
                if (ev.getX() > left && ev.getY() > top && ev.getX() < right && ev.getY() < bottom) {
                } else {
                    //关闭软键盘
                    KeyBoardUtil.hideSoft(this);
                }
            } else {
                // With no focused EditText, any touch-down hides the keyboard.
                KeyBoardUtil.hideSoft(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getIntent().
                getBooleanExtra("fromCancelPay", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            // Opens MainActivity with type 22 instead of simply going back.
            intent.putExtra("type", 22);
            startActivity(intent);
            finish();
        }
        // The super call still runs after finish, so the default back handling also applies.
        return super.onKeyDown(keyCode, event);
    }
}
