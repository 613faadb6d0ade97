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
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowToast;

public class ExpertNumberTest extends BookingJob {
    static void idle() {
        try { waitFor(() -> false); } catch (AssertionError e) { }
    }

    @Test
    public void expertNumberIsBookedFromTheFilteredListAndReachesPayment() throws Exception {
        login("13908000031");
        familyMember("周杰", "110105199001011232", "13908000032", "");
        position(121.48, 31.23); // beside 上海市第一人民医院
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DoctorlistActivity.startActivity(home);
        DoctorlistActivity list = next(home, DoctorlistActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        System.out.println(screenText(firstRow(rv)));

        list.findViewById(R.id.hospital_title).performClick();
        HospitalListActivity hospitals = opened(list, HospitalListActivity.class);
        RecyclerView hrv = hospitals.findViewById(R.id.recyclerview);
        System.out.println(screenText(firstRow(hrv)));
        firstRow(hrv).performClick();
        handBack(list, hospitals);
        list.findViewById(R.id.faculty_title).performClick();
        DepartmentActivity departments = opened(list, DepartmentActivity.class);
        waitFor(() -> departments.getSupportFragmentManager().getFragments().size() > 0);
        ListView second = departments.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        waitFor(() -> second.getAdapter().getCount() > 0);
        System.out.println(screenText(departments.getWindow().getDecorView()));
        second.performItemClick(second.getChildAt(0), 0, 0);
        handBack(list, departments);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && screenText(list.findViewById(R.id.faculty_title)).length() > 0);
        idle();
        System.out.println(screenText(list.getWindow().getDecorView()));
        list.findViewById(R.id.date_title).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println(screenText(pop.getContentView()));
        ViewGroup days = pop.getContentView().findViewById(R.id.horizontal_scrollview);
        View slot = null;
        for (int i = 0; i < days.getChildCount() && slot == null; i++)
            if ("可约".equals(((TextView) days.getChildAt(i).findViewById(R.id.am_type)).getText().toString()))
                slot = days.getChildAt(i).findViewById(R.id.am_container);
        slot.performClick();
        idle();
        System.out.println(screenText(list.getWindow().getDecorView()));
        firstRow(rv).performClick();
        SpecialDoctorDetailActivity detail = opened(list, SpecialDoctorDetailActivity.class);
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.horizontal_scrollview)).getChildCount() > 0);
        System.out.println(screenText(detail.getWindow().getDecorView()));
        CheckBox follow = detail.findViewById(R.id.cb_follow);
        follow.performClick();
        idle();
        System.out.println("followed " + follow.isChecked());
        follow.performClick();
        idle();
        System.out.println("followed " + follow.isChecked());
        ViewGroup dates = detail.findViewById(R.id.horizontal_scrollview);
        dates.getChildAt(0).findViewById(R.id.am_container).performClick();
        Dialog discount = ShadowDialog.getLatestDialog();
        System.out.println(screenText(discount.getWindow().getDecorView()));
        discount.findViewById(R.id.tv_confirm).performClick();
        SpecialRegisterOrderActivity order = opened(detail, SpecialRegisterOrderActivity.class);
        idle();
        System.out.println(screenText(order.getWindow().getDecorView()));
        order.findViewById(R.id.phone_container).performClick(); // another contact phone, confirmed by the special-order code
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13908000033");
        phone.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> Backend.lastCode("13908000033") != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(Backend.lastCode("13908000033"));
        phone.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "13908000033".equals(((TextView) order.findViewById(R.id.phone_value)).getText().toString()));

        order.findViewById(R.id.rl_first_or_second).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        order.findViewById(R.id.remark_container).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "case.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        PictureSelectorActivity.handFiles(photo.getPath());
        remark.findViewById(R.id.iv_add).performClick();
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        shadowOf(order).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) remark.findViewById(R.id.dialog_content)).setText("复查心电图");
        remark.findViewById(R.id.dialog_confirm).performClick();
        ((CheckBox) order.findViewById(R.id.cb_box)).setChecked(true);
        System.out.println(screenText(order.getWindow().getDecorView()));

        order.findViewById(R.id.confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        System.out.println(screenText(done.getWindow().getDecorView()));
        done.findViewById(R.id.tv_confirm).performClick();
        List<JsonObject> orders = Backend.orders();
        System.out.println(orders.get(orders.size() - 1));
        SpecialOrderDetialsActivity mine = next(order, SpecialOrderDetialsActivity.class);
        idle();
        System.out.println(screenText(mine.getWindow().getDecorView()));
        mine.findViewById(R.id.tv_pay).performClick();
        SOPayActivity pay = next(mine, SOPayActivity.class);
        System.out.println(pay.getIntent().getExtras());
        waitFor(() -> false);
    }
}
