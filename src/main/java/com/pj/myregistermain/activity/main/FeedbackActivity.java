/*
 * Collects a feedback text, checks its length, and posts it to the "feedback" endpoint, closing
 * the screen when the server answers with code "0". The click handler validates the text and sends
 * it. The StringAsyncTask callbacks, onPostExecut or onError, close the waiting dialog that the
 * click handler opened and report the outcome with a toast.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见或建议
 */
public class FeedbackActivity extends FragmentActivity implements View.OnClickListener, StringAsyncTask {
    //---------初始化控件------------
    private EditText edittext_feedback;   //反馈内容
    private TextView textview_commit;     //提交按钮
    //网络请求工具对象
    private HttpUtils httpUtils;
    //加载等待框
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        //初始化控件
        findView();
        //设置监听事件
        setListener();
    }
    private void findView() {
        edittext_feedback = (EditText) findViewById(R.id.edittext_feedback);
        textview_commit = (TextView) findViewById(R.id.textview_commit);
    }
    private void setListener() {
        textview_commit.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.textview_commit://提交按钮
                String feedbackContent = edittext_feedback.getText().toString().trim();   //获取反馈内容.
                // Checks run on the trimmed text in this order: empty, then too short, then too
                // long. Only text of 11 to 49 characters is sent, so 10 characters is rejected as
                // too short and 50 as too long.
                if (TextUtils.isEmpty(feedbackContent)) {
                    ToastUtils.showLong(this, "请输入您的建议或意见!谢谢!");
                } else if (feedbackContent.length()<=10) {
                    ToastUtils.showLong(this, "建议内容应大于10个字!谢谢!");
                } else if (feedbackContent.length()>=50) {
                    ToastUtils.showLong(this, "建议内容应小于50个字!谢谢!");
                } else {
                    //执行网络请求
                    httpUtils = new HttpUtils(this);
                    //创建等待提示框
                    progressDialog = ProgressDialog.show(this, "", "", true, false);
                    // The waiting dialog is already up at this point and was opened
                    // non-cancelable, so back or outside taps cannot close it; only the two
                    // callbacks dismiss it.
                    Map<String, String> map = new HashMap<>();
                    try {
                        // The UTF-8 bytes are re-read as ISO-8859-1, which maps each byte to one
                        // char, so a Chinese character of three UTF-8 bytes becomes three chars in
                        // the sent value.
                        map.put("content",new String(feedbackContent.getBytes("utf-8"),"ISO-8859-1"));   //传反馈信息内容
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String url = "feedback";
                    //发送网络请求
                    httpUtils.loadPostByHeader(url, map, this);
                }
                break;
            default:
                break;
        }
    }
    //网络请求接口回调方法StringAsyncTask
    @Override
    public Object onPostExecut(String s) {
        progressDialog.dismiss();//关闭等待提示框
        Gson gson = new Gson();
        ObjectReporse objectReporse = gson.fromJson(s, ObjectReporse.class);
        // With the literal first, a response without a code takes the failure branch instead of
        // throwing. On failure the screen stays open with the text kept, so the user can submit
        // again.
        if ("0".equals(objectReporse.getCode())) {
            ToastUtils.showLong(this, "提交成功!");
            finish();
        } else {
            ToastUtils.showLong(this, "提交失败,请重试!");
        }
        return null;
    }
    //网络请求接口回调方法StringAsyncTask
    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();    //关闭等待提示框
        ToastUtils.showLong(getApplicationContext(),"提交失败,请重试!");
    }
}
