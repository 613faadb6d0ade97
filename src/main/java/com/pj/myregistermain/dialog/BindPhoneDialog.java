/*
 * Shows a phone-binding form inside an inner BaseDialog that this instance wraps, with phone and
 * code fields plus get-code, cancel and confirm buttons. Tapping get-code validates the phone and
 * sends a verification-code GET request with it. It then locks the button behind a 60-second
 * Handler countdown and notifies the listener. Confirm validates both fields and passes them to
 * the listener's onConfirm. No click is handled until setOnClickListener has supplied a listener.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.reporse.Reporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.regex.Pattern;

public class BindPhoneDialog extends BaseDialog implements View.OnClickListener {
    private static final int GET_CODE = 1;

    /**
     * Runs on the constructing thread's Looper; each GET_CODE message decrements count and reposts
     * itself one second later. Trace: the first message shows "59秒", and the message after "0秒"
     * finds count at 0. That message restores the label, resets count to 60 and re-enables the
     * button, about 60 seconds after the start.
     */
    private Handler handler = new Handler() {
        int count = 60;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GET_CODE) {
                if (count > 0) {
                    count--;
                    tvGetCode.setText(count + "秒");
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
    private TextView tvCancel;
    private TextView tvConfirm;
    private EditText etPhone;
    private EditText etCode;

    public BindPhoneDialog(Context context) {
        super(context);
        this.context = context;
        // The layout goes into this inner dialog, not into this instance, so show and dismiss
        // below forward to it.
        dialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_bind_phone, null);
        dialog.setContentView(view);
        tvGetCode = (TextView) view.findViewById(R.id.tv_get_code);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etCode = (EditText) view.findViewById(R.id.et_verified_code);
        tvGetCode.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public static BindPhoneDialog getDialog(Context context) {
        return new BindPhoneDialog(context);
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        // With no listener set, every click, including cancel, is ignored.
        if (mOnClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_confirm:
                    // Checks run in order and stop at the first failure with a toast: empty phone,
                    // phone rejected by CheckPhone.isMobile, empty code, then a code with a
                    // non-digit character.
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
                        // The trimmed phone is appended to the query string, and SendVerifyCode
                        // handles the response.
                        String url = "common/getVerifyCode4PjOrderCreate?mobile=" + getPhone();
                        HttpUtils.getInstance(context).loadGetByHeader(url, new SendVerifyCode(context));
                        // Starts the countdown right after queuing the request, without waiting
                        // for its result.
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
        // Disabling the button first stops a second tap from starting a parallel countdown on the
        // same count.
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

    public BindPhoneDialog setOnClickListener(OnClickListener onClickListener) {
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

        void onCancel();

        void onGetCode(String phone);
    }

    public BindPhoneDialog isCancelable(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
        dialog.setCancelable(flag);
        return this;
    }

    /**
     * The pattern also matches an empty string, so callers test for emptiness first; "1234"
     * matches and "12a4" does not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    //发送验证码
    private static class SendVerifyCode implements StringAsyncTask {
        Context context;

        public SendVerifyCode(Context context) {
            this.context = context;
        }

        @Override
        public Object onPostExecut(String response) {
            // Parses the whole body as Reporse. A success code shows a confirmation toast;
            // otherwise the server message is shown, or a generic retry message when that message
            // is empty.
            Reporse reporse = new Gson().fromJson(response, Reporse.class);
            if (reporse.getCode() == Constants.CODE_OK) {
                ToastUtils.showShort("验证码发送成功");
            } else if (TextUtils.isEmpty(reporse.getMsg())) {
                ToastUtils.showLong(context, "验证码发送失败，请重新获取");
            } else {
                ToastUtils.showLong(context, reporse.getMsg());
            }
            return null;
        }


        @Override
        public void onError(VolleyError volleyError) {
            // A network failure shows the same retry message as an empty server error.
            ToastUtils.showLong(context, "验证码发送失败，请重新获取");
        }
    }
}
