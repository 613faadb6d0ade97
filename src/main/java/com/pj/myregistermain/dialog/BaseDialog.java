/*
 * Builds app dialogs on AppCompatDialog with a shared style and a window animation, and sizes the
 * window before showing. Every no-argument show and dismiss goes through the DialogTask singleton
 * rather than straight to the platform. The boolean overloads are the only paths here that reach
 * the platform show and dismiss, and only when passed true. A dismiss listener set on the dialog
 * is stored and attached to the platform at the next show.
 */
package com.pj.myregistermain.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pj.myregistermain.R;

public class BaseDialog extends AppCompatDialog {
    Window window;
    private Context mContext;
    DialogTask mDialogUtils;

    MyOnDismissListener myOnDismissListener;
    private boolean isPauseClose = true;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        mContext = context;
        init(R.style.dialog_anim);
    }


    public BaseDialog(Context context, int anim) {
        super(context, R.style.BaseDialog);
        mContext = context;
        init(anim);
    }

    private void init(int anim) {
        mDialogUtils = DialogTask.getInstance();
        // Starts with an empty listener so the show methods always have a non-null listener to
        // attach.
        myOnDismissListener = new MyOnDismissListener() {
            @Override
            public void onDismiss() {

            }
        };

        window = this.getWindow();
        window.setWindowAnimations(anim);
    }

    public void setPauseClose(boolean pauseClose) {
        isPauseClose = pauseClose;
    }


    public void show() {
        // Requires an Activity context; any other Context fails this cast with ClassCastException.
        Activity activity = (Activity) mContext;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division happens first: a 1080-pixel display gives 1080 / 9 = 120, and 120 times
        // 8 gives 960 pixels.
        lp.width = (display.getWidth() / 9) * 8;    //设置宽度
        this.getWindow().setAttributes(lp);
        mDialogUtils.show(this);
        // Attaches whichever listener was stored last, so a listener set after this call takes
        // effect only at the next show.
        super.setOnDismissListener(myOnDismissListener);
    }


    public void showAllFill() {
        Activity activity = (Activity) mContext;
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (display.getWidth());    //设置宽度
        this.getWindow().setAttributes(lp);
        mDialogUtils.show(this);
        super.setOnDismissListener(myOnDismissListener);
    }


    public void showFillScreen() {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (ViewGroup.LayoutParams.MATCH_PARENT);    //设置宽度
        lp.height = (ViewGroup.LayoutParams.MATCH_PARENT);    //设置高度
        this.getWindow().setAttributes(lp);
        mDialogUtils.show(this);
        super.setOnDismissListener(myOnDismissListener);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Only MyOnDismissListener instances are accepted; any other OnDismissListener type throws
        // ClassCastException here. The listener is stored here, not attached to the platform.
        myOnDismissListener = (MyOnDismissListener) listener;
    }


    public void show(boolean isfromUtils) {
        if (isfromUtils) {
            super.show();
        }

    }

    public void dismiss(boolean isfromUtils) {
        if (isfromUtils) {
            super.dismiss();
        }

    }


    @Override
    public void dismiss() {
        mDialogUtils.close(this);
    }


    public static abstract class MyOnDismissListener implements OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            onDismiss();
        }

        public abstract void onDismiss();
    }
}
