/*
 * Tops up an account eleven times, from 11 to 21, then opens the wallet. It checks the balance,
 * the first page of transactions and the loading of the next page. The balance is their sum, (11 +
 * 21) × 11 / 2 = 176.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.wallet.MyMoneyBagActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends PayJobTest {

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theWalletShowsTheBalanceAndPagesThroughTheTransactions() {
        login("13901000031");
        for (int i = 1; i <= 11; i++) recharge(String.valueOf(10 + i));

        MyMoneyBagActivity wallet = Robolectric.buildActivity(MyMoneyBagActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        waitFor(() -> "￥176.0".equals(((android.widget.TextView) wallet.findViewById(R.id.mymoneybag_tv_prepaidvalue)).getText().toString()));
        // Ten of the eleven transactions form the first page; frame counts the list's own extra
        // rows.
        int frame = rows(list) - 10;   // the refresh header and the load-more footer
        waitFor(() -> rows(list) == frame + 10);
        // An exact measure and layout give the list a size, so it binds rows that screenText can
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        String newest = screenText(list);
        assertTrue(newest, newest.contains("账户充值") && newest.contains("+21.0元"));

        // scrolled to the end: the next page follows
        list.scrollBy(0, 100000);
        // Scrolling by hand does not report an idle state here, so the idle callback is called to
        // run the load-more check.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list) > frame + 10);
        // The next page adds exactly one row, the oldest transaction of 11.0.
        assertEquals(frame + 11, rows(list));
        list.scrollBy(0, 100000);
        assertTrue(screenText(list).contains("+11.0元"));
    }
}
