/*
 * Shows a plain dialog with two centred text rows built in code: the first copies the reply's
 * content to the clipboard and closes the dialog, and the second only closes it.
 */
package com.pj.myregistermain.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.bean.NewsDetailBean;
import com.pj.myregistermain.mvp.presenter.CirclePresenter;

/**
 * Menu for a reply under an article comment: copy its text, or close.
 */
public class CommentDialog extends Dialog {

    public CommentDialog(final Context context, CirclePresenter presenter,
                         final NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean comment, int circlePosition) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(item(context, "复制", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is plain text labelled "comment" and replaces whatever the clipboard
                // held.
                clipboard.setPrimaryClip(ClipData.newPlainText("comment", comment.getContent()));
                dismiss();
            }
        }));
        content.addView(item(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(content);
    }

    private static TextView item(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        // 14 dp is converted to pixels with the screen density and truncated. At density 2.0 that
        // gives 28 px top and bottom and 84 px left and right.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 3, padding, padding * 3, padding);
        view.setOnClickListener(listener);
        return view;
    }
}
