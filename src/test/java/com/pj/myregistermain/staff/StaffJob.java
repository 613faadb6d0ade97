/*
 * Shared setup for the staff tests, extending JobTest. Customers, orders and payments are made by
 * calling the backend replacement's endpoints directly. The staff member is made verified and
 * signed in through the app, and hub then walks the app to the accept hub. Later server calls act
 * with the app's stored token, read by token(), so they are only meaningful after staffLogin or
 * hub. The remaining helpers read screens, look up stored orders and drive the pickers the app's
 * screens start.
 */
package com.pj.myregistermain.staff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** Orders made by other users through the server's own order endpoints, taken by a staff member in the app. */
public abstract class StaffJob extends JobTest {

    /** Calls the backend replacement with a token and form parameters (name, value, ...); returns the envelope. */
    static JsonObject call(String token, String method, String path, String... kv) {
        // kv is passed through as alternating names and values; a null token makes a call without
        // a session.
        return envelope(token, method, path, kv);
    }

    static JsonObject object(JsonObject env) {
        // The payload sits under object in the envelope; getAsJsonObject gives null when that
        // member is absent.
        return env.getAsJsonObject("object");
    }

    /** A patient user who signs in through the server's endpoints and adds one family member; returns {token, patientId}. */
    static String[] customer(String mobile) {
        // The code request makes the backend hold a code, which lastCode reads back for the
        // sign-in.
        call(null, "GET", "common/getVerifyCode", "mobile", mobile);
        String token = object(call(null, "POST", "user/loginByCode", "mobile", mobile, "code", Backend.lastCode(mobile)))
                .get("token").getAsString();
        // The id number is a fixed 14-character prefix plus characters 8 to 11 of the mobile, so
        // an 11-digit number gives an 18-character id that differs for each test user.
        String pid = object(call(token, "POST", "patient", "name", "李四", "idcard", "31010119800101" + mobile.substring(7),
                "mobile", mobile, "sex", "0", "birthday", "1980-01-01")).get("id").getAsString();
        return new String[]{token, pid};
    }

    /** A registration order paid at the hospital (visitType 0 today's number), so it waits to be taken at once. */
    static JsonObject registration(String[] c) {
        // Every registration uses the same hospital, department, visit date and fees; only the
        // customer changes.
        return object(call(c[0], "POST", "order", "patientId", c[1], "hospitalId", "1", "departmentId", "101",
                "visitDate", "2026-12-20", "registrationFee", "20", "serviceFee", "30", "visitType", "0", "payType", "2",
                "isAgreeAdjustment", "true", "patientComments", "请帮忙挂早一点的号"));
    }

    /** An expert order with escort, paid through its charge and the notify. */
    static JsonObject expert(String[] c) {
        JsonObject o = object(call(c[0], "POST", "pjOrder", "patientId", c[1], "doctorId", "1", "scheduleId", "1000",
                "mobile", "13900000000", "isCanUpdateTime", "true", "serviceType", "1", "patientComments", "需要轮椅"));
        // The object returned is the one the create call answered, taken before payment, so its
        // fields are those from before the pay call.
        pay(c[0], "pjOrder", o.get("id").getAsString());
        return o;
    }

    /** A whole-visit escort order paid at the hospital. */
    static JsonObject escort(String[] c) {
        return object(call(c[0], "POST", "pzOrder", "patientId", c[1], "hospitalId", "1", "serviceType", "0",
                "serviceDate", "2026-12-21 09:00", "payType", "2", "transferType", "0", "isInsured", "false"));
    }

    /** Pays an order online: its charge, then the payment notify. */
    static void pay(String token, String kind, String id) {
        // The charge id from the pay call is what the notify refers to; the notify is sent without
        // a token.
        String charge = object(call(token, "POST", kind + "/" + id + "/pay", "channel", "wx")).get("id").getAsString();
        call(null, "GET", kind + "/notify", "chargeid", charge);
    }

    /** Makes the number verified staff and signs in through the app; returns the main screen. */
    static MainActivity staffLogin(String mobile) {
        call(null, "GET", "common/getVerifyCode", "mobile", mobile);
        call(null, "POST", "user/loginByCode", "mobile", mobile, "code", Backend.lastCode(mobile));
        // The server sign-in comes before verifyStaff, and the app sign-in only happens after the
        // number is staff.
        Backend.verifyStaff(mobile);
        return next(login(mobile), MainActivity.class);
    }

    /** The accept hub, reached from the personal centre's staff row. */
    static MyAcceptOrderActivity hub(String mobile) {
        MainActivity main = staffLogin(mobile);
        main.findViewById(R.id.mi_menu_li).performClick();
        // For a member who is not staff this row stays hidden, so the wait also checks that the
        // verification took effect.
        waitFor(() -> main.findViewById(R.id.rl_myacceptorder) != null && main.findViewById(R.id.rl_myacceptorder).isShown());
        main.findViewById(R.id.rl_myacceptorder).performClick();
        return next(main, MyAcceptOrderActivity.class);
    }

    /** Waits until the activity has started another, then starts that one. */
    static <T extends Activity> T waitNext(Activity from, Class<T> type) {
        // Peeking leaves the intent in place for next to take.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    static String text(Activity a) {
        // Reads all text under this window's decor view; dialogs in their own windows are not
        // included.
        return screenText(a.getWindow().getDecorView());
    }

    /** Row i (0-based, below the refresh header) of a screen's list. */
    static android.view.View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The +1 skips the header at position 0, so row(list, 0) reads position 1; the holder
        // exists only once it has been laid out, hence the wait.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i + 1) != null);
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Uploads a registration's visit voucher (one photo, multipart) as the voucher screen sends it. */
    static void voucher(String token, String orderId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "order/" + orderId + "/uploadTicket").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("authorization", token);
            // The body below is written by hand with boundary xx: a visitSeq field of 7, then a
            // ticketFile part whose content is the three letters PNG.
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
            try (OutputStream os = c.getOutputStream()) {
                os.write(("--xx\r\nContent-Disposition: form-data; name=\"visitSeq\"\r\n\r\n7\r\n--xx\r\nContent-Disposition: form-data;"
                        + " name=\"ticketFile\"; filename=\"v.png\"\r\n\r\nPNG\r\n--xx--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails the test; an IOException is rethrown unchecked.
            if (c.getResponseCode() != 200) throw new AssertionError("upload " + c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The token of the staff member signed in through the app. */
    static String token() {
        // Read from the app's shared preferences under the key token, with the default returned
        // when nothing is stored.
        return com.pj.myregistermain.tool.SharedPreferencesUtils.getInstance().getString("token", "");
    }

    /** The stored order with this serial number. */
    static JsonObject stored(String serialNo) {
        // Scans all stored orders in turn and returns the first with this serial.
        for (JsonObject o : Backend.orders()) if (serialNo.equals(o.get("serialNo").getAsString())) return o;
        throw new AssertionError("no order " + serialNo);
    }

    /** Clicks the last visible view that shows this text (pickers are drawn over the screen). */
    static void clickText(Activity a, String text) {
        android.view.View[] hit = new android.view.View[1];
        // find overwrites hit with every match, so the last visible match in depth-first order is
        // clicked, such as the button of a picker added later.
        find(a.getWindow().getDecorView(), text, hit);
        if (hit[0] == null) throw new AssertionError("no " + text);
        hit[0].performClick();
    }

    private static void find(android.view.View v, String text, android.view.View[] hit) {
        // A view that is not visible hides its whole subtree, so the search stops there.
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        // contentEquals compares characters, so styled text still matches a plain string.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) hit[0] = v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), text, hit);
    }

    /** Picks one photo through the picker the screen started and hands the picker's answer back. */
    static void pickPhoto(Activity from) {
        java.io.File photo;
        try {
            photo = java.io.File.createTempFile("voucher", ".png");
            // The file holds only the first four bytes of the PNG signature.
            java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // The path is handed to PictureSelectorActivity.handFiles before the picker is built.
        com.luck.picture.lib.PictureSelectorActivity.handFiles(photo.getPath());
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = org.robolectric.Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, request.intent).setup().get();
        // The picker's result code and intent are passed back to the calling screen as the answer
        // to its own request.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
