/*
 * Checks that a personal centre opened while logged out fills in after an SMS login, reading the
 * same MainActivity before and after. Hidden views read as a placeholder, so visibility and text
 * are checked with one string.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;

import org.junit.Test;

/** The personal centre shows the user's name, VIP level and figures, refreshed on login. */
public class PersonalCentreTest extends AccountJobTest {

    private static String text(MainActivity main, int id) {
        View v = centre(main).findViewById(id);
        // A hidden view reads as "(hidden)" whatever its text, so a test can tell a hidden view
        // apart from an empty visible one.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "(hidden)";
    }

    @Test
    public void loginFillsTheLoggedOutPersonalCentre() {
        MainActivity main = personalCentre();
        assertEquals("", text(main, R.id.tv_name));
        assertEquals("(hidden)", text(main, R.id.tv_beans_number));

        login("13906000601");
        // The bracketed people count is the figure that is waited for; once it reads (0), the
        // other figures are read at once. The default name is 用户 (user) followed by the number's
        // last four digits, 0601 here.
        waitFor(() -> text(main, R.id.tv_peoplenum).equals("(0)"));
        assertEquals("用户0601", text(main, R.id.tv_name));
        assertEquals("您还不是VIP会员", text(main, R.id.tv_vip));
        assertEquals("10", text(main, R.id.tv_beans_number)); // the points a new account is given
        assertEquals("0", text(main, R.id.tv_couponnum));
    }
}
