/*
 * Part of the stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the panel both
 * pickers share. Like the library, it is laid over the activity's content view (or the given
 * window's): a bar with 取消 / title / 确定 above a row of WheelViews, all built in code.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class BasePickerView {

    final Context context;
    final FrameLayout rootView;
    final LinearLayout bar;
    final LinearLayout wheels;
    final TextView title;
    final TextView btnSubmit;
    final TextView btnCancel;
    ViewGroup decorView;
    boolean cancelable = true;

    /** window == null: shown over the activity's content with a dim backdrop that cancels. */
    BasePickerView(Context context, Window window) {
        this.context = context;
        if (window != null) {
            decorView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(context);
        if (window == null) {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) dismiss();
                }
            });
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF2F2F2);
        btnCancel = button("取消");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        btnSubmit = button("确定");
        bar.addView(btnCancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(btnSubmit);
        panel.addView(bar);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first, so a listener that shows the picker again keeps it open.
                dismiss();
                onSubmit(v);
            }
        });

        wheels = new LinearLayout(context);
        panel.addView(wheels);
    }

    private TextView button(String text) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(0xFF057DFF);
        b.setPadding(40, 30, 40, 30);
        return b;
    }

    void addWheel(View wheel) {
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    abstract void onSubmit(View v);

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Attaches the panel at once; the library slides it in with an animation.
     */
    public void show() {
        if (decorView == null) {
            decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        }
        if (rootView.getParent() == null) {
            decorView.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the panel at once, where the library first plays a slide-out animation.
     */
    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
