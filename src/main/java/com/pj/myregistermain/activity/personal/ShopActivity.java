/*
 * Opens the exchange shop web page. The title and the shop URL with the stored token appended are
 * written into the intent before the parent screen reads them.
 */
package com.pj.myregistermain.activity.personal;

import android.os.Bundle;

import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

/**
 * 挂号豆兑换商城：带上用户token打开商城网页
 */
public class ShopActivity extends SimpleWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", "兑换商城");
        getIntent().putExtra("url", Constants.SHOP_URL + SharedPreferencesUtils.getInstance().getString("token", ""));
        super.onCreate(savedInstanceState);
    }
}
