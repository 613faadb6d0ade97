/*
 * Reuses the coupon list as a one-shot picker. It makes a single unpaged request to
 * SPECIAL_COUPON, and tapping a usable coupon returns it with RESULT_OK and finishes.
 */
package com.pj.myregistermain.activity.personal.coupon;

import android.content.Intent;
import android.view.View;

import com.pj.myregistermain.bean.MyCouponResponse;
import com.pj.myregistermain.constant.Constants;

/**
 * 特需订单可用的代金券，点击一张未使用、未过期的代金券以"coupon"返回
 */
public class SpecialCouponActivity extends MyCouponActivity {

    @Override
    protected String getTitleText() {
        return "选择代金券";
    }

    @Override
    protected boolean isPaged() {
        return false;
    }

    @Override
    protected String getPath(int pageNo) {
        // The page number is ignored because this list is never paged.
        return Constants.SPECIAL_COUPON;
    }

    @Override
    public void onItemClick(View view, int position) {
        // XRecyclerView的刷新头占第0位
        MyCouponResponse.ObjectBean coupon = mAdapter.getList().get(position - 1);
        // Used or expired coupons ignore the tap, and the screen stays open for another choice.
        if (coupon.isUsed() || coupon.isExpired()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("coupon", coupon);
        setResult(RESULT_OK, intent);
        finish();
    }
}
