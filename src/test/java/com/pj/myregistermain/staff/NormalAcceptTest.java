/*
 * Drives the staff-side screens for an accepted registration, starting from the
 * MyAcceptOrderActivity hub returned by the inherited hub() helper. The first test accepts an
 * order, opens it from the accept list, and walks it through a re-route push, a QR payment
 * confirmed by a backend notify call, and a visit voucher upload, then returns to the list. The
 * second checks that a detail whose load failed ignores taps, and that closing a detail ends its
 * payment polling. Results are read from toasts, dialogs, the data binding and the order as stored
 * in the backend.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.accept.NormalAcceptListActivity;
import com.pj.myregistermain.activity.personal.accept.NormalAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.UploadVoucherActivity;
import com.pj.myregistermain.databinding.ActivityNormalAcceptOrderDetailBinding;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NormalAcceptTest extends StaffJob {

    /** J3: an accepted registration: re-route, QR pay on the spot, the visit voucher, and the list's new state. */
    @Test
    public void servesAnAcceptedRegistration() {
        JsonObject o = registration(customer("13901200021"));
        // serial finds the order on screens and in stored(); id builds request paths and appears
        // in the ticket image name.
        String serial = o.get("serialNo").getAsString(), id = o.get("id").getAsString();
        MyAcceptOrderActivity hub = hub("13901200005");
        // The order is accepted with the hub's staff token before the list opens, so it appears
        // with the accepted label.
        call(token(), "POST", "order/" + id + "/accept");
        hub.findViewById(R.id.rl_normal_accept).performClick();
        NormalAcceptListActivity list = next(hub, NormalAcceptListActivity.class);
        waitFor(() -> text(list).contains(serial));
        assertTrue(text(list).contains("已接单"));
        row(list, 0).performClick();
        NormalAcceptOrderDetailActivity detail = next(list, NormalAcceptOrderDetailActivity.class);
        waitFor(() -> text(detail).contains(serial));

        // Toasts are cleared first so the wait below cannot match a toast left from earlier.
        ShadowToast.reset();
        detail.findViewById(R.id.btn_am_expert).performClick();
        waitFor(() -> "推送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored(serial).get("acceptorOperation").getAsInt());
        // After the push, btn_pm_normal must be disabled.
        assertTrue(!detail.findViewById(R.id.btn_pm_normal).isEnabled());

        detail.findViewById(R.id.tv_show_pay_dialog).performClick();
        // Opening the pay dialog creates a charge whose id the backend stores as qrChargeId; the
        // notify call below quotes that id.
        waitFor(() -> stored(serial).has("qrChargeId"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The notify is sent without a token, and the open detail must notice the payment by
        // itself.
        call(null, "GET", "order/notify", "chargeid", stored(serial).get("qrChargeId").getAsString());
        waitFor(() -> "支付成功".equals(((TextView) detail.findViewById(R.id.tv_show_pay_dialog)).getText().toString()));

        detail.findViewById(R.id.iv_credential).performClick();
        // The voucher screen is started for a result, so its intent is kept to hand the result
        // back below.
        ShadowActivity.IntentForResult upload = shadowOf(detail).getNextStartedActivityForResult();
        UploadVoucherActivity voucher = Robolectric.buildActivity(UploadVoucherActivity.class, upload.intent).setup().get();
        ((EditText) voucher.findViewById(R.id.et_serial_num)).setText("18");
        ((EditText) voucher.findViewById(R.id.et_number)).setText("12");
        voucher.findViewById(R.id.tv_time_value).performClick();
        // Picking a time opens a dialog whose 确定 button sets the visit time, which the backend
        // later stores as HH:mm.
        clickText(voucher, "确定");
        voucher.findViewById(R.id.iv_add).performClick();
        pickPhoto(voucher);
        voucher.findViewById(R.id.tv_confirm).performClick();
        waitFor(voucher::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject s = stored(serial);
        assertEquals("18", s.get("visitSeq").getAsString());
        assertTrue(s.get("currentVisitTime").getAsString().matches("\\d\\d:\\d\\d"));
        assertTrue(s.get("ticketImgUrl").getAsString().contains("ticket-" + id));
        // Activities built separately by Robolectric do not pass results to each other, so the
        // voucher's result is delivered to the detail by hand.
        shadowOf(detail).receiveResult(upload.intent, shadowOf(voucher).getResultCode(), shadowOf(voucher).getResultIntent());
        // The detail's order object is read from the data binding on the content view's first
        // child.
        ActivityNormalAcceptOrderDetailBinding b = DataBindingUtil.findBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // Status 4 and a set ticket image show that the detail reloaded the order after the
        // upload.
        waitFor(() -> b.getOrder().getStatus() == 4 && b.getOrder().getTicketImgUrl() != null);

        hub.findViewById(R.id.rl_normal_accept).performClick();
        NormalAcceptListActivity again = next(hub, NormalAcceptListActivity.class);
        waitFor(() -> text(again).contains(serial) && text(again).contains("服务中"));
    }

    /** Taps on a detail that could not load wait for the order; a failed pay poll leaves the order unpaid; a closed detail polls no more. */
    @Test
    public void tapsWaitForTheOrderAndPollingEndsWithTheScreen() {
        JsonObject o = registration(customer("13901200022"));
        String serial = o.get("serialNo").getAsString();
        MyAcceptOrderActivity hub = hub("13901200012");
        call(token(), "POST", "order/" + o.get("id").getAsString() + "/accept");
        hub.findViewById(R.id.rl_normal_accept).performClick();
        NormalAcceptListActivity list = next(hub, NormalAcceptListActivity.class);
        row(list, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ActivityController<NormalAcceptOrderDetailActivity> failed = Robolectric.buildActivity(NormalAcceptOrderDetailActivity.class, open);
        // Setup runs offline, so this detail has no order and the two taps below must send
        // nothing.
        offline(failed::setup);
        failed.get().findViewById(R.id.tv_show_pay_dialog).performClick();
        failed.get().findViewById(R.id.btn_am_expert).performClick();
        assertEquals(0, stored(serial).get("acceptorOperation").getAsInt());

        ActivityController<NormalAcceptOrderDetailActivity> screen = Robolectric.buildActivity(NormalAcceptOrderDetailActivity.class, open).setup();
        NormalAcceptOrderDetailActivity detail = screen.get();
        waitFor(() -> text(detail).contains(serial));

        // The first pay tap runs offline, so the pay poll fails and the order must stay unpaid.
        offline(() -> detail.findViewById(R.id.tv_show_pay_dialog).performClick());
        // shown counts the dialogs so far; the next tap must add at least one.
        int shown = ShadowDialog.getShownDialogs().size();
        offline(() -> {
            detail.findViewById(R.id.tv_show_pay_dialog).performClick(); // still unpaid: the pay code opens again
            screen.pause().stop().destroy(); // closed while its poll is on the way
        });
        assertTrue(ShadowDialog.getShownDialogs().size() > shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After four more seconds of main-looper time the inherited unanswered collection must be
        // empty, so the destroyed screen left no poll waiting.
        assertTrue(unanswered.isEmpty());
    }
}
