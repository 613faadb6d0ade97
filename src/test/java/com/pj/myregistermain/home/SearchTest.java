/*
 * Tests the doctor search, started from the home page and also opened directly. The first test
 * checks that a keyword lists only matching doctors and that tapping one opens its detail with the
 * right id. The second test checks the empty-keyword messages of pull-to-refresh and of the
 * button, and checks that a search with no hits clears earlier rows. The tall screen qualifier
 * lets many result rows be laid out at once.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.MainSearchActivity;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.recyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search doctors from the home page and open one. */
@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest extends JobTest {

    @Test
    public void searchDoctorsAndOpenOne() {
        MainActivity main = next(login("13907000201"), MainActivity.class);
        main.findViewById(R.id.main_fm_tv_search).performClick();
        MainSearchActivity search = next(main, MainSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_content)).setText("外科");
        search.findViewById(R.id.search_bt).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // The answer comes on another thread, so the test waits until a known result row is shown.
        waitFor(() -> screenText(list).contains("孙伟"));
        String shown = screenText(list);
        assertTrue(shown, shown.contains("王强") && !shown.contains("陈明"));

        RecyclerView.ViewHolder first = null;
        // Scans positions in order until a bound row shows the wanted doctor. This relies on that
        // row being laid out on the tall screen.
        for (int p = 0; first == null; p++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            if (h != null && screenText(h.itemView).contains("王强")) first = h;
        }
        first.itemView.performClick();
        // The search screen opens the detail for a result, so the intent is read from the
        // for-result record.
        Intent open = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(3L, open.getLongExtra("id", -1));
        SpecialDoctorDetailActivity doctor = Robolectric.buildActivity(SpecialDoctorDetailActivity.class, open).setup().get();
        waitFor(() -> screenText(doctor.getWindow().getDecorView()).contains("脊柱外科"));
    }

    @Test
    public void emptyWordsAndNoHitsAreSaid() {
        login("13907000202");
        MainSearchActivity search = Robolectric.buildActivity(MainSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        ((XRecyclerView) list).refresh(); // pulled before any search
        waitFor(() -> "关键字不能为空".equals(ShadowToast.getTextOfLatestToast()));
        search.findViewById(R.id.search_bt).performClick();
        // The search button has its own empty-keyword message, which differs from the pull's.
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_content)).setText("外科");
        search.findViewById(R.id.search_bt).performClick();
        waitFor(() -> screenText(list).contains("孙伟"));
        ((EditText) search.findViewById(R.id.search_content)).setText("牙科");
        search.findViewById(R.id.search_bt).performClick();
        // A keyword with no hits must show the toast and also remove the rows of the previous
        // search.
        waitFor(() -> "未搜索到任何信息".equals(ShadowToast.getTextOfLatestToast()) && !screenText(list).contains("孙伟"));
    }
}
