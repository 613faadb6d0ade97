/*
 * Runs shared steps for the payment tests. `post` sends a form through `OkHttpFile` as the
 * logged-in user and fails the test on any non-zero code. `answerPayment` finds the payment
 * activity a screen started for a result, builds it from the same intent and feeds its result back
 * to the screen. `recharge` drives the whole recharge screen through `answerPayment`. Robolectric
 * keeps one list of started activities for the whole test, so `forgetStarts` clears it after each
 * use. That keeps `waitForStart` from matching a start left over from an earlier step.
 */
package com.pj.myregistermain.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.wallet.NewRechargeActivity;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.wxapi.WXPayEntryActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What the payment tests share: orders made through the server's own endpoints, and the payment screen's round trip. */
abstract class PayJobTest extends JobTest {

    /** Lets answers still on their way (reloads that events started) arrive in this test, not in the next one. */
    @After
    public void letAnswersArrive() {
        // A one-element array is used because a lambda can only capture effectively final locals.
        // The condition stays false for its first 25 evaluations, so `waitFor` keeps looping at
        // least that many rounds.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 25);
    }

    /** Posts as the signed-in user (through the app's upload helper) and returns the answer's object; fails on a refusal. */
    static JsonObject post(String path, File file, String... kv) {
        Map<String, String> params = new HashMap<>();
        // Arguments are read as key, value pairs. An odd count throws at `kv[i + 1]`, and a
        // repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        Map<String, File> files = new HashMap<>();
        // At most one file is sent, always under the key "file0". A null file sends none.
        if (file != null) files.put("file0", file);
        String answer = new OkHttpFile(RuntimeEnvironment.getApplication()).load(path, params, files, "files");
        JsonObject o = JsonParser.parseString(answer).getAsJsonObject();
        // The raw answer goes into the error so the failing message shows what the server said.
        if (o.get("code").getAsInt() != 0) throw new AssertionError(path + ": " + answer);
        // Returns null when "object" is JSON null or a primitive. Callers that chain `.get(...)`
        // must only use paths whose answer holds an object.
        return o.get("object").isJsonObject() ? o.getAsJsonObject("object") : null;
    }

    /** A family member to book for. */
    static String patient(String mobile) {
        // The person's details are fixed, and only the mobile changes per test. The new record's
        // id is returned as a string.
        return post("patient", null, "name", "张三", "idcard", "110101199001011234", "mobile", mobile, "sex", "0",
                "cardType", "1").get("id").getAsString();
    }

    /** Waits for the payment screen the given one starts, lets the stand-in answer the charge, hands its answer back and returns the charge. */
    static String answerPayment(Activity screen) {
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Drains every for-result start and keeps the last one aimed at `WXPayEntryActivity`.
            // Starts of other types are discarded along the way.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; )
                if (WXPayEntryActivity.class.getName().equals(r.intent.getComponent().getClassName())) req[0] = r;
            return req[0] != null;
        });
        // Only `create()` runs on the payment activity. The result code and intent read next are
        // whatever it set during creation.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, req[0].intent).create().get();
        // Hands that result to the starting screen, as its `onActivityResult` would receive it.
        shadowOf(screen).receiveResult(req[0].intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        // Clears starts so a later `waitForStart` on this screen only sees what happens after the
        // payment.
        forgetStarts(screen);
        return req[0].intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
    }

    /** Recharges the balance through the recharge screen (Alipay), the payment going through. */
    static NewRechargeActivity recharge(String amount) {
        NewRechargeActivity screen = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.newrecharge_et_money)).setText(amount);
        // Picks the Alipay row before pressing pay, so the screen has a channel to charge.
        screen.findViewById(R.id.newrecharge_rl_alipay).performClick();
        screen.findViewById(R.id.newrecharge_tv_pay).performClick();
        // Called after the pay click but before `answerPayment` builds the payment activity, so
        // the success applies to that activity.
        WXPayEntryActivity.succeedNextPayment();
        answerPayment(screen);
        waitFor(screen::isFinishing);
        return screen;
    }

    /** Forgets the activities started so far (Robolectric keeps one list for the whole test). */
    static void forgetStarts(Activity any) {
        // Each entry taken from the for-result list is matched by one pop from the plain list.
        while (shadowOf(any).getNextStartedActivityForResult() != null) {
            shadowOf(any).getNextStartedActivity();
        }
        // The empty body just drains whatever plain starts remain.
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    /** Waits until the given screen has started an activity of the given type. */
    static void waitForStart(Activity from, Class<? extends Activity> type) {
        waitFor(() -> {
            // Peeks without removing, so the start stays available to later checks. Only the
            // oldest unconsumed start is compared, so an earlier start of another type keeps this
            // waiting.
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
    }
}
