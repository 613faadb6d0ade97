/*
 * Collects a name, a sex choice and a birth date in one BaseDialog. The name comes from an
 * EditText, the sex from a two-state toggle held in sexFlag, and the date from a wheel picker tied
 * to the dialog's window, whose stopped position is written into a label. When the listener's
 * onBtnClick fires, the caller reads getContent, getSex and getDate. The confirm tap does not
 * close the dialog.
 */
package com.pj.myregistermain.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.dialog.PJTimePicker.TimePickerView;
import com.pj.myregistermain.tool.DateTools;

import java.util.Calendar;
import java.util.Date;

public class NameAndSexDialog implements View.OnClickListener{
    BaseDialog dialog;
    Context context;

    private OnInputDialogClick onInputDialogClick;

    TextView tvTitle;
    TextView tvConfirm;
    EditText etContent;
    TextView tvMan;
    TextView tvWoman;
    TextView tvDateValue;
    LinearLayout sexSwitch;

    /**
     * Holds MAN (0) or WOMAN (1) and starts as MAN; getSex returns it unchanged.
     */
    private int sexFlag;
    private static int MAN = 0;
    private static int WOMAN = 1;

    private TimePickerView pvTime;


    private RelativeLayout rlDate;

    public NameAndSexDialog(Context context) {
        dialog = new BaseDialog(context);
        this.context = context;
        View view = View.inflate(context,R.layout.dialog_name_and_sex_layout,null);
        dialog.setContentView(view);

        tvTitle = (TextView) view.findViewById(R.id.dialog_title);
        tvConfirm = (TextView) view.findViewById(R.id.dialog_confirm);
        etContent = (EditText) view.findViewById(R.id.dialog_content);
        tvMan = (TextView) view.findViewById(R.id.sex_man);
        tvWoman = (TextView) view.findViewById(R.id.sex_woman);
        tvDateValue = (TextView) view.findViewById(R.id.date_value);
        sexSwitch = (LinearLayout) view.findViewById(R.id.sex_switch);
        rlDate = (RelativeLayout) view.findViewById(R.id.date_container);

        tvConfirm.setOnClickListener(this);
        sexSwitch.setOnClickListener(this);
        rlDate.setOnClickListener(this);


        sexFlag = MAN;


        // The picker is given this dialog's window and set up for year, month and day wheels.
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY, dialog.getWindow());
        pvTime.setCancelable(false);
        Calendar calendar = Calendar.getInstance();
        // Years run from 150 before the current year up to the current year, so if the year is Y
        // the wheel offers Y-150 through Y. The wheel starts on today.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 150, calendar.get(Calendar.YEAR)); //设置年份
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择出生日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(false);
        //是否显示时间按钮
        pvTime.setShowBtn(false);
        pvTime.show();

        // When scrolling stops on a date later than now, the wheel is moved back to the current
        // moment and that date is shown instead, so picking tomorrow shows today. Until the first
        // stop, the label keeps the text it had in the layout.
        pvTime.setOnWheelScrollListener(new TimePickerView.OnWheelScrollListener() {
            @Override
            public void onStop(Date date) {
                Date dateNow = new Date();
                if(date.getTime() - dateNow.getTime()  > 0){
                    pvTime.setTime(dateNow);
                    tvDateValue.setText(DateTools.getFormatDate(dateNow));
                }else {
                    tvDateValue.setText(DateTools.getFormatDate(date));
                }
            }
        });

        dialog.showAllFill();
    }

    public static NameAndSexDialog getDialog(Context context){
        return new NameAndSexDialog(context);
    }


    public NameAndSexDialog setTitle(String s){
        tvTitle.setText(s);
        return this;
    }

    public NameAndSexDialog setContentHint(String s){
        etContent.setHint(s);
        return this;
    }

    public NameAndSexDialog setContent(String s){
        etContent.setText(s);
        return this;
    }

    public NameAndSexDialog setButtonText(String s){
        tvConfirm.setText(s);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The sex toggle also sits inside the listener check, so it responds only after
        // setOnInputDialogClick has been called.
        if (onInputDialogClick != null){
            switch (v.getId()){
                case R.id.dialog_confirm:
                    onInputDialogClick.onBtnClick();
                    break;
                case R.id.sex_switch:
                    changeSex();
                    break;
            }
        }
    }


    /**
     * Flips sexFlag and swaps the highlight: the selected side gets color_50ce7b with white text,
     * the other gets white with color_212121 text. The first call after construction switches to
     * WOMAN. The starting MAN colors come from the layout, not from this code.
     */
    private void changeSex(){
        if (sexFlag == MAN){
            sexFlag = WOMAN;
            tvMan.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            tvMan.setTextColor(ContextCompat.getColor(context,R.color.color_212121));

            tvWoman.setBackgroundColor(ContextCompat.getColor(context,R.color.color_50ce7b));
            tvWoman.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else {
            sexFlag = MAN;
            tvMan.setBackgroundColor(ContextCompat.getColor(context,R.color.color_50ce7b));
            tvMan.setTextColor(ContextCompat.getColor(context,R.color.white));

            tvWoman.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
            tvWoman.setTextColor(ContextCompat.getColor(context,R.color.color_212121));
        }
    }


    /**
     * Returns void, so it cannot be chained with the other setters.
     */
    public void setOnInputDialogClick(OnInputDialogClick onInputDialogClick){
        this.onInputDialogClick = onInputDialogClick;
    }

    public NameAndSexDialog isCancelable(boolean b){
        dialog.setCanceledOnTouchOutside(b);
        dialog.setCancelable(b);
        return this;
    }



    public String getContent(){
        return etContent.getText().toString().trim();
    }












    public void dismissDialog(){
        dialog.dismiss();
    }

    public void showDialog(){
        dialog.show();
    }

    public interface OnInputDialogClick{
        void onBtnClick();
    }

    public int getSex(){
        return sexFlag;
    }

    /**
     * Returns the label text as shown, trimmed and in the format DateTools.getFormatDate produced;
     * it is not parsed back into a Date.
     */
    public String getDate(){
        return tvDateValue.getText().toString().trim();
    }
}
