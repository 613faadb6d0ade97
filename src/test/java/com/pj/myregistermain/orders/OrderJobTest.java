/*
 * Base for the order tests. It builds patients, orders and staff sessions by calling the backend
 * directly, and reads screens and stored orders back for assertions. User calls carry the token
 * the app saved in shared preferences, so a login must come before any helper that uses token().
 * staff() instead signs in by SMS code and returns its own token. Responses are unwrapped to their
 * object, so tests read id and serialNo straight from what the helpers return.
 */
package com.pj.myregistermain.orders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import java.time.LocalDate;

import backend.Backend;

/** Orders made as the booking screens make them (the server's own endpoints), and staff steps through its endpoints. */
public abstract class OrderJobTest extends JobTest {

    /** Calls the backend replacement with a token and form parameters (name, value, ...); returns "object". */
    protected static JsonObject call(String token, String method, String path, String... kv) {
        JsonObject env = envelope(token, method, path, kv);
        // When the object is not a JSON object, for example a JSON null or a primitive, the whole
        // envelope is returned, so callers then read the envelope's own fields.
        return env.get("object").isJsonObject() ? env.getAsJsonObject("object") : env;
    }

    /** The text a screen shows. */
    protected static String text(Activity a) {
        return screenText(a.getWindow().getDecorView());
    }

    /** Taps row i (0-based, below the refresh header) of a screen's order list. */
    protected static void tapRow(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Position 0 holds the list's header, so row i lives at adapter position i + 1. The view
        // holder only exists once that row is bound, hence the wait before the click.
        waitFor(() -> rv.findViewHolderForAdapterPosition(i + 1) != null);
        rv.findViewHolderForAdapterPosition(i + 1).itemView.performClick();
    }

    /** Taps the confirming button of the confirm dialog on top. */
    protected static void confirm() {
        // All three conditions guard the click: a dialog can exist but be dismissed, or can be one
        // without a positiveButton.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    /** The order as the server stores it now. */
    protected static JsonObject stored(JsonObject order) {
        // Ids are compared as JSON elements and the first match wins. A missing order fails the
        // test instead of returning null.
        for (JsonObject o : Backend.orders()) if (o.get("id").equals(order.get("id"))) return o;
        throw new AssertionError("no order " + order);
    }

    /** The token of the user logged in through the app. */
    protected static String token() {
        // Returns an empty string when no token has been saved.
        return SharedPreferencesUtils.getInstance().getString("token", "");
    }

    /** A patient of the logged-in user, as the family-member screen adds one. */
    protected static String patient(String name, String idcard) {
        return call(token(), "POST", "patient", "name", name, "idcard", idcard, "mobile", "13900000000", "sex", "0",
                "birthday", "1980-01-01").get("id").getAsString();
    }

    /** A registration order (visitType 0 today's number, 1 appointment; payType 1 online, 2 at the hospital). */
    protected static JsonObject registration(String patientId, int visitType, int payType) {
        // The visit date is computed from today, two days ahead, so the order never carries a
        // fixed calendar date.
        return call(token(), "POST", "order", "patientId", patientId, "hospitalId", "1", "departmentId", "101",
                "visitDate", LocalDate.now().plusDays(2).toString(), "registrationFee", "20", "serviceFee", "30", "visitType", String.valueOf(visitType),
                "payType", String.valueOf(payType), "isAgreeAdjustment", "true", "patientComments", "请帮忙挂早一点的号");
    }

    /** An expert order with escort (doctor 1's first schedule) and a remark picture, as the expert booking screen sends it. */
    protected static JsonObject expert(String patientId) {
        // MULTIPART sends the files part together with the form fields. This remark text and
        // single file are what the remarks screen later shows.
        return call(token(), "MULTIPART", "pjOrder", "files", "png-bytes", "patientId", patientId, "doctorId", "1", "scheduleId", "1000",
                "mobile", "13900000000", "isCanUpdateTime", "true", "serviceType", "1", "patientComments", "需要轮椅");
    }

    /** Pays an order through the server's charge and its notify, as a finished payment does. */
    protected static void pay(String kind, JsonObject order) {
        // The charge id from the pay call is passed to the notify endpoint with no token,
        // completing the payment on the server side.
        String charge = call(token(), "POST", kind + "/" + order.get("id").getAsString() + "/pay", "channel", "alipay").get("id").getAsString();
        call(null, "GET", kind + "/notify", "chargeid", charge);
    }

    /** A whole-visit escort order (serviceType 0), as the escort screen sends it. */
    protected static JsonObject escort(String patientId, int payType) {
        return call(token(), "POST", "pzOrder", "patientId", patientId, "hospitalId", "1", "serviceType", "0",
                "serviceDate", LocalDate.now().plusDays(3) + " 09:00", "payType", String.valueOf(payType), "transferType", "0", "isInsured", "false");
    }

    /** A severe-illness package order, as the severe-illness screen sends it. */
    protected static JsonObject severe(String patientId) {
        return call(token(), "POST", "critical/illness", "patientId", patientId, "packageName", "重疾绿色通道基础包",
                "mobile", "13900000000", "criticalIllnessDesc", "肺部结节", "date", LocalDate.now().plusDays(7).toString(), "pickDoctorIds", "1");
    }

    /** A verified staff member's token (signed in by SMS code through the server's endpoints). */
    protected static String staff(String mobile) {
        call(null, "GET", "common/getVerifyCode", "mobile", mobile);
        // The code is read from the backend right after it is requested. Staff verification
        // follows the login, so the returned token belongs to an account that is verified by the
        // time it is used.
        String t = call(null, "POST", "user/loginByCode", "mobile", mobile, "code", Backend.lastCode(mobile)).get("token").getAsString();
        Backend.verifyStaff(mobile);
        return t;
    }
}
