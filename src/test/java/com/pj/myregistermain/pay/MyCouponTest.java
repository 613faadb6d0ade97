/*
 * Checks that a new user's coupon list starts empty. After beans are exchanged for coupon 2
 * through the backend, a reopened list must show that coupon with its status, scope and validity
 * and hide the empty view.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.coupon.MyCouponActivity;

import org.junit.Test;

public class MyCouponTest extends PayJobTest {

    @Test
    public void myCouponsListTheOnesExchangedForBeans() {
        String m = "13901000061";
        MainActivity main = RechargeTest.personalTab(m);
        main.findViewById(R.id.my_coupon).performClick();
        MyCouponActivity none = next(main, MyCouponActivity.class);
        waitFor(() -> none.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        // The exchange goes straight to the backend, and the screen is then opened again so it
        // loads afresh.
        post("point/exchangeCoupons", null, "couponsId", "2");
        main.findViewById(R.id.my_coupon).performClick();
        MyCouponActivity mine = next(main, MyCouponActivity.class);
        View screen = mine.getWindow().getDecorView();
        waitFor(() -> screenText(screen).contains("挂号代金券"));
        // A fixed 1080×1920 measure and layout is forced before the text is read, so text filled
        // in during layout is included.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        String said = screenText(screen);
        assertTrue(said, said.contains("未使用") && said.contains("专家号可用") && said.contains("有效期至") && said.contains("无门槛"));
        assertEquals(View.GONE, mine.findViewById(R.id.empty).getVisibility());
    }
}
