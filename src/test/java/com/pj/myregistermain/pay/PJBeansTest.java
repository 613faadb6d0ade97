/*
 * Exercises the bean screens: daily sign-in and its once-a-day rule, the reminder switch, the bean
 * log, the shop link, and buying coupons with beans. Screen results are cross-checked against the
 * backend's stored user, whose point field holds the balance. A new user starts with 10 beans, so
 * the 20-bean coupon is refused and the 10-bean one brings the balance to zero.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.BeanExchangeCouponActivity;
import com.pj.myregistermain.activity.main.PjBeanDetailActivity;
import com.pj.myregistermain.activity.personal.ExchangeMallActivity;
import com.pj.myregistermain.activity.personal.ShopActivity;
import com.pj.myregistermain.activity.personal.pjbean.PJBeansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PJBeansTest extends PayJobTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Forces a measure and layout at a fixed 1080×1920 size, so visibility and text set during
     * layout are in place before the assertions.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void signInOnceADayTheReminderSwitchTheBeanLogAndTheShop() {
        String m = "13901000051";
        MainActivity main = RechargeTest.personalTab(m);
        main.findViewById(R.id.rl_my_beans).performClick();
        PJBeansActivity beans = next(main, PJBeansActivity.class);
        waitFor(() -> "10".equals(text(beans, R.id.my_beans_number)));   // the new user's gift

        beans.findViewById(R.id.rl_sign_btn_container).performClick();
        // Signing in adds 2 beans: 10 + 2 = 12.
        waitFor(() -> "12".equals(text(beans, R.id.my_beans_number)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        layOut(beans.getWindow().getDecorView());
        assertEquals(View.VISIBLE, beans.findViewById(R.id.have_signed_text).getVisibility());
        int shown = ShadowToast.shownToastCount();
        beans.findViewById(R.id.rl_sign_btn_container).performClick();
        // A second tap on the same day must show no toast and change no points. Since there is
        // nothing to await, the condition only counts evaluations and becomes true on the 16th,
        // giving any response time to arrive.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 15);
        assertEquals(shown, ShadowToast.shownToastCount());
        assertEquals(12, Backend.user(m).get("point").getAsInt());

        beans.findViewById(R.id.switch_button).performClick();
        waitFor(() -> "签到提醒已开启".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.user(m).get("openSignWarn").getAsBoolean());

        beans.findViewById(R.id.tv_my_beans_label).performClick();
        PjBeanDetailActivity log = next(beans, PjBeanDetailActivity.class);
        waitFor(() -> screenText(log.getWindow().getDecorView()).contains("每日签到"));
        layOut(log.getWindow().getDecorView());
        String said = screenText(log.getWindow().getDecorView());
        // The log must list both the 2-bean sign-in and the 10-bean gift.
        assertTrue(said, said.contains("+2") && said.contains("+10") && said.contains("新用户注册赠送"));

        beans.findViewById(R.id.tv_exchange).performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(beans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void beansBuyACouponOnlyWhenThereAreEnough() {
        String m = "13901000052";
        login(m);
        ExchangeMallActivity mall = Robolectric.buildActivity(ExchangeMallActivity.class).setup().get();
        waitFor(() -> screenText(mall.getWindow().getDecorView()).contains("专家号"));
        layOut(mall.getWindow().getDecorView());
        android.support.v7.widget.RecyclerView list = mall.findViewById(R.id.x_recyclerview);

        // Children are taken by layout index after layOut, so on-screen row order decides which
        // coupon is tapped.
        list.getChildAt(1).findViewById(R.id.tv_to_exchange).performClick();   // 20 beans, 10 held
        BeanExchangeCouponActivity dear = next(mall, BeanExchangeCouponActivity.class);
        dear.findViewById(R.id.change_now).performClick();
        // Refused before any confirm dialog appears, since the price of 20 exceeds the 10 held.
        assertEquals("您的挂号豆不足,请继续签到哦~", ShadowToast.getTextOfLatestToast());

        list.getChildAt(2).findViewById(R.id.tv_to_exchange).performClick();   // 10 beans
        BeanExchangeCouponActivity cheap = next(mall, BeanExchangeCouponActivity.class);
        cheap.findViewById(R.id.change_now).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("您将消耗10挂号豆兑换优惠券"));
        confirm.findViewById(R.id.positiveButton).performClick();
        waitFor(cheap::isFinishing);
        assertEquals("兑换成功请在“我的优惠券”查收", ShadowToast.getTextOfLatestToast());
        // 10 held minus 10 spent leaves 0.
        assertEquals(0, Backend.user(m).get("point").getAsInt());
    }
}
