/*
 * Base activity that wires the title bar's back view to finish the screen whenever a layout is set
 * through any of the three setContentView forms. It also gives an empty click handler to override
 * and a typed findViewById.
 */
package com.pj.myregistermain.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

/**
 * 所有界面的基类
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is attached, since only then can findViewById find the back view.
        setBack();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setBack();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setBack();
    }

    /** 标题栏的返回箭头关闭界面；界面随后设置的监听会替换它 */
    private void setBack() {
        View back = findViewById(R.id.image_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }
}
