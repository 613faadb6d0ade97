/*
 * Shows a title-less dialog where the user types a password. Tapping the login text sends it to
 * the account/validPayPassword endpoint, and this fragment receives the reply as the request
 * callback. A reply whose code equals Constants.CODE_OK is posted over EventBus as a map
 * {"pwd":"ok"} and closes the dialog. Any other code, or a request error, shows a toast and leaves
 * the dialog open so the user can retry.
 */
package com.pj.myregistermain.fragment.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入密码的弹框
 */
public class DialogPwd extends DialogFragment implements StringAsyncTask {
    private EditText pwd;
    private TextView login;
    /**
     * Holds the trimmed input of the latest tap on the login text; it is overwritten on every tap.
     */
    private String pwdStr;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; the window feature must be requested before the dialog's
        // content is set, which DialogFragment does after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View v= inflater.inflate(R.layout.dialogpwd,container,false);
        pwd=(EditText) v.findViewById(R.id.pwd);
        login=(TextView) v.findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and gets the toast
                // instead of a request.
                pwdStr = pwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwdStr)) {
                    ToastUtils.showLong(getActivity(), "请输入密码！");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("password", pwdStr);
                    String url = "account/validPayPassword";
                    HttpUtils httpUtils = HttpUtils.getInstance(getActivity());
                    // Passing this fragment as the callback routes the server reply to
                    // onPostExecut and a request failure to onError.
                    httpUtils.loadPostByHeader(url, map, DialogPwd.this);
                }
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // Width becomes the full display width in pixels while height keeps the window's current
        // value, so only the horizontal size changes.
        getDialog().getWindow().setLayout(dm.widthPixels,
                getDialog().getWindow().getAttributes().height);
        super.onStart();
    }
    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("ss", s);
        ObjectReporse objectReporse = new Gson().fromJson(s, ObjectReporse.class);
        // Success is judged by the response code alone; subscribers for a Map event receive the
        // pwd=ok entry, and dismiss then closes the dialog.
        if (objectReporse.getCode() == Constants.CODE_OK) {
            Map<String, String> map = new HashMap<>();
            map.put("pwd", "ok");
            EventBus.getDefault().post(map);
            dismiss();

        } else {
            // An empty server message falls back to a fixed failure text, so a failed check always
            // shows some message.
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getActivity(), "密码校验失败，请稍后再试");
            } else {
                ToastUtils.showLong(getActivity(), objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        ToastUtils.showLong(getActivity(), "密码校验失败，请稍后再试");
    }
}
