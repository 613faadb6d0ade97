/*
 * Presents a bottom sheet for choosing an identity document type, stretched to the full screen
 * width. It is built on a BaseDialog with the dialog_down animation. Tapping the ID-card or
 * passport row reports ID_CARD (1) or PASSPORT (2) to the OnSelectedListener and then dismisses
 * the sheet.
 */
package com.pj.myregistermain.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pj.myregistermain.R;

/**
 * 身份证类型选择,选择器
 */

public class CardTypeDialog implements View.OnClickListener {
    public static final int ID_CARD = 1;
    public static final int PASSPORT = 2;
    BaseDialog mDialogSelectType;
    private TextView mDialogPassport;
    private TextView mDialogIdCard;
    private TextView mDialogCancel;
    //类型为1为国内身份证，类型为2为hk或者global护照
    OnSelectedListener onSelectedListener;
    private Activity activity;

    public CardTypeDialog(Activity context) {
        activity = context;
        if (mDialogSelectType == null) {
            mDialogSelectType = new BaseDialog(context, R.style.dialog_down);
            View view = View.inflate(context, R.layout.dialog_information_card_type, null);
            mDialogPassport = (TextView) view.findViewById(R.id.dialog_id_passport);
            mDialogIdCard = (TextView) view.findViewById(R.id.dialog_id_card);
            mDialogCancel = (TextView) view.findViewById(R.id.dialog_bottom_cancel);
            mDialogPassport.setOnClickListener(this);
            mDialogIdCard.setOnClickListener(this);
            mDialogCancel.setOnClickListener(this);
            mDialogSelectType.setContentView(view);
            initDialog(mDialogSelectType);
            // Runs after initDialog, whose setCanceledOnTouchOutside(true) also makes the dialog
            // cancelable. This call turns that back off, so neither the back key nor an outside
            // touch closes the sheet.
            mDialogSelectType.setCancelable(false);
        }
    }

    public static CardTypeDialog getDialog(Activity context) {
        return new CardTypeDialog(context);
    }

    private void initDialog(BaseDialog dialog) {
        Window dialogWindow = dialog.getWindow();
        // The int has a zero alpha byte, so the window background is fully transparent and only
        // the inflated layout draws.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
        dialogWindow.setGravity(Gravity.BOTTOM);


        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses the full pixel width of the Activity's default display.
        int width = dm.widthPixels;

        params.width = width;
        dialog.setCanceledOnTouchOutside(true);
        dialogWindow.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        // Without a listener no tap does anything, not even cancel; with one set, the cancel row
        // matches no case and only dismisses.
        if (onSelectedListener != null) {
            switch (v.getId()) {
                case R.id.dialog_id_card:
                    onSelectedListener.getType(ID_CARD);
                    break;
                case R.id.dialog_id_passport:
                    onSelectedListener.getType(PASSPORT);
                    break;

            }
            // Goes through BaseDialog.dismiss, which hands the close to DialogTask.
            mDialogSelectType.dismiss();
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void dismissDialog() {
        mDialogSelectType.dismiss();
    }

    public void showDialog() {
        mDialogSelectType.show();
    }

    public interface OnSelectedListener {
        void getType(int type);
    }
}
