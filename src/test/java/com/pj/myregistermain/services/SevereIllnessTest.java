/*
 * Follows a severe-illness application from the home page to its detail screen. The form gets a
 * service package and the family member. It also gets a doctor found through hospital and
 * department, a remark and one photo. child() runs each screen the form opens for a result. It
 * checks the screen's class, lets the step act on it, checks that the screen finished, and hands
 * its answer back. Because child() nests, the doctor chooser runs its own hospital, department and
 * doctor steps. A second test deletes the member on the server before submitting and expects the
 * server's message and an open form.
 */
package com.pj.myregistermain.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.common.DepartmentActivity;
import com.pj.myregistermain.activity.main.severeillness.ChooseDoctorActivity;
import com.pj.myregistermain.activity.main.severeillness.CreatSevereIllnessActivity;
import com.pj.myregistermain.activity.main.severeillness.DoctorDetailActivity;
import com.pj.myregistermain.activity.main.severeillness.HomeSevereIllnessActivity;
import com.pj.myregistermain.activity.main.severeillness.ServicePackageActivity;
import com.pj.myregistermain.activity.personal.myorder.SIOrderDetailActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Severe illness, from the home page through package, patient, doctor and photos to the submitted application. */
public class SevereIllnessTest extends ServiceJobTest {

    /** Starts the screen the given one started for a result, lets the step act on it, and hands its answer back. */
    private static <T extends Activity> T child(Activity from, Class<T> type, java.util.function.Consumer<T> step) {
        // The step's click must come right before this call, or an earlier pending request is
        // taken instead.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // A wrong screen fails here, before the step acts on it.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, request.intent).setup().get();
        step.accept(a);
        // The step must end the screen, by a selection or confirm, before its result code and
        // intent are handed back.
        assertTrue(a.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        return a;
    }

    /** From the home page to the application form, with a package and the family member chosen. */
    private static CreatSevereIllnessActivity formWithPackageAndPatient(String mobile) {
        MainActivity main = homeWithPatient(mobile);
        main.findViewById(R.id.severe_illness).performClick();
        HomeSevereIllnessActivity home = next(main, HomeSevereIllnessActivity.class);
        home.findViewById(R.id.tv_confirm).performClick();
        Intent i = shadowOf(home).getNextStartedActivityForResult().intent;
        CreatSevereIllnessActivity form = Robolectric.buildActivity(CreatSevereIllnessActivity.class, i).setup().get();
        // The form keeps its page data in the field sib; once it is set, the server's answer has
        // arrived and rows can be tapped.
        waitFor(() -> ReflectionHelpers.getField(form, "sib") != null);

        form.findViewById(R.id.service_items_container).performClick();
        child(form, ServicePackageActivity.class, p -> {
            RecyclerView rv = p.findViewById(R.id.recyclerview);
            waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
            // The first package row's own select button is tapped, not the row itself.
            rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select_package).performClick();
        });

        form.findViewById(R.id.patient_container).performClick();
        // Choosing the patient opens a popup list rather than a screen; its first item is the
        // member added by homeWithPatient.
        ListView patients = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        patients.performItemClick(null, 0, 0);
        return form;
    }

    @Test
    public void applicationWithPackageDoctorAndPhotoIsSubmittedForReview() {
        CreatSevereIllnessActivity form = formWithPackageAndPatient("13909000201");
        form.findViewById(R.id.tv_begin_time).performClick();
        WheelView year = form.findViewById(R.id.year);
        assertEquals(LocalDate.now().getYear() - 2017, year.getCurrentItem()); // the date picker opens on today's year (its wheel starts at 2017)
        form.findViewById(R.id.tv_doctors).performClick();
        child(form, ChooseDoctorActivity.class, c -> {
            c.findViewById(R.id.tv_hos).performClick();
            // Inside the chooser the hospital is found by name rather than taken from the first
            // row.
            pickHospital(c, "上海市第一人民医院");
            c.findViewById(R.id.tv_dep).performClick();
            child(c, DepartmentActivity.class, d -> {
                // The departments live in the activity's first fragment, so the wait covers the
                // fragment existing, having a view and its list having items.
                waitFor(() -> !d.getSupportFragmentManager().getFragments().isEmpty()
                        && d.getSupportFragmentManager().getFragments().get(0).getView() != null
                        && ((ListView) d.getSupportFragmentManager().getFragments().get(0).getView()
                        .findViewById(R.id.listview)).getCount() > 0);
                ListView deps = d.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
                deps.performItemClick(null, 0, 0);
            });
            RecyclerView doctors = c.findViewById(R.id.xrecyclerview);
            // one severe-illness doctor works there (header and footer rows around it)
            waitFor(() -> doctors.getAdapter().getItemCount() == 3);
            // Row 1 is the single doctor between the header and footer rows.
            shown(doctors, 1).performClick();
            child(c, DoctorDetailActivity.class, d -> {
                TextView name = d.findViewById(R.id.doctor_name);
                waitFor(() -> name.getText().length() > 0);
                d.findViewById(R.id.tv_confirm).performClick();
            });
            // Confirming finishes the chooser, so child hands the chosen doctor back to the form.
            c.findViewById(R.id.tv_confirm).performClick();
        });

        ((TextView) form.findViewById(R.id.et_remark)).setText("need a second opinion");
        form.findViewById(R.id.ib_add_pic).performClick();
        pickPhoto(form);
        form.findViewById(R.id.tv_confirm).performClick();
        waitFor(form::isFinishing);
        SIOrderDetailActivity detail = next(form, SIOrderDetailActivity.class);
        JsonObject o = lastOrder();
        assertEquals("重疾绿色通道基础包", o.get("packageName").getAsString());
        assertEquals("陈明", o.getAsJsonArray("doctors").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, o.getAsJsonArray("illnessImgs").size());
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains(o.get("serialNo").getAsString()));
        String shown = screenText(detail.getWindow().getDecorView());
        // The detail shows the typed remark and the id card built in homeWithPatient, ending in
        // the mobile's last four digits, 0201.
        assertTrue(shown, shown.contains("need a second opinion") && shown.contains("110101198001010201"));
    }

    @Test
    public void aRefusedApplicationShowsTheServersWordAndStays() {
        CreatSevereIllnessActivity form = formWithPackageAndPatient("13909000202");
        // The member the form chose is deleted on the server, so the submission is refused.
        removePatientElsewhere();
        // Earlier toasts are cleared so the wait ends on the refusal.
        ShadowToast.reset();
        form.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("就诊人不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
