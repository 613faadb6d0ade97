/*
 * Drives the expert-doctor screens in Robolectric, with each test logged in under its own number.
 * The first test books a morning slot to reach the order screen, then opens the escort rule page
 * from it and checks the page it loads, the fee text, the hidden price row and that confirm closes
 * the screen. The second test follows a doctor and checks the follow list. It then unfollows from
 * a detail screen opened off that list while the list activity stays alive, so the list's refresh
 * can be watched through views already held.
 */
package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.MyFollowActivity;
import com.pj.myregistermain.activity.main.normal.PzRuleDetailActivity;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.activity.main.special.SpecialRegisterOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FollowAndEscortRuleTest extends BookingJob {

    @Test
    public void escortRulePageShowsTheEscortFeeAndRules() {
        login("13908000051");
        // The extras are passed as the detail screen reads them. The wait for 14 day cells means
        // no click lands on a date strip that is still empty.
        SpecialDoctorDetailActivity detail = Robolectric.buildActivity(SpecialDoctorDetailActivity.class,
                new Intent().putExtra("id", 1L).putExtra("type", 3)).setup().get();
        ViewGroup dates = detail.findViewById(R.id.horizontal_scrollview);
        waitFor(() -> dates.getChildCount() == 14);
        dates.getChildAt(0).findViewById(R.id.am_container).performClick();
        // Tapping the morning cell raises a confirm dialog. Its confirm button is what starts the
        // order screen that next() then picks up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        SpecialRegisterOrderActivity order = next(detail, SpecialRegisterOrderActivity.class);
        // Waiting for the escort value means the order screen's data has arrived before the rule
        // page is opened from it.
        waitFor(() -> ((TextView) order.findViewById(R.id.tv_peizhen_value)).getText().length() > 0);
        order.findViewById(R.id.tv_detail).performClick();

        PzRuleDetailActivity rule = next(order, PzRuleDetailActivity.class);
        WebView web = rule.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("htmldoc/pz.html"));
        assertEquals("150.0元", ((TextView) rule.findViewById(R.id.textView2)).getText().toString());
        // The normal-price row must be hidden on this page, and the confirm button only finishes
        // the screen.
        assertEquals(View.GONE, rule.findViewById(R.id.tv_noraml_price).getVisibility());
        rule.findViewById(R.id.tv_confirm).performClick();
        assertTrue(rule.isFinishing());
    }

    @Test
    public void followedDoctorsListShowsAFollowAndDropsItOnUnfollow() {
        login("13908000052");
        SpecialDoctorDetailActivity detail = Robolectric.buildActivity(SpecialDoctorDetailActivity.class,
                new Intent().putExtra("id", 3L).putExtra("type", 3)).setup().get();
        waitFor(() -> "王强".equals(((TextView) detail.findViewById(R.id.doctor_name)).getText().toString()));
        CheckBox follow = detail.findViewById(R.id.cb_follow);
        follow.performClick();
        // The checkbox click shows a dialog while the request runs. Waiting for that dialog to
        // close with the box still checked confirms the follow before the list is opened.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && follow.isChecked()); // the server took it

        MyFollowActivity mine = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        assertTrue(screenText(firstRow(rv)).startsWith("王强\n主任医师"));
        assertEquals(3, rv.getAdapter().getItemCount());
        firstRow(rv).performClick();
        // The detail screen is started from the list activity, which stays alive, so rv still
        // belongs to the list that the unfollow should refresh.
        SpecialDoctorDetailActivity again = next(mine, SpecialDoctorDetailActivity.class);
        CheckBox followed = again.findViewById(R.id.cb_follow);
        waitFor(() -> followed.isChecked()); // the server remembers the follow
        followed.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && !followed.isChecked());
        waitFor(() -> rv.getAdapter().getItemCount() == 2); // unfollowing refreshes the list: empty
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty).getVisibility());
    }
}
