/*
 * Exercises the self-pay tab of NomalRegisterActivity end to end: choosing a patient, hospital,
 * department, time and symptom tags, then submitting. Static helpers open the activity, reach its
 * fragment pages and walk the hospital and department pickers, passing each picker to handBack
 * before the next screen is looked up with opened. After a submit, the created order is read
 * straight from Backend and compared field by field with what the page showed, and the intent
 * started for payment is checked. Other tests cover the toasts for missing fields, shown in
 * validation order, and the path taken when the account has no beans left.
 */
package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.DiseaseMarkActivity;
import com.pj.myregistermain.activity.main.common.DepartmentActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;
import com.pj.myregistermain.activity.personal.pjbean.PJBeansActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NormalRegisterTest extends BookingJob {

    /** The self-pay tab, opened as the home page opens it, with its page data loaded. */
    static NomalRegisterActivity open() {
        // The first page's cost field is filled only once page data has loaded, so a non-empty
        // value is the readiness signal before the activity is handed out.
        NomalRegisterActivity act = Robolectric.buildActivity(NomalRegisterActivity.class,
                new Intent().putExtra("isNormalRegister", true)).setup().get();
        TextView cost = page(act, 0).findViewById(R.id.cost_value);
        waitFor(() -> cost.getText().length() > 0);
        return act;
    }

    static View page(NomalRegisterActivity act, int tab) {
        // Fragments are indexed in the order the fragment manager lists them. Tab 0 is the
        // self-pay page that every test here uses.
        return act.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Picks the first hospital of the list, then the first department the department screen offers. */
    static String pickHospitalAndDepartment(NomalRegisterActivity act, View page) {
        tap(page.findViewById(R.id.hospital_container));
        HospitalListActivity hospitals = opened(act, HospitalListActivity.class);
        RecyclerView rv = hospitals.findViewById(R.id.recyclerview);
        // The first row's text is captured before the click and returned, so callers can check
        // which hospital sorted first.
        String first = screenText(firstRow(rv));
        firstRow(rv).performClick();
        handBack(act, hospitals);
        DepartmentActivity departments = opened(act, DepartmentActivity.class);
        // The department list lives in a fragment that appears after the activity starts. Both the
        // fragment and its adapter are waited for before item 0 is clicked.
        waitFor(() -> departments.getSupportFragmentManager().getFragments().size() > 0);
        ListView second = departments.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        waitFor(() -> second.getAdapter().getCount() > 0);
        second.performItemClick(second.getChildAt(0), 0, 0);
        handBack(act, departments);
        return first;
    }

    @Test
    public void selfPayRegistrationReachesPaymentWithTheCreatedOrder() {
        login("13908000001");
        position(121.44, 31.19); // beside 徐汇区中心医院, the least booked of the Shanghai hospitals
        NomalRegisterActivity act = open();
        View page = page(act, 0);

        page.findViewById(R.id.name_container).performClick(); // no family member yet: add one
        addPatient(opened(act, AddPatientNewActivity.class), "李华", "110105199001011232", "13908000011");
        assertEquals("李华", text(page, R.id.name_value));

        String nearest = pickHospitalAndDepartment(act, page);
        // The first hospital listed is expected to be the one nearest the position set above.
        assertTrue(nearest, nearest.startsWith("徐汇区中心医院"));
        confirmTime(act); // the picker opens by itself
        // The chosen visit date is kept because both the confirm dialog and the stored order must
        // show this same string.
        String visitDate = text(page, R.id.time_value);

        tap(page.findViewById(R.id.mark_content));
        DiseaseMarkActivity marks = opened(act, DiseaseMarkActivity.class);
        GridView tags = marks.findViewById(R.id.gv_marks);
        waitFor(() -> tags.getAdapter().getCount() > 0);
        // The tag view is built through the adapter directly rather than found on screen, and
        // clicking its text selects the first tag. The expected mark value joins that tag and the
        // typed note with " ,".
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.tv_item_diseasemark).performClick();
        ((EditText) marks.findViewById(R.id.et_markcontent)).setText("两天了");
        marks.findViewById(R.id.submit_ok).performClick();
        handBack(act, marks);
        assertEquals("胸闷 ,两天了", text(page, R.id.mark_value));
        assertEquals("23元", text(page, R.id.tv_total_fee_value)); // 22 registration + 1 card fee

        tap(page.findViewById(R.id.submit));
        // Submitting raises a dialog; the wait holds until it has a tv_confirm. Its text must
        // contain the visit date picked earlier.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains(visitDate));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> act.isFinishing()); // the order is made: on to payment

        List<JsonObject> orders = Backend.orders();
        // The last order in Backend's list is taken as the one this submit created, which holds as
        // long as nothing else adds an order during the test.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(num(Backend.user("13908000001"), "id"), num(order, "userId"));
        // The order fields are joined into one string so a single assertEquals shows every
        // mismatch at once. totalFee is read as a double, hence 23.0 where the page showed 23元.
        assertEquals("徐汇区中心医院 心内科 李华 " + visitDate + " 胸闷 ,两天了 23.0",
                order.get("hospitalName").getAsString() + " " + order.get("departmentName").getAsString() + " "
                        + order.get("patientName").getAsString() + " " + order.get("visitDate").getAsString() + " "
                        + order.get("patientComments").getAsString() + " " + order.get("totalFee").getAsDouble());
        // peekNextStartedActivity leaves the intent queued. The order id and ordertype 1 are the
        // extras the payment screen receives.
        Intent toPay = shadowOf(act).peekNextStartedActivity();
        assertEquals(order.get("id").getAsString(), toPay.getStringExtra("orderId"));
        assertEquals(1, toPay.getIntExtra("ordertype", -1));
        assertEquals(PaymentOnlineActivity.class.getName(), toPay.getComponent().getClassName());
    }

    @Test
    public void submittingSaysWhatIsMissing() {
        login("13908000002");
        NomalRegisterActivity act = open();
        View page = page(act, 0);
        tap(page.findViewById(R.id.submit));
        // Each missing field is reported by a toast, in the order the activity validates: patient,
        // then hospital, and only then time.
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());

        tap(page.findViewById(R.id.name_container));
        addPatient(opened(act, AddPatientNewActivity.class), "王芳", "310104198503120021", "13908000012");
        tap(page.findViewById(R.id.submit));
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.faculty_container));
        // The department and time rows both refuse to open before a hospital is chosen.
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.time_container));
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());

        pickHospitalAndDepartment(act, page);
        // The time picker that opens after the department is picked is cancelled, so the visit
        // time stays unset for the last check.
        act.getWindow().getDecorView().findViewById(R.id.view_select_time).findViewById(R.id.cancel).performClick();
        tap(page.findViewById(R.id.submit));
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        // None of the refused submits may have created an order for this user. The ids are
        // compared as longs read through num.
        assertEquals(0, Backend.orders().stream().filter(o -> num(o, "userId") == num(Backend.user("13908000002"), "id")).count());
    }

    static long num(JsonObject o, String k) {
        // JsonObject.get returns null for a missing key, so this throws NullPointerException
        // rather than returning a default.
        return o.get(k).getAsLong();
    }

    @Test
    public void withNoBeansLeftTheOrderLeadsToTheBeansPage() {
        login("13908000003");
        familyMember("赵磊", "110105199001011232", "13908000013", "");
        // The patient id is taken from the first entry of the patient list, which holds only the
        // family member just added.
        String patient = call("patient/list?pageSize=10&pageNo=1").getAsJsonArray("object").get(0).getAsJsonObject().get("id").getAsString();
        for (int i = 0; i < 10; i++) // the ten beans a new account gets, one an order
            call("order", "patientId", patient, "hospitalId", "3", "departmentId", "101", "visitDate", "2026-12-2" + i % 7 + " 09:00");
        int before = Backend.orders().size();
        position(121.44, 31.19);
        NomalRegisterActivity act = open();
        View page = page(act, 0);
        pickHospitalAndDepartment(act, page);
        confirmTime(act);
        tap(page.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The wait holds until the latest dialog has a tv_confirm but no tv_notice. This tells the
        // beans-shortage dialog apart from the confirm dialog clicked just before.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice) == null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick(); // 挂号豆不足: get more
        next(act, PJBeansActivity.class);
        // The order count is unchanged, so the refused submit created nothing.
        assertEquals(before, Backend.orders().size());
    }
}
