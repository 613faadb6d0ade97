/*
 * Tests evaluation of finished orders from their detail screens, using helpers that create orders
 * on the backend and advance them as staff or back office. Ratings are entered by clicking star
 * views. The test then checks what the backend stored and how the evaluation screen describes each
 * rating. A final test shows that an unfinished order refuses evaluation. It also checks the
 * layout of that order's ticket QR code.
 */
package com.pj.myregistermain.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.myorder.EvaluateActivity;
import com.pj.myregistermain.activity.personal.myorder.MyEvaluateActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.SIOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class EvaluateTest extends OrderJobTest {

    /**
     * Each star is a child of the bar's layout and n counts from 1, so n=5 clicks child 4.
     */
    private static void stars(EvaluateActivity e, int bar, int n) {
        ((LinearLayout) e.findViewById(bar)).getChildAt(n - 1).performClick();
    }

    /** A finished escort order is evaluated from its detail (stars and text), and the evaluation is shown after. */
    @Test
    public void finishedEscortOrderIsEvaluatedThenShown() {
        login("13901100021");
        JsonObject o = escort(patient("钱七", "310101198001010055"), 2);
        String staff = staff("13901100098");
        // The staff operations 2, 5 and 6, applied in that order, bring the escort order to the
        // finished state that the detail must show.
        for (String op : new String[]{"2", "5", "6"})
            call(staff, "POST", "order/" + o.get("id").getAsString() + "/operation", "operation", op);
        PzOrderListActivity list = Robolectric.buildActivity(PzOrderListActivity.class).setup().get();
        waitFor(() -> text(list).contains(o.get("serialNo").getAsString()));
        tapRow(list, 0);
        PzOrderDetailActivity detail = next(list, PzOrderDetailActivity.class);
        waitFor(() -> text(detail).contains("已完成") && text(detail).contains(o.get("serialNo").getAsString()));
        detail.findViewById(R.id.rl_evaluate).performClick();
        EvaluateActivity e = next(detail, EvaluateActivity.class);
        e.findViewById(R.id.tv_submit).performClick();
        // Submitting with no total rating is refused at once, before any request is made.
        assertEquals("请先进行总体评分", ShadowToast.getTextOfLatestToast());
        stars(e, R.id.rating_total_evaluate, 5);
        stars(e, R.id.rating_service_attitude, 4);
        stars(e, R.id.rating_service_quality, 5);
        stars(e, R.id.rating_service_prescription, 3);
        ((EditText) e.findViewById(R.id.et_comment)).setText("陪诊员很耐心 & 准时");
        e.findViewById(R.id.tv_submit).performClick();
        // The submission is asynchronous, so the test waits until the backend's stored order holds
        // the evaluation.
        waitFor(() -> stored(o).has("evaluation"));
        JsonObject ev = stored(o).getAsJsonObject("evaluation");
        // Escort orders are stored as type 2. The attitude bar is stored as mannerEvaluation and
        // the prescription bar as timeEvaluation.
        assertEquals(2, ev.get("orderType").getAsInt());
        assertEquals(5, ev.get("totalEvaluation").getAsInt());
        assertEquals(4, ev.get("mannerEvaluation").getAsInt());
        assertEquals(3, ev.get("timeEvaluation").getAsInt());
        assertEquals("陪诊员很耐心 & 准时", ev.get("comment").getAsString());
        // A dialog follows the submission, and dismissing it opens the evaluation view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ib_dismiss) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_dismiss).performClick();
        MyEvaluateActivity shown = next(e, MyEvaluateActivity.class);
        waitFor(() -> text(shown).contains("陪诊员很耐心 & 准时"));
        // Each description is picked by stars minus one. Five total stars pick total_evaluate[4],
        // and three prescription stars pick type_evaluate[2].
        assertEquals(shown.getResources().getStringArray(R.array.total_evaluate)[4],
                ((TextView) shown.findViewById(R.id.tv_desc1)).getText().toString());
        assertEquals(shown.getResources().getStringArray(R.array.type_evaluate)[2],
                ((TextView) shown.findViewById(R.id.tv_desc4)).getText().toString());
    }

    /** A severe-illness application that the back office passes and completes is evaluated from its detail, which shows it back. */
    @Test
    public void completedSevereIllnessIsEvaluatedFromItsDetail() {
        login("13901100023");
        JsonObject o = severe(patient("卫五", "310101198001010155"));
        // The backend is reviewed twice: the first review passes the application and the second
        // completes it.
        Backend.reviewSevereIllness(o.get("serialNo").getAsString());
        Backend.reviewSevereIllness(o.get("serialNo").getAsString());
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        SIOrderDetailActivity detail = Robolectric.buildActivity(SIOrderDetailActivity.class, open).setup().get();
        ImageView done = detail.findViewById(R.id.neworderdetails_iv_waitregister);
        waitFor(() -> text(detail).contains(o.get("serialNo").getAsString()));
        // Both status dots must be green for a completed application.
        assertEquals(R.drawable.icon_greenpoint_bg, shadowOf(done.getDrawable()).getCreatedFromResId());
        ImageView submitted = detail.findViewById(R.id.neworderdetails_iv_waitpaypoint);
        assertEquals(R.drawable.icon_greenpoint_bg, shadowOf(submitted.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.rl_evaluate).performClick();
        EvaluateActivity e = next(detail, EvaluateActivity.class);
        for (int bar : new int[]{R.id.rating_total_evaluate, R.id.rating_service_attitude, R.id.rating_service_quality, R.id.rating_service_prescription})
            stars(e, bar, 4);
        ((EditText) e.findViewById(R.id.et_comment)).setText("通道很快");
        e.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> stored(o).has("evaluation"));
        // Severe-illness applications are stored as type 3.
        assertEquals(3, stored(o).getAsJsonObject("evaluation").get("orderType").getAsInt());
        // A freshly built detail shows the evaluated state, and its evaluate row then opens the
        // saved evaluation instead of the form.
        SIOrderDetailActivity again = Robolectric.buildActivity(SIOrderDetailActivity.class, open).setup().get();
        waitFor(() -> text(again).contains("已评价"));
        again.findViewById(R.id.rl_evaluate).performClick();
        MyEvaluateActivity shown = next(again, MyEvaluateActivity.class);
        waitFor(() -> text(shown).contains("通道很快"));
    }

    /** An order that is not finished can't be evaluated from its detail. */
    @Test
    public void unfinishedOrderIsNotEvaluated() {
        // Clears activities queued by the login, so earlier starts cannot stand in for the ones
        // checked here.
        shadowOf(login("13901100022")).clearNextStartedActivities();
        JsonObject o = registration(patient("冯二", "310101198001010111"), 0, 2);
        // Once staff accepts it, the order is taken but not finished.
        call(staff("13901100093"), "POST", "order/" + o.get("id").getAsString() + "/accept");
        Intent open = new Intent().putExtra("serialNo", o.get("serialNo").getAsString());
        NormalOrderDetialsActivity detail = Robolectric.buildActivity(NormalOrderDetialsActivity.class, open).setup().get();
        waitFor(() -> text(detail).contains(o.get("serialNo").getAsString()));
        // the taken order's ticket QR picture keeps its size, so the order's rows follow it
        ImageView qr = detail.findViewById(R.id.img_two_dimention_code);
        waitFor(() -> qr.getDrawable() != null && qr.getHeight() > 0);
        // 120 dp converted to pixels, for example 240 at density 2.0.
        assertEquals(Math.round(120 * qr.getResources().getDisplayMetrics().density), qr.getHeight());
        // tapped, the enlarged copy lies whole on the visible screen; tapped again, it is hidden
        qr.performClick();
        ImageView big = detail.findViewById(R.id.iv_code);
        waitFor(() -> big.getDrawable() != null && big.getHeight() > 0);
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when nothing is visible. A visible height equal to
        // the full height means no part of the enlarged code is cut off.
        assertTrue(big.getGlobalVisibleRect(seen));
        assertEquals(big.getHeight(), seen.height());
        big.performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.fl_code).getVisibility());
        detail.findViewById(R.id.rl_evaluate).performClick();
        // The refusal comes as a toast, and no activity is started.
        assertEquals("订单当前状态不能评价", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
