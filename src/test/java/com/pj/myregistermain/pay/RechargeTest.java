/*
 * Walks a new user from the personal tab into the wallet and the recharge screen. It checks the
 * amount limits, then a cancelled and a successful WeChat charge. After that it checks the balance
 * and member level the server records, the level notice dialog, and the wallet's update from a
 * balance push. `personalTab` is shared with `ShareTest` to reach the personal tab as a freshly
 * logged-in user.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import cn.jpush.android.api.JPushInterface;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.wallet.MyMoneyBagActivity;
import com.pj.myregistermain.activity.personal.wallet.NewRechargeActivity;
import com.pj.myregistermain.receiver.JPushReceiver;
import com.pj.myregistermain.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The balance and level are read back through `Backend.user`, using the key spelled "banlance".
 */
public class RechargeTest extends PayJobTest {

    /** The personal tab of the main screen, for a freshly logged-in user. */
    static MainActivity personalTab(String mobile) {
        // `next` takes the `MainActivity` that the login screen starts.
        MainActivity main = next(login(mobile), MainActivity.class);
        // Waits until the app's user object holds this mobile, so the personal tab does not render
        // the previous account.
        waitFor(() -> mobile.equals(com.pj.myregistermain.application.MyApplication.getInstance().getUser_2().getMobile()));
        main.findViewById(R.id.mi_menu_li).performClick();
        // The wallet entry only exists once the personal tab has been inflated.
        waitFor(() -> main.findViewById(R.id.my_wallet) != null);
        return main;
    }

    private static void pay(NewRechargeActivity rc, String amount) {
        ((EditText) rc.findViewById(R.id.newrecharge_et_money)).setText(amount);
        // Only types the amount and presses pay; the chosen channel is left as it was.
        rc.findViewById(R.id.newrecharge_tv_pay).performClick();
    }

    @Test
    public void rechargeFromTheWalletRaisesTheBalanceAndTheMemberLevel() {
        String m = "13901000021";
        MainActivity main = personalTab(m);
        main.findViewById(R.id.my_wallet).performClick();
        MyMoneyBagActivity wallet = next(main, MyMoneyBagActivity.class);
        TextView balance = wallet.findViewById(R.id.mymoneybag_tv_prepaidvalue);
        // A new user starts at zero, in this one-decimal format. The push further down shows two
        // decimals.
        waitFor(() -> "￥0.0".equals(balance.getText().toString()));
        wallet.findViewById(R.id.mymoneybag_tv_prepaid).performClick();
        NewRechargeActivity rc = next(wallet, NewRechargeActivity.class);

        // 5 is below the minimum of 10 and 50001 is above the maximum of 50000. Both are refused
        // with a toast before any payment starts.
        pay(rc, "5");
        assertEquals("充值金额不能低于10元", ShadowToast.getTextOfLatestToast());
        pay(rc, "50001");
        assertEquals("充值金额不能高于50000元", ShadowToast.getTextOfLatestToast());
        rc.findViewById(R.id.newrecharge_rl_wechatpay).performClick();
        pay(rc, "600");
        // No success was armed, so this charge comes back as cancelled, which the toast and the
        // unchanged balance of 0 confirm.
        assertTrue(answerPayment(rc).contains("\"channel\":\"wx\""));
        waitFor(() -> "取消充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0.0, Backend.user(m).get("banlance").getAsDouble(), 0.001);

        pay(rc, "600");
        WXPayEntryActivity.succeedNextPayment();
        answerPayment(rc);
        waitFor(rc::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(600.0, Backend.user(m).get("banlance").getAsDouble(), 0.001);
        // 600 recharged gives level 1.
        assertEquals(1, Backend.user(m).get("memberLevel").getAsInt());
        // entered from the wallet: the personal tab shows the new level's notice
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(screenText(notice.getWindow().getDecorView()).contains("普通会员"));

        // the server's balance notice reaches the phone as a push and the wallet shows it
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra(JPushInterface.EXTRA_MESSAGE, "余额变动")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":5,\"title\":\"余额变动\",\"obj\":\"账户充值 600.0元，余额:"
                        + Backend.user(m).get("banlance").getAsDouble() + ";\"}"));
        waitFor(() -> "￥600.00".equals(balance.getText().toString()));
    }
}
