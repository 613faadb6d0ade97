/*
 * Shows the activity_love_order_state layout as a plain Activity, with no data, listeners or
 * requests of its own.
 */
package com.pj.myregistermain.activity.main;

import android.app.Activity;
import android.os.Bundle;

import com.pj.myregistermain.R;

public class LoveOrderStateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_order_state);
    }
}
