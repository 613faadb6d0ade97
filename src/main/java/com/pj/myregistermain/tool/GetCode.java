/*
 * Requests an SMS verification code for a phone number and shows a 60-second countdown on a
 * TextView while waiting. get() starts a worker thread that lowers dd once per second and posts
 * each value to the handler, which updates the label on the thread that created the handler. The
 * HTTP reply arrives in onPostExecut or onError; each shows a toast and re-enables the view.
 */
package com.pj.myregistermain.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;

public class GetCode implements StringAsyncTask {
    private TextView tv;
    private String phone;
    private HttpUtils httpUtils;
    private Context context;

    /**
     * Only messages with what == 0 are handled, and obj carries the remaining seconds as an
     * Integer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tv.setText(msg.obj + "秒");
                // The first tick carries 59 (60 minus one), so the view is disabled there. At 0 it
                // is re-enabled and its label restored.
                if ((Integer) msg.obj == 59) {
                    tv.setEnabled(false);
                    tv.setClickable(false);
                } else if ((Integer) msg.obj == 0) {
                    tv.setEnabled(true);
                    tv.setClickable(true);
                    tv.setText("获取验证码");
                }
            }
        }
    };

    public GetCode(TextView tv, String phone, HttpUtils httpUtils, Context context) {
        this.tv = tv;
        this.phone = phone;
        this.httpUtils = httpUtils;
        this.context = context;
    }

    public void get() {
        String url = "common/getVerifyCode?mobile=" + phone;
        // The countdown starts before the request is queued, so it runs no matter what the reply
        // is.
        thread.start();
        httpUtils.loadGet(url, this);
    }

    @Override
    public Object onPostExecut(String s) {
        // The body is parsed as ObjectReporse. A non-OK code shows the server's message, or the
        // default failure text when that message is empty.
        ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
        if (objectReporse.getCode() == Constants.CODE_OK) {
            ToastUtils.showLong(context, "验证码获取成功，将发送到您指定的手机");
        } else {
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(context, "验证码获取失败，请稍后再试");
            } else {
                ToastUtils.showLong(context, objectReporse.getMsg());
            }
        }
        // The view is re-enabled as soon as the reply arrives, even while the countdown is still
        // showing seconds.
        tv.setEnabled(true);
        tv.setClickable(true);
        return null;
    }

    Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (dd >= 1) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                dd--;
                Message message = Message.obtain();
                message.what = 0;
                message.obj = dd;
                handler.sendMessage(message);
                // After the tick that posts 0, dd goes back to 60, so the field holds its starting
                // value again.
                if (dd == 0) {
                    dd = 60;
                    break;
                }
            }
        }
    });

    /**
     * Remaining seconds, starting at 60. The worker thread lowers it and posts each new value.
     */
    public int dd = 60;

    @Override
    public void onError(VolleyError volleyError) {
        tv.setEnabled(true);
        tv.setClickable(true);
        ToastUtils.showLong(context, "验证码获取失败，请稍后再试");
    }

}
