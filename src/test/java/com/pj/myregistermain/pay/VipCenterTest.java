/*
 * Walks a user from the personal tab into the VIP centre and checks the first level's entry
 * condition and the next level's terms. It then upgrades through the centre's confirm button,
 * which opens recharge with type 2. The amount typed, 1000, meets the second level's condition.
 * Once the payment is answered and recharge finishes, the server shows memberLevel 2. A notice
 * dialog names the level, discount and free visits, and the still-open centre has updated its
 * texts.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import backend.Backend;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.vip.VipCenterActivity;
import com.pj.myregistermain.activity.personal.wallet.NewRechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VipCenterTest extends PayJobTest {

    /**
     * Reads a view's current text by id; the cast fails if the view is not a TextView.
     */
    private static String text(VipCenterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theVipCentreShowsTheLevelsAndAnUpgradeThroughRecharge() {
        String m = "13901000041";
        MainActivity main = RechargeTest.personalTab(m);
        main.findViewById(R.id.tv_vip).performClick();
        VipCenterActivity vip = next(main, VipCenterActivity.class);
        // The condition text is filled only after the centre loads its level data, so the test
        // waits before reading any text.
        waitFor(() -> "单次充值满500元".equals(text(vip, R.id.tv_condition)));
        assertEquals("您还不是VIP会员", text(vip, R.id.tv_grade));
        assertEquals("立即开通会员", text(vip, R.id.tv_confirm));
        // ib_right steps to the next level, whose condition and interests differ from the first.
        vip.findViewById(R.id.ib_right).performClick();
        assertEquals("单次充值满1000元", text(vip, R.id.tv_condition));
        assertEquals("陪诊费9折，每月2次免费陪诊", text(vip, R.id.tv_right_and_interests));

        vip.findViewById(R.id.tv_confirm).performClick();
        NewRechargeActivity rc = next(vip, NewRechargeActivity.class);
        assertEquals(2, rc.getIntent().getIntExtra("type", -1));
        ((android.widget.EditText) rc.findViewById(R.id.newrecharge_et_money)).setText("1000");
        rc.findViewById(R.id.newrecharge_tv_pay).performClick();
        com.pj.myregistermain.wxapi.WXPayEntryActivity.succeedNextPayment();
        answerPayment(rc);
        waitFor(rc::isFinishing);

        assertEquals(2, Backend.user(m).get("memberLevel").getAsInt());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        String said = screenText(notice.getWindow().getDecorView());
        assertTrue(said, said.contains("白金会员") && said.contains("9.0折") && said.contains("2次"));
        // The centre stayed alive under the recharge screen, so its button and remaining count
        // show the new membership without reopening it.
        assertEquals("立即升级会员", text(vip, R.id.tv_confirm));
        assertEquals("会员折扣剩余2次", text(vip, R.id.tv_remaining_times));
    }
}
