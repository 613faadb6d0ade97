/*
 * Inflates the billing details layout and looks up the tv_start view; the click, onPostExecut and
 * onError callbacks it declares have empty bodies or return null, so no request is sent and clicks
 * do nothing.
 */
package com.pj.myregistermain.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.http.inf.StringAsyncTask;

public class ActivityBillingDetails extends BaseActivity implements View.OnClickListener, StringAsyncTask {

    private TextView tvStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_billing_details);
        initView();
    }

    private void initView() {
        tvStart = findViewById(R.id.tv_start);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Object onPostExecut(String s) {
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
