/*
 * Shows the dialog_check_phone_new verification form inside a wrapped BaseDialog, with only the
 * get-code and confirm views wired to clicks. Get-code validates the phone, disables the button
 * for a 60-second Handler countdown and passes the phone to onGetCode. Confirm validates phone and
 * code and passes both to onConfirm. Dialogs are built through getDialog, and clicks are ignored
 * until a listener is set.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.regex.Pattern;

public class CheckPhoneDialogNew implements View.OnClickListener {
    private static final int GET_CODE = 1;

    /**
     * Runs on the constructing thread's Looper and keeps count between messages: the first message
     * shows 59, and each repost follows one second later. The message after "0" resets the label,
     * sets count back to 60 and re-enables the button.
     */
    private Handler handler = new Handler() {
        int count = 60;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_CODE) {
                if (count > 0) {
                    count--;
                    tvGetCode.setText("" + count);
                    sendEmptyMessageDelayed(GET_CODE, 1000);
                } else {
                    tvGetCode.setText("获取验证码");
                    count = 60;
                    tvGetCode.setEnabled(true);
                }
            }
        }
    };

    private BaseDialog dialog;
    private Context context;
    private TextView tvGetCode;
    private TextView tvConfirm;
    private EditText etPhone;
    private EditText etCode;

    private CheckPhoneDialogNew(Context context) {
        this.context = context;
        dialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_check_phone_new, null);
        dialog.setContentView(view);
        tvGetCode = (TextView) view.findViewById(R.id.tv_get_code);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etCode = (EditText) view.findViewById(R.id.et_verified_code);
        // Only these two views get this class as their click handler.
        tvGetCode.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public static CheckPhoneDialogNew getDialog(Context context) {
        return new CheckPhoneDialogNew(context);
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_confirm:
                    // Validation order, with a toast at the first failure: empty phone, phone that
                    // CheckPhone.isMobile rejects, empty code, then a code containing anything but
                    // digits.
                    if (TextUtils.isEmpty(getPhone())) {
                        ToastUtils.showShort(context, "请输入电话号码");
                    } else if (!CheckPhone.isMobile(getPhone())) {
                        ToastUtils.showShort(context, "请输入正确的电话号码");
                    } else if (TextUtils.isEmpty(getVerCode())) {
                        ToastUtils.showShort(context, "请输入验证码");
                    } else if (!isNumeric(getVerCode())) {
                        ToastUtils.showShort(context, "验证码为数字");
                    } else {
                        mOnClickListener.onConfirm(getPhone(), getVerCode());
                    }
                    break;
                case R.id.tv_get_code:
                    if (TextUtils.isEmpty(getPhone())) {
                        ToastUtils.showShort(context, "请输入电话号码");
                    } else if (!CheckPhone.isMobile(getPhone())) {
                        ToastUtils.showShort(context, "请输入正确的电话号码");
                    } else {
                        // The request itself is left to the listener; this class only validates
                        // and counts down.
                        onGetVerCode(getPhone());
                    }
                    break;
            }
        }
    }

    /**
     * 获取验证码
     */
    private void onGetVerCode(String phone) {
        // A disabled button receives no clicks, so a repeat tap cannot start a second countdown on
        // the shared count.
        tvGetCode.setEnabled(false);
        handler.sendEmptyMessage(GET_CODE);
        mOnClickListener.onGetCode(phone);
    }


    /**
     * 显示对话框
     */
    public void show() {
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 配置点击事件
     */
    private OnClickListener mOnClickListener;

    public CheckPhoneDialogNew setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public String getVerCode() {
        return etCode.getText().toString().trim();
    }

    public String getPhone() {
        return etPhone.getText().toString().trim();
    }


    public interface OnClickListener {
        void onConfirm(String phone, String verCode);

        void onGetCode(String phone);
    }

    /**
     * The flag governs outside-touch cancelling only; back-key cancelling is set to true whatever
     * the flag.
     */
    public CheckPhoneDialogNew isCancelable(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(true);
        return this;
    }

    public static boolean isNumeric(String str) {
        // An empty string also matches, which is why onClick rejects empty codes first; "123456"
        // passes.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
