/*
 * Wraps a BaseDialog holding a text field, cancel and confirm texts and an add image, and routes
 * the three taps through onClick to a caller-supplied OnClickListener. Confirm passes the trimmed
 * field text on only when it is not empty, and the add image is handed to the listener as the
 * tapped view. The setters return this so show can be chained after them.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.tool.ToastUtils;

public class UploadDialog implements View.OnClickListener {
    private BaseDialog dialog;
    private Context context;
    private TextView tvCancel, tvConfirm;
    private OnClickListener mOnClickListener;
    private ImageView ivAdd;
    private EditText etPhone;

    private UploadDialog(Context context) {
        this.context = context;
        dialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_upload, null);
        dialog.setContentView(view);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        ivAdd = view.findViewById(R.id.iv_add);
        etPhone = view.findViewById(R.id.et_phone);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivAdd.setOnClickListener(this);

    }

    public static UploadDialog getDialog(Context context) {
        return new UploadDialog(context);
    }

    private static final int GET_CODE = 0x000001;

    @Override
    public void onClick(View v) {
        // Without a listener every tap is ignored, including cancel, so setOnClickListener must be
        // called before show.
        if (mOnClickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Empty or whitespace-only input shows a toast asking for the visit number and
                // does not call the listener. Confirm never dismisses the dialog itself; the
                // listener has to call dismiss.
                if(TextUtils.isEmpty(getPhone())){
                    ToastUtils.showShort(context,"请输入就诊号");
                    break;
                }
                mOnClickListener.onConfirm(getPhone());
                break;
            case R.id.iv_add:
                // The ImageView itself is passed so the listener receives the exact view that was
                // tapped.
                mOnClickListener.onAdd(ivAdd);
                break;
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public UploadDialog setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * One flag controls both back-key and outside-touch cancelling; returns this for chaining.
     */
    public UploadDialog isCancelable(boolean isCancelable) {
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.setCancelable(isCancelable);
        return this;
    }

    public interface OnClickListener {
        void onCancel();

        void onConfirm(String phone);

        void onAdd(ImageView ivAdd);
    }
}
