/*
 * Signs in, opens the main screen, then overwrites the stored token with one the server never
 * issued, so the next authenticated request is refused. That request comes from tapping the
 * personal-centre menu. The test waits until the app has cleared the stored token to an empty
 * string. It then checks for the expiry toast and that a LoginActivity launch is among the
 * activities the main screen started.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A token the server no longer accepts (HTTP 401) sends the user back to the login screen. */
public class TokenExpiryTest extends AccountJobTest {

    @Test
    public void refusedTokenOpensTheLoginScreen() {
        login("13906000501");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the stored token becomes one the server no longer knows (as after it expired there)
        SharedPreferencesUtils.getInstance().putString("token", "a-token-the-server-never-issued");
        main.findViewById(R.id.mi_menu_li).performClick(); // the personal centre asks for its figures
        // The default is null, so a token that was removed rather than emptied never satisfies the
        // wait; only the app's own reset to "" ends it.
        waitFor(() -> "".equals(SharedPreferencesUtils.getInstance().getString("token", null)));
        assertTrue(ShadowToast.showedToast("登录过期，请退出重新登录"));
        // Every started intent is drained, because the main screen may start others before or
        // after the login screen; one match is enough.
        boolean toLogin = false;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            toLogin |= LoginActivity.class.getName().equals(next.getComponent().getClassName());
        assertTrue(toLogin);
    }
}
