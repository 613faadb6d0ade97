/*
 * Opens the assessment list from the home page's more link and waits for its rows to load. It then
 * opens the third row and checks the detail screen's title and the page its WebView loads from the
 * backend URL.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.HealthEvaluationActivity;
import com.pj.myregistermain.activity.main.HealthEvaluationDetailActivity;

import backend.Backend;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The list of health assessments and one assessment's page. */
@Config(qualifiers = "w360dp-h3000dp")
public class HealthEvaluationTest extends JobTest {

    @Test
    public void listAssessmentsAndOpenOne() {
        MainActivity main = next(login("13907000401"), MainActivity.class);
        main.findViewById(R.id.tv_more_test).performClick();
        HealthEvaluationActivity list = next(main, HealthEvaluationActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Waiting for one tested count and then asserting another checks that at least two rows
        // have been bound.
        waitFor(() -> screenText(rv).contains("542人已测试"));
        assertTrue(screenText(rv).contains("1203人已测试"));

        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The
        // tall-screen qualifier keeps position 2 within the layout.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        HealthEvaluationDetailActivity page = next(list, HealthEvaluationDetailActivity.class);
        assertTrue(screenText(page.getWindow().getDecorView()).contains("睡眠质量评估"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals(Backend.url() + "htmldoc/assessment2.html", shadowOf(web).getLastLoadedUrl());
    }
}
