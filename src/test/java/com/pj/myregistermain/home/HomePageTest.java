/*
 * Checks that the home feed loads and that every entry point starts the right screen, first logged
 * out and then logged in. freshInstall resets two singletons by reflection and is also called by
 * other test classes. home builds MainActivity and waits for the feed text. started, tapBanner and
 * tapItem tap a view and read back the class of the activity started. Because
 * getNextStartedActivity consumes each intent, every tap is checked before the next one. The ids
 * and screens arrays pair by index, as do banner positions and the banners array.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The home page shows its feed; each entry and banner opens its screen, or the login screen. */
@Config(qualifiers = "w360dp-h3000dp")
public class HomePageTest extends JobTest {

    /**
     * Forgets the app's process-wide singletons that keep the first test's application (its stored
     * settings, its location client): each test runs in a new application, as a fresh install.
     */
    static void freshInstall() throws Exception {
        // Each pair is a class name and the static field to clear. A renamed class or field throws
        // here, which fails every test that calls this.
        for (String[] f : new String[][]{{"com.pj.myregistermain.tool.SharedPreferencesUtils", "instance"},
                {"com.pj.myregistermain.tool.MapLocationUtil", "util"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            // For a static field the instance argument is null, and the value written is null as
            // well.
            field.set(null, null);
        }
    }

    /** A home page with its feed loaded (tall screen, so the whole list is laid out). */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed counts as loaded once this entry's text is on screen.
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("专家号预约流程"));
        return main;
    }

    /** Turns the banner to a page and taps it. */
    static void tapBanner(Activity main, int position) {
        // The banner view's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Switching without animation and then idling the looper lays out the target page at once.
        pager.setCurrentItem(position, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError("banner page " + position + " not shown");
    }

    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started. Otherwise it strips everything up to the last
        // dot, so ".activity.MainActivity" becomes "MainActivity".
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void tapItem(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // This throws NullPointerException if the row at position has not been laid out.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void feedShowsAndEachEntryOpensItsScreen() throws Exception {
        freshInstall();
        MainActivity out = home();
        String text = screenText(out.getWindow().getDecorView());
        assertTrue(text, text.contains("李女士刚刚购买了全程陪诊服务") && text.contains("骨科专科") && text.contains("冬季心血管疾病预防要点"));
        // The test expects 3 assessment rows and 8 banner pages.
        assertEquals(3, ((RecyclerView) out.findViewById(R.id.recyclerview_test)).getAdapter().getItemCount());
        assertEquals(8, ((ViewPager) ((ViewGroup) out.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // Logged out: an entry and a paid banner send the user to the login screen; the video banner does not.
        out.findViewById(R.id.normal_regiser).performClick();
        assertEquals("LoginActivity", started(out));
        tapBanner(out, 1);
        assertEquals("LoginActivity", started(out));
        tapBanner(out, 0);
        // The video banner at position 0 opens without a login, unlike the paid banner at position
        // 1.
        assertEquals("VideoActivity", started(out));

        // A second home page is built after login, so the logged-in checks do not run on the
        // logged-out activity.
        next(login("13907000001"), MainActivity.class);
        MainActivity in = home();
        int[] ids = {R.id.normal_regiser, R.id.special_register, R.id.severe_illness, R.id.health_management, R.id.rl_pz,
                R.id.rl_consultation, R.id.tv_more_special_department, R.id.tv_more_test, R.id.main_fm_tv_search,
                R.id.main_fm_iv_scancode, R.id.tv_city, R.id.frg};
        String[] screens = {"NomalRegisterActivity", "DoctorlistActivity", "HomeSevereIllnessActivity", "ChooseHMPackageActivity",
                "PzHomePageActivity", "HuanXinLoginActivity", "MoreSpecialDepartmentActivity", "HealthEvaluationActivity",
                "MainSearchActivity", "ScanCodeActivity", "RegionActivity", "AgreementActivity"};
        for (int i = 0; i < ids.length; i++) {
            in.findViewById(ids[i]).performClick();
            assertEquals(screens[i], started(in));
        }
        String[] banners = {"VideoActivity", "NewRechargeActivity", "MoreSpecialDepartmentActivity", "DoctorlistActivity",
                "PzHomePageActivity", "NomalRegisterActivity", "RedBagActivity", "AgreementActivity"};
        for (int i = 0; i < banners.length; i++) {
            tapBanner(in, i);
            assertEquals(banners[i], started(in));
        }
        tapItem(in, R.id.recyclerview_special_department, 1);
        // The second special-department row must carry id 2.
        assertEquals(2L, shadowOf(in).getNextStartedActivity().getLongExtra("id", -1));
        tapItem(in, R.id.recyclerview_test, 0);
        assertEquals("心血管健康自测", shadowOf(in).getNextStartedActivity().getStringExtra("title"));
        // Row 3 of the main feed must open the article screen with id 2.
        tapItem(in, R.id.recyclerview_main, 3);
        Intent article = shadowOf(in).getNextStartedActivity();
        assertEquals("NewsDetailActivity", article.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(2L, article.getLongExtra("id", -1));
    }
}
