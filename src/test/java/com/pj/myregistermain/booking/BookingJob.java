/*
 * Static helpers for the booking tests. They set the device position through the shadow
 * LocationManager, space out taps, step the time picker, wait for a list's first row, and make
 * direct backend calls through the app's own HttpUtils. For screens started for a result, opened
 * peeks at the started intent and builds it, and handBack later removes that same intent and
 * delivers the picker's result to the host. So each opened is paired with at most one handBack on
 * the same host. familyMember and addPatient fill in and save the add-patient form.
 */
package com.pj.myregistermain.booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the booking tests share: a position, screens opened for a result, adding a family member. */
public abstract class BookingJob extends JobTest {

    /** The device's position (Robolectric's LocationManager), which the positioning stand-in reports. */
    static void position(double longitude, double latitude) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLongitude(longitude);
        loc.setLatitude(latitude);
        // The fix carries the current time, so it reads as a fresh position.
        loc.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow feeds the fix to the LocationManager, where the app's positioning reads it.
        shadowOf(lm).simulateLocation(loc);
    }

    /** Taps a view as a person would, not sooner than 0.7 s after the last tap (the booking screens drop quicker taps). */
    static void tap(View v) {
        try {
            // 750 ms leaves a margin above the 0.7 s the screens require between taps.
            Thread.sleep(750);
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked so callers need not declare it.
            throw new RuntimeException(e);
        }
        v.performClick();
    }

    /** In the registration's open time picker, turns the day on while it offers no hours (today's end at 19:00), then confirms. */
    static void confirmTime(Activity act) {
        View picker = act.getWindow().getDecorView().findViewById(R.id.view_select_time);
        WheelView day = picker.findViewById(R.id.day), hours = picker.findViewById(R.id.hours);
        // Waits for layout, since stepping the wheel depends on its measured height.
        waitFor(() -> day.getHeight() > 0);
        // Steps the day forward at most seven times and stops as soon as the hours wheel offers
        // items; after 19:00 one step to tomorrow usually suffices.
        for (int i = 0; i < 7 && hours.getItemsCount() == 0; i++) tapTo(day, day.getCurrentItem() + 1);
        picker.findViewById(R.id.submit).performClick();
    }

    /** The first row of a list screen's XRecyclerView (after its refresh header), once loaded. */
    static View firstRow(RecyclerView rv) {
        // The adapter wraps a refresh header and a footer around the rows, so more than 2 items
        // means at least one row, and layout position 1 is the first row.
        waitFor(() -> rv.getAdapter().getItemCount() > 2 && rv.findViewHolderForLayoutPosition(1) != null);
        return rv.findViewHolderForLayoutPosition(1).itemView;
    }

    /** Calls the backend as the signed-in app does (its own HttpUtils), for what a test sets up off screen. */
    static JsonObject call(String path, String... form) {
        // A one-element array lets the anonymous callback hand its answer out to this method.
        final String[] answer = new String[1];
        StringAsyncTask done = new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                answer[0] = s;
                return null;
            }

            @Override
            public void onError(VolleyError e) {
                // An error is turned into a JSON answer with code -1, so it takes the same parse
                // path and fails the code check below with the error text.
                answer[0] = "{\"code\":-1,\"msg\":\"" + e + "\"}";
            }
        };
        HttpUtils http = HttpUtils.getInstance(RuntimeEnvironment.getApplication());
        // With no form pairs the call is a GET, and the path may carry its own query string, as
        // "patient/list?pageSize=10&pageNo=1" does.
        if (form.length == 0) {
            http.loadGetByHeader(path, done);
        } else {
            Map<String, String> map = new HashMap<>();
            // form is read as name, value, name, value; an odd count runs past the end of the
            // array and throws.
            for (int i = 0; i < form.length; i += 2) map.put(form[i], form[i + 1]);
            http.loadPostByHeader(path, map, done);
        }
        waitFor(() -> answer[0] != null);
        JsonObject o = JsonParser.parseString(answer[0]).getAsJsonObject();
        // The whole answer becomes the assertion message, which callers read to see the server's
        // refusal text.
        if (o.get("code").getAsInt() != 0) throw new AssertionError(answer[0]);
        // A JSON-object payload is returned unwrapped; otherwise the whole envelope is returned,
        // so array payloads are read with getAsJsonArray("object").
        return o.get("object").isJsonObject() ? o.getAsJsonObject("object") : o;
    }

    /** Opens the screen that host last started for a result. */
    static <T extends Activity> T opened(Activity host, Class<T> type) {
        // peek leaves the intent queued, so handBack can take it later.
        Intent intent = shadowOf(host).peekNextStartedActivityForResult().intent;
        if (!type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        // The screen is built with the very intent the host sent, so its extras arrive unchanged.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result the picker finished with back to the host that started it. */
    static void handBack(Activity host, Activity picker) {
        // This removes the intent that opened peeked at, then passes the picker's result code and
        // data to the host's result handling.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Adds a family member through the add-patient screen, opened as the family-member list opens it. */
    static void familyMember(String name, String idcard, String mobile, String medicalCard) {
        // The "title_family" extra opens the screen the way the family-member list does.
        AddPatientNewActivity add = Robolectric.buildActivity(AddPatientNewActivity.class,
                new Intent().putExtra("title", "title_family")).setup().get();
        ((EditText) add.findViewById(R.id.et_visiting_card)).setText(medicalCard);
        addPatient(add, name, idcard, mobile);
    }

    /** Fills in the add-patient screen as a person would (the ID number gives sex and birthday), saves, skips verifying. */
    static void addPatient(AddPatientNewActivity add, String name, String idcard, String mobile) {
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.et_idcard)).setText(idcard);
        ((EditText) add.findViewById(R.id.newaddpatient_et_phonevalue)).setText(mobile);
        add.findViewById(R.id.submit).performClick();
        // Saving ends with a simple dialog; the helper waits until one with button 1 is showing
        // before pressing it.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_simple_button1) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_simple_button1).performClick();
    }
}
