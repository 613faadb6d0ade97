/*
 * Confirm/cancel dialog describing a service package. The three-argument constructor picks the
 * title from position and renders desc as HTML into the content view. The one-argument constructor
 * leaves the layout's title and content as they are. Cancel always closes the dialog, while ok
 * closes it only after notifying a listener that has been set.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ShowPackageDetailDialog implements View.OnClickListener {
    private Context context;
    private BaseDialog mBaseDialog;
    private TextView tvTitle;
    private TextView tvContent;
    OnConfirmClickListener listener;


    public ShowPackageDetailDialog(Context context){
        this.context = context;
        mBaseDialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_package_detail, null);
        mBaseDialog.setContentView(view);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
    }

    public ShowPackageDetailDialog(Context context, int position, String desc){
        this.context = context;
        mBaseDialog = new BaseDialog(context);
        View view = View.inflate(context, R.layout.dialog_package_detail, null);
        mBaseDialog.setContentView(view);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // Position 0 gives the A title and 1 the B title. Any other value, such as -1 or 5, gives
        // the C title.
        if (position == 0){
            tvTitle.setText("重疾服务套餐A内容");
        }else if (position == 1 ){
            tvTitle.setText("重疾服务套餐B内容");
        }else {
            tvTitle.setText("重疾服务套餐C内容");
        }
        // desc is parsed as HTML, so a tag such as <b> shows as bold styling rather than as
        // literal text.
        tvContent.setText(Html.fromHtml(desc));
    }
    public static ShowPackageDetailDialog getDialog(Context context) {
        return new ShowPackageDetailDialog(context);
    }

    public static ShowPackageDetailDialog getDialog(Context context, int position, String desc) {
        return new ShowPackageDetailDialog(context, position, desc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // Without a listener, ok does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onConfirmClick();
                    dismissDialog();
                }
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }

    public ShowPackageDetailDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * b affects only outside taps; back-key cancelling is always on.
     */
    public ShowPackageDetailDialog isCancelable(boolean b) {
        mBaseDialog.setCanceledOnTouchOutside(b);
        mBaseDialog.setCancelable(true);
        return this;
    }
    public void dismissDialog() {
        mBaseDialog.dismiss();
    }
    public void showDialog() {
        mBaseDialog.show();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

}
