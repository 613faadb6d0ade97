/*
 * Drives the appointment tab of the normal-registration screen from start to finish. Setup is a
 * sign-in, a position and two family members, of whom only the second has a medical card. After
 * hospital, department and time are picked, submitting for the cardless default member must bring
 * a refusal dialog. Choosing the carded member from the popup list and confirming must add an
 * order with the checked patient, hospital, visit and pay fields, and the screen finishes into
 * that order's detail. A second test binds a hospital that requires real names and counts the
 * warnings on both tabs.
 */
package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.normal.AppointmentFragment;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.activity.personal.myorder.AppointmentDetialsActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AppointmentTest extends BookingJob {

    @Test
    public void medicalCardAppointmentIsCheckedAgainstTheHospitalThenBooked() {
        login("13908000021");
        position(121.44, 31.19);
        familyMember("张伟", "110105199001011232", "13908000022", "");
        familyMember("李娜", "310104198503120021", "13908000023", "A12345678901234");
        NomalRegisterActivity act = Robolectric.buildActivity(NomalRegisterActivity.class,
                new Intent().putExtra("isNormalRegister", true)).setup().get();
        ((TabLayout) act.findViewById(R.id.normal_order_tab)).getTabAt(1).select();
        View page = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof AppointmentFragment) page = f.getView();
        // page is reassigned in the loop, so the lambda below needs this effectively final copy.
        View tab = page;
        waitFor(() -> NormalRegisterTest.text(tab, R.id.name_value).length() > 0);
        assertEquals("张伟", NormalRegisterTest.text(page, R.id.name_value));

        NormalRegisterTest.pickHospitalAndDepartment(act, page); // 徐汇区中心医院 takes its own visit cards
        // The time picker is confirmed straight away through the window's decor view, without
        // stepping the day as confirmTime does.
        act.getWindow().getDecorView().findViewById(R.id.view_select_time).findViewById(R.id.submit).performClick();
        // tap, not performClick, because the screen ignores taps that come too close together.
        tap(page.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        // screenText joins the dialog's texts, each followed by a newline: greeting, message, then
        // button.
        assertEquals("张伟，您好\n该就诊人没有徐汇区中心医院可用的就诊卡\n确定\n", screenText(refused.getWindow().getDecorView()));
        refused.findViewById(R.id.dialog_simple_button1).performClick();

        tap(page.findViewById(R.id.name_container)); // pick the member who has a card
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView members = pop.getContentView().findViewById(R.id.listview);
        // Row 1 of the member popup is expected to be the carded member, as the next assertion
        // checks.
        members.performItemClick(members.getAdapter().getView(1, null, members), 1, 1);
        assertEquals("李娜", NormalRegisterTest.text(page, R.id.name_value));
        tap(page.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Finishing is the sign that the order was made and its detail screen started.
        waitFor(() -> act.isFinishing()); // the order is made: on to its detail

        List<JsonObject> orders = Backend.orders();
        // The newest order is last in the backend's list.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("李娜 徐汇区中心医院 1 2", order.get("patientName").getAsString() + " "
                + order.get("hospitalName").getAsString() + " " + order.get("visitType").getAsInt() + " " + order.get("payType").getAsInt());
        AppointmentDetialsActivity detail = next(act, AppointmentDetialsActivity.class);
        assertEquals(order.get("serialNo").getAsString(), detail.getIntent().getStringExtra("serialNo"));
    }

    /** A default hospital that needs real names asks it of a new, unverified member, on both tabs. */
    @Test
    public void theDefaultHospitalsRealNameRuleApplies() {
        login("13908000024");
        call("user/bindHospital", "hospitalId", "2"); // 上海市儿童医院 needs real names
        // The real-name warning is expected once per tab, which gives the count of 2 asserted
        // below.
        NomalRegisterActivity act = NormalRegisterTest.open();
        waitFor(() -> "上海市儿童医院".equals(NormalRegisterTest.text(NormalRegisterTest.page(act, 1), R.id.hospital_value)));
        // With no member yet, tapping the name opens the add-patient screen for a result, which
        // opened builds from that intent.
        tap(NormalRegisterTest.page(act, 0).findViewById(R.id.name_container)); // no member yet: add one
        addPatient(opened(act, AddPatientNewActivity.class), "王芳", "110105199001011232", "13908000025");
        assertEquals(2, ShadowDialog.getShownDialogs().stream()
                .filter(d -> screenText(d.getWindow().getDecorView()).contains("您没有实名认证")).count());
    }
}
