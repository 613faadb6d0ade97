/*
 * Drives the health-management flows from the home page. open() reaches a package form through the
 * chooser, and the test types counts or picks items and submits. confirm() taps the submitted
 * dialog and checks the detail screen it opens. Each check reads the order the server stored last,
 * so each test uses its own mobile and family member. One test prices a yearly team package, one
 * sends a custom package built from tags, and one stops a team under five before it reaches the
 * server.
 */
package com.pj.myregistermain.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.healthmanagement.ChooseHMPackageActivity;
import com.pj.myregistermain.activity.main.healthmanagement.CreatBaseHMOrderActivity;
import com.pj.myregistermain.activity.main.healthmanagement.CreatCusHMOrderActivity;
import com.pj.myregistermain.activity.personal.healthmanager.BaseHMOrderDetailActivity;
import com.pj.myregistermain.activity.personal.healthmanager.CusHMOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Health management, a base (team, yearly) package and a custom one, each ending in its submitted dialog. */
public class HealthManagementTest extends ServiceJobTest {

    /**
     * Relies on homeWithPatient adding the member named Wang; waiting for tv_name to show it
     * proves the form's data has loaded before any field is typed. The form is built by hand from
     * the intent the chooser started for a result, because Robolectric only records started
     * activities.
     */
    private static <T extends Activity> T open(String mobile, int entry, Class<T> type) {
        MainActivity main = homeWithPatient(mobile);
        main.findViewById(R.id.health_management).performClick();
        ChooseHMPackageActivity choose = next(main, ChooseHMPackageActivity.class);
        View pick = choose.findViewById(entry);
        waitFor(() -> pick.getWidth() > 0 && pick.getHeight() > 0); // a person sees what is tapped
        pick.performClick();
        Intent i = shadowOf(choose).getNextStartedActivityForResult().intent;
        T form = Robolectric.buildActivity(type, i).setup().get();
        TextView name = form.findViewById(R.id.tv_name);
        waitFor(() -> "Wang".contentEquals(name.getText()));
        return form;
    }

    /** Confirms the submitted dialog and returns the detail screen it leads to. */
    private static <T extends Activity> T confirm(Activity form, Class<T> detail) {
        // The dialog appears only after the server answers, so the wait needs the latest dialog
        // showing and holding its own tv_confirm, not some earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
        T next = next(form, detail);
        // The detail screen must get the id of the order just stored, tying the dialog to this
        // submission.
        assertEquals(lastOrder().get("id").getAsLong(), next.getIntent().getLongExtra("id", -1));
        return next;
    }

    @Test
    public void yearlyTeamPackageEndsInItsSubmittedDialogAndDetail() {
        CreatBaseHMOrderActivity form = open("13909000301", R.id.cfiv_base, CreatBaseHMOrderActivity.class);
        ((TextView) form.findViewById(R.id.et_join_count)).setText("6");
        form.findViewById(R.id.tb).performClick();
        ((TextView) form.findViewById(R.id.et_year_count)).setText("2");
        form.findViewById(R.id.tv_submit).performClick();
        BaseHMOrderDetailActivity detail = confirm(form, BaseHMOrderDetailActivity.class);
        JsonObject o = lastOrder();
        assertEquals("团体包年", o.get("packageName").getAsString());
        assertEquals(6, o.get("teamNumbers").getAsInt());
        waitFor(() -> screenText(detail.getWindow().getDecorView()).contains("￥23988.0")); // 6 people, 2 years, 1999元/人/年
    }

    @Test
    public void customPackageSendsTheChosenItems() {
        CreatCusHMOrderActivity form = open("13909000302", R.id.cfiv_team, CreatCusHMOrderActivity.class);
        ((TextView) form.findViewById(R.id.et_join_count)).setText("5");
        ViewGroup tags = form.findViewById(R.id.taglayout);
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        form.findViewById(R.id.tv_confirm).performClick();
        confirm(form, CusHMOrderDetailActivity.class);
        assertEquals(2, lastOrder().get("serviceType").getAsInt());
        // The expected content is the two tapped tags' texts, each followed by a comma, tag 0
        // first and tag 2 second.
        assertEquals(((TextView) tags.getChildAt(0)).getText() + "," + ((TextView) tags.getChildAt(2)).getText() + ",",
                lastOrder().get("packageContent").getAsString());
    }

    @Test
    public void aTeamUnderFiveIsStoppedOnTheScreen() {
        CreatBaseHMOrderActivity form = open("13909000303", R.id.cfiv_base, CreatBaseHMOrderActivity.class);
        // Counted before submitting, so the last check proves no order was stored.
        int before = Backend.orders().size();
        ((TextView) form.findViewById(R.id.et_join_count)).setText("04");
        ((TextView) form.findViewById(R.id.et_month_count)).setText("3");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("参团人数至少5人", ShadowToast.getTextOfLatestToast());
        // "04" is read as four: the field is rewritten to "4", and four is below the five-person
        // minimum, so only a toast results.
        assertEquals("4", ((TextView) form.findViewById(R.id.et_join_count)).getText().toString());
        assertEquals(before, Backend.orders().size());
    }
}
