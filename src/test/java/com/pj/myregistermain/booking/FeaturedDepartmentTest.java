/*
 * Tests the featured-department flow against the local backend. The first test goes from the grid
 * of three departments to one department's detail with its disease tags, then to its doctor list.
 * There a grade filter narrows the rows to one doctor, whose detail is opened with id 2. The
 * second test fills every schedule of one doctor and checks that this doctor appears only after
 * the availability filter is switched to 显示全部.
 */
package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.activity.main.specialdepartment.MoreSpecialDepartmentActivity;
import com.pj.myregistermain.activity.main.specialdepartment.NewDoctorlistActivity;
import com.pj.myregistermain.activity.main.specialdepartment.SpecialDepartmentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeaturedDepartmentTest extends BookingJob {

    @Test
    public void featuredDepartmentLeadsToItsDoctorsAndTheirFilters() {
        login("13908000041");
        MoreSpecialDepartmentActivity grid = Robolectric.buildActivity(MoreSpecialDepartmentActivity.class).setup().get();
        RecyclerView cells = grid.findViewById(R.id.recyclerview);
        // The answer arrives on another thread, and the first cell is clicked next, so the wait
        // covers both the item count and a laid-out holder for position 0.
        waitFor(() -> cells.getAdapter().getItemCount() == 3 && cells.findViewHolderForAdapterPosition(0) != null);
        assertEquals("心血管专科\n儿科专科\n骨科专科\n", screenText(cells));
        cells.findViewHolderForAdapterPosition(0).itemView.performClick();

        SpecialDepartmentDetailActivity dept = next(grid, SpecialDepartmentDetailActivity.class);
        RecyclerView doctors = dept.findViewById(R.id.recyclerview);
        waitFor(() -> doctors.getAdapter().getItemCount() > 3);
        String shown = screenText(dept.getWindow().getDecorView()); // the list's refresh header may come between
        assertTrue(shown, shown.startsWith("心血管专科\n") && shown.contains("高血压\n冠心病\n心律失常\n"));
        dept.findViewById(R.id.tv_more).performClick();

        NewDoctorlistActivity more = next(dept, NewDoctorlistActivity.class);
        RecyclerView rv = more.findViewById(R.id.recyclerview);
        assertTrue(screenText(firstRow(rv)).startsWith("陈明\n主任医师"));
        assertEquals(4, rv.getAdapter().getItemCount()); // 陈明 and 刘芳, between header and footer
        more.findViewById(R.id.tv_doctor_grade).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView grades = popup instanceof ListView ? (ListView) popup : firstList((ViewGroup) popup);
        grades.performItemClick(grades.getAdapter().getView(2, null, grades), 2, 2); // 副主任医生
        // With one doctor left the count is 3: the header, one row and the footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(screenText(firstRow(rv)).startsWith("刘芳\n副主任医师"));
        firstRow(rv).performClick();
        SpecialDoctorDetailActivity detail = next(more, SpecialDoctorDetailActivity.class);
        // The id extra must be the filtered doctor's id, 2.
        assertEquals(2, detail.getIntent().getLongExtra("id", -1));
    }

    /** 显示全部 lists a fully booked doctor too, whom the default 可约 leaves out. */
    @Test
    public void showAllListsFullyBookedDoctors() {
        login("13908000042");
        // Creates a patient for this account through the backend, so that orders can be placed for
        // that patient.
        String pid = call("patient", "name", "周七", "idcard", "310101198001010155", "mobile", "13908000042",
                "sex", "0", "birthday", "1980-01-01").get("id").getAsString();
        // k / 2 maps k = 0..11 to schedules 4000..4005, each booked twice.
        for (int k = 0; k < 12; k++) // 赵丽's six half days, two numbers each
            call("pjOrder", "patientId", pid, "doctorId", "4", "scheduleId", String.valueOf(4000 + k / 2));
        NewDoctorlistActivity more = Robolectric.buildActivity(NewDoctorlistActivity.class, new Intent().putExtra("id", 2L)).setup().get();
        RecyclerView rv = more.findViewById(R.id.recyclerview);
        // This checks that a row is absent, so the test waits for every answer rather than for a
        // condition that would never come true.
        waitForAnswers();
        assertTrue(!screenText(rv).contains("赵丽"));
        more.findViewById(R.id.tv_available).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView choices = popup instanceof ListView ? (ListView) popup : firstList((ViewGroup) popup);
        // Index 0 of the availability popup is 显示全部.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0); // 显示全部
        waitFor(() -> screenText(rv).contains("赵丽"));
    }

    /**
     * Depth-first search that returns the first `ListView` found under `g`, or null if there is
     * none. It is used when a popup's content view wraps its list.
     */
    static ListView firstList(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ListView) return (ListView) c;
            if (c instanceof ViewGroup && firstList((ViewGroup) c) != null) return firstList((ViewGroup) c);
        }
        return null;
    }
}
