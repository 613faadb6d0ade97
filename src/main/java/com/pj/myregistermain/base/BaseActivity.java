package com.pj.myregistermain.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 所有界面的基类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }
}
