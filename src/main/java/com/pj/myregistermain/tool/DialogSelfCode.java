/*
 * Builds its content in code rather than from a layout. setCustomDialog creates a title, a
 * single-line input and a button; callers then read the input through getEditText and attach a
 * click handler to the button. setCustomDialog must run before the other two methods, because both
 * fields stay null until it does.
 */
package com.pj.myregistermain.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入邀请码对话框：标题、输入框和确定按钮
 */
public class DialogSelfCode extends Dialog {
    private EditText editText;
    private Button positive;

    public DialogSelfCode(Context context, int theme) {
        super(context, theme);
    }

    public void setCustomDialog() {
        Context context = getContext();
        // 16dp is converted through AppUtils so the spacing looks the same on any screen density.
        int padding = AppUtils.dip2px(16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("请输入邀请码");
        editText = new EditText(context);
        editText.setSingleLine();
        positive = new Button(context);
        positive.setText("确定");
        layout.addView(title);
        layout.addView(editText);
        layout.addView(positive);
        setContentView(layout);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        // The button does nothing else, so the listener must dismiss the dialog itself if it
        // should close.
        positive.setOnClickListener(listener);
    }
}
