/*
 * Covers the expert-number path across real screens and the backend. The first test filters the
 * doctor list by hospital, department and a morning, then follows and unfollows a doctor. It books
 * a slot under 14 days ahead, changes the contact phone with an SMS code, picks tv_second and adds
 * a remark with a photo. After agreeing and confirming, it checks the new order and that paying
 * starts SOPayActivity with the order id. The second fills one doctor's morning through the API
 * and checks that both the screen and the server refuse more. The third searches by hospital and
 * by doctor name.
 */
package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.common.DepartmentActivity;
import com.pj.myregistermain.activity.main.common.DoctorlistActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.activity.main.pay.SOPayActivity;
import com.pj.myregistermain.activity.main.special.SpecialDoctorDetailActivity;
import com.pj.myregistermain.activity.main.special.SpecialRegisterOrderActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ExpertNumberTest extends BookingJob {

    @Test
    public void expertNumberIsBookedFromTheFilteredListAndReachesPayment() throws Exception {
        login("13908000031");
        familyMember("周杰", "110105199001011232", "13908000032", "");
        position(121.48, 31.23); // beside 上海市第一人民医院
        // A bare Activity acts as the launcher, so the intent DoctorlistActivity.startActivity
        // sends can be captured and rebuilt by next.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DoctorlistActivity.startActivity(home);
        DoctorlistActivity list = next(home, DoctorlistActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // firstRow is used here only to wait until the unfiltered list has loaded.
        firstRow(rv);

        list.findViewById(R.id.hospital_title).performClick(); // filters: hospital, department, a morning with numbers
        HospitalListActivity hospitals = opened(list, HospitalListActivity.class);
        firstRow(hospitals.findViewById(R.id.recyclerview)).performClick();
        // Delivers the chosen hospital to the list screen's result handling, as the picker's own
        // finish would.
        handBack(list, hospitals);
        list.findViewById(R.id.faculty_title).performClick();
        DepartmentActivity departments = opened(list, DepartmentActivity.class);
        // Departments appear in a fragment; its list is looked up only once a fragment exists and
        // then waited on until it has entries.
        waitFor(() -> departments.getSupportFragmentManager().getFragments().size() > 0);
        ListView second = departments.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        waitFor(() -> second.getAdapter().getCount() > 0);
        second.performItemClick(second.getChildAt(0), 0, 0);
        handBack(list, departments);
        assertEquals("上海市第一人民医院 心内科", text(list, R.id.hospital_title) + " " + text(list, R.id.faculty_title));
        waitForAnswers(); // the department's dates, not the hospital's still on the strip
        list.findViewById(R.id.date_title).performClick();
        ViewGroup days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.horizontal_scrollview);
        // Waits until the first day's morning shows the bookable label before tapping it.
        waitFor(() -> days.getChildCount() > 0 && "可约".equals(text(days.getChildAt(0), R.id.am_type)));
        days.getChildAt(0).findViewById(R.id.am_container).performClick(); // tomorrow morning
        // Three items are header, one doctor and footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(screenText(firstRow(rv)).startsWith("陈明\n主任医师"));

        firstRow(rv).performClick();
        SpecialDoctorDetailActivity detail = opened(list, SpecialDoctorDetailActivity.class);
        ViewGroup dates = detail.findViewById(R.id.horizontal_scrollview);
        // The detail screen shows 14 day cells.
        waitFor(() -> dates.getChildCount() == 14);
        assertEquals("冠心病、高血压", text(detail, R.id.skill));
        CheckBox follow = detail.findViewById(R.id.cb_follow);
        follow.performClick();
        // Both conditions must hold: the progress dialog is gone and the box is checked, so the
        // state reflects the server's reply, not just the tap.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && follow.isChecked()); // the server took it
        follow.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && !follow.isChecked());

        dates.getChildAt(0).findViewById(R.id.am_container).performClick(); // less than 14 days ahead: the discount rules first
        // Accepts the discount-rules dialog, which leads to the order screen opened for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        SpecialRegisterOrderActivity order = opened(detail, SpecialRegisterOrderActivity.class);
        waitFor(() -> "周杰".equals(text(order, R.id.name_value)));
        assertEquals("300.0元 450.0元", text(order, R.id.tv_price) + " " + text(order, R.id.tv_total_count_value));

        order.findViewById(R.id.phone_container).performClick(); // another contact phone, confirmed by the special-order code
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13908000033");
        phone.findViewById(R.id.tv_get_code).performClick();
        // The backend records the code it sent to this number; the test reads it back and types it
        // in.
        waitFor(() -> Backend.lastCode("13908000033") != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(Backend.lastCode("13908000033"));
        phone.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "13908000033".equals(text(order, R.id.phone_value)));

        order.findViewById(R.id.rl_first_or_second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        order.findViewById(R.id.remark_container).performClick(); // a remark with a photo of the case
        Dialog remark = ShadowDialog.getLatestDialog();
        // The file only has to exist with a .png name; the assertion after submitting checks only
        // that suffix on the uploaded image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "case.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The path is handed to the picker before it is built from the intent below.
        PictureSelectorActivity.handFiles(photo.getPath());
        remark.findViewById(R.id.iv_add).performClick();
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // As in handBack, the picker's result is passed back to the order screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) remark.findViewById(R.id.dialog_content)).setText("复查心电图");
        remark.findViewById(R.id.dialog_confirm).performClick();
        ((CheckBox) order.findViewById(R.id.cb_box)).setChecked(true);

        order.findViewById(R.id.confirm).performClick();
        // Confirming brings a notice dialog, whose confirm button places the order.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        List<JsonObject> orders = Backend.orders();
        // The newest order is last in the backend's list.
        JsonObject created = orders.get(orders.size() - 1);
        assertEquals("陈明 13908000033 复查心电图 true 450.0", created.get("doctorName").getAsString() + " "
                + created.get("patientMobile").getAsString() + " " + created.get("patientComments").getAsString() + " "
                + created.get("isCanUpdateTime").getAsBoolean() + " " + created.get("totalFee").getAsDouble());
        assertTrue(created.get("commentImgs").getAsString().endsWith(".png"));
        SpecialOrderDetialsActivity mine = next(order, SpecialOrderDetialsActivity.class);
        assertEquals(created.get("serialNo").getAsString(), mine.getIntent().getStringExtra("serialNo"));
        waitFor(() -> text(mine, R.id.tv_pay).startsWith("去支付"));
        mine.findViewById(R.id.tv_pay).performClick();
        Intent toPay = shadowOf(mine).getNextStartedActivity(); // the payment screen itself is another job's (and keeps a clock running)
        assertEquals(SOPayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(created.get("id").getAsString(), toPay.getStringExtra("orderId"));
    }

    @Test
    public void aFullMorningCannotBeBooked() {
        login("13908000034");
        familyMember("郑爽", "310104198503120021", "13908000035", "");
        // patient/list returns an array, so call hands back the envelope and the first patient's
        // id is read from "object".
        String patient = call("patient/list?pageSize=10&pageNo=1").getAsJsonArray("object").get(0).getAsJsonObject().get("id").getAsString();
        // The first element is the path, and the rest are form pairs; copyOfRange drops the path
        // for each call.
        String[] booking = {"pjOrder", "patientId", patient, "mobile", "13908000035", "doctorId", "4", "scheduleId", "4002"};
        call(booking[0], java.util.Arrays.copyOfRange(booking, 1, booking.length)); // 赵丽 (two numbers a half day), in four days, morning
        call(booking[0], java.util.Arrays.copyOfRange(booking, 1, booking.length));

        SpecialDoctorDetailActivity detail = Robolectric.buildActivity(SpecialDoctorDetailActivity.class,
                new Intent().putExtra("id", 4L).putExtra("type", 3)).setup().get();
        ViewGroup dates = detail.findViewById(R.id.horizontal_scrollview);
        waitFor(() -> dates.getChildCount() == 14);
        while (shadowOf(detail).getNextStartedActivity() != null) ; // forget what the login started
        // Counts dialogs so far: a tap on the full morning must add none and start nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        dates.getChildAt(3).findViewById(R.id.am_container).performClick(); // full: nothing opens
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        dates.getChildAt(3).findViewById(R.id.pm_container).performClick(); // the afternoon is still open
        // The open afternoon adds exactly one dialog.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        try {
            call(booking[0], java.util.Arrays.copyOfRange(booking, 1, booking.length));
            // This is an IllegalStateException so the catch below, which takes only
            // AssertionError, cannot swallow it and the test fails if the booking goes through.
            throw new IllegalStateException("a third booking of a full morning went through");
        } catch (AssertionError refused) {
            // call's AssertionError carries the server's answer, so the full-slot message is found
            // in it.
            assertTrue(refused.getMessage().contains("该时段已约满"));
        }
    }

    @Test
    public void searchOpensADoctorOrFiltersByAHospital() {
        login("13908000036");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DoctorlistActivity.startActivity(home);
        DoctorlistActivity list = next(home, DoctorlistActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        firstRow(rv);
        list.findViewById(R.id.image_right).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ListView results = search.findViewById(R.id.hospital_list);
        ((EditText) search.findViewById(R.id.search_content)).setText("北京");
        // Typing filters the search dialog's list; "北京" must match exactly one hospital.
        waitFor(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        // Waits for both the hospital title and a list of one doctor between header and footer.
        waitFor(() -> "北京市第三医院".equals(text(list, R.id.hospital_title)) && rv.getAdapter().getItemCount() == 3);
        assertTrue(screenText(firstRow(rv)).startsWith("孙伟"));

        list.findViewById(R.id.image_right).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ListView doctors = again.findViewById(R.id.hospital_list);
        ((EditText) again.findViewById(R.id.search_content)).setText("刘芳");
        // The same dialog searches doctors by name; the single result must show that name.
        waitFor(() -> doctors.getAdapter().getCount() == 1
                && screenText(doctors.getAdapter().getView(0, null, doctors)).contains("刘芳"));
        while (shadowOf(list).getNextStartedActivity() != null) ; // forget what the login started
        doctors.performItemClick(doctors.getAdapter().getView(0, null, doctors), 0, 0);
        // Picking the doctor starts a screen with id 2.
        assertEquals(2, shadowOf(list).getNextStartedActivity().getLongExtra("id", -1));
    }

    /**
     * Reads a TextView's text by id; the cast fails if the id names another kind of view.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
