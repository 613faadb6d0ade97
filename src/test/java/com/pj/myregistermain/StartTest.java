/*
 * Walks from the launcher to the main screen and through its tabs, printing each screen's visible
 * text. Each step waits on the looper for the previous one to finish: the start page must close
 * itself, and tab switches must attach their fragments before the text is read.
 */
package com.pj.myregistermain;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.GuideActivity;
import com.pj.myregistermain.activity.login.StartPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: launcher, guide, main screen and each of its tabs; prints what each screen shows. */
public class StartTest extends JobTest {

    /**
     * Prints the screen's text under a heading and returns it so callers can wait on it or assert
     * on it.
     */
    private static String show(String name, Activity a) {
        String text = screenText(a.getWindow().getDecorView());
        System.out.println("== " + name + " ==\n" + text);
        return text;
    }

    @Test
    public void startReachesGuideMainAndEachTab() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        show("start page", start);
        // The start page is expected to finish itself after its delay; waitFor moves the looper
        // clock past it.
        waitFor(() -> start.isFinishing());
        // Fails unless the guide is the last activity the start page started.
        GuideActivity guide = next(start, GuideActivity.class);
        show("guide", guide);
        guide.findViewById(R.id.tv_start).performClick();
        MainActivity main = next(guide, MainActivity.class);
        // Show runs on every polling round, so the home text may print several times before
        // anything appears.
        waitFor(() -> show("home", main).length() > 0);
        main.findViewById(R.id.news_menu_li).performClick();
        // The messages tab counts as loaded once the fragment manager holds more than two
        // fragments.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 2);
        show("messages", main);
        main.findViewById(R.id.mi_menu_li).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 3);
        // The personal tab must show at least some text.
        assertTrue(show("personal", main).length() > 0);
        main.findViewById(R.id.main_menu_li).performClick();
        // Returning to the first tab must leave the content container visible.
        assertTrue(main.findViewById(R.id.fl_content).getVisibility() == View.VISIBLE);
    }
}
