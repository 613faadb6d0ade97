/*
 * Holds the steps the service tests share. They set up a logged-in user with one family member,
 * choose a hospital from the list screen and turn the date wheels to tomorrow. They also pick a
 * photo, read the server's last order and delete the family member outside the app. Steps that
 * open another screen take the caller's next started-for-result intent, build that screen with
 * Robolectric and hand its result back with receiveResult. So each must run right after the click
 * that starts the screen.
 */
package com.pj.myregistermain.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import backend.Backend;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Shared steps of the service jobs: a user with a family member, a hospital, tomorrow, a photo. */
public abstract class ServiceJobTest extends JobTest {
    /**
     * Set by homeWithPatient from the server's answer and read by removePatientElsewhere, so it
     * names the member added most recently.
     */
    private static long patientId;

    /** Logs in, adds one family member (the request the add-patient screen sends) and opens the home page. */
    protected static MainActivity homeWithPatient(String mobile) {
        Activity login = login(mobile);
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("name", "Wang");
        map.put("cardType", "1");
        map.put("sex", "1");
        map.put("mobile", mobile);
        // The id card ends in the mobile's last four digits, so each test user gets its own: a
        // mobile ending 0201 gives 110101198001010201.
        map.put("idcard", "11010119800101" + mobile.substring(7));
        final AtomicBoolean done = new AtomicBoolean();
        // Sends the add-patient request with the login's header, then takes the new member's id
        // from the answer's object.
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).loadPostByHeader("patient", map, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                patientId = new JsonParser().parse(s).getAsJsonObject().getAsJsonObject("object").get("id").getAsLong();
                done.set(true);
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        waitFor(done::get);
        // Opens home only after the member exists, so the home page loads with it.
        return next(login, MainActivity.class);
    }

    /** Opens the hospital list the screen started, taps the first hospital and hands the result back. */
    protected static void pickFirstHospital(Activity from) {
        pickHospital(from, null);
    }

    /** Opens the hospital list the screen started, taps the named (or first) hospital and hands the result back. */
    protected static void pickHospital(Activity from, String name) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        HospitalListActivity list = Robolectric.buildActivity(HospitalListActivity.class, request)
                .setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // Ready once the list has more than two rows and row 1 is bound; row 0 is never tapped, so
        // hospitals start at row 1.
        waitFor(() -> rv.getAdapter().getItemCount() > 2 && rv.findViewHolderForAdapterPosition(1) != null);
        int row = 1;
        while (name != null && !screenText(shown(rv, row)).contains(name)) row++;
        shown(rv, row).performClick();
        // The list's result code and intent go back to the caller as if the list had returned
        // normally.
        shadowOf(from).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** The row at this adapter position, scrolled into view. */
    protected static View shown(RecyclerView rv, int position) {
        // Scrolling first lets an off-screen position be bound; the wait covers the layout pass
        // that binds it.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** In the open date picker, taps the wheels to tomorrow and confirms. */
    protected static void chooseTomorrow(Activity a) {
        Calendar now = Calendar.getInstance(), t = Calendar.getInstance();
        t.add(Calendar.DATE, 1);
        // The wheels can only be tapped once the picker has a size.
        waitFor(() -> a.findViewById(R.id.day).getHeight() > 0);
        WheelView year = a.findViewById(R.id.year), month = a.findViewById(R.id.month), day = a.findViewById(R.id.day);
        // The year wheel moves from its current item by the year difference, 0 or 1. Month and day
        // wheels count from 0. So when tomorrow is 1 January, the targets are year item + 1, month
        // 0 and day 0.
        tapTo(year, year.getCurrentItem() + t.get(Calendar.YEAR) - now.get(Calendar.YEAR));
        tapTo(month, t.get(Calendar.MONTH));
        tapTo(day, t.get(Calendar.DAY_OF_MONTH) - 1);
        a.findViewById(R.id.submit).performClick();
    }

    /** Picks one photo through the picker the screen started and hands the picker's answer back. */
    protected static void pickPhoto(Activity from) {
        File photo;
        try {
            photo = File.createTempFile("receipt", ".png");
            // Writes the first four bytes of the PNG signature, so the file starts like an image.
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The path is handed over before the picker is built, so its setup can return this file.
        PictureSelectorActivity.handFiles(photo.getPath());
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class,
                request.intent).setup().get();
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The order the server stored last. */
    protected static JsonObject lastOrder() {
        List<JsonObject> orders = Backend.orders();
        // Fails with an index error when the server holds no orders.
        return orders.get(orders.size() - 1);
    }

    /** Removes the family member added last, as the account's other phone would. */
    protected static void removePatientElsewhere() {
        try {
            // Goes to the server directly, with the token the app saved at login, so the app still
            // shows the member as chosen.
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "patient/" + patientId).openConnection();
            c.setRequestMethod("DELETE");
            c.setRequestProperty("authorization", SharedPreferencesUtils.getInstance().getString("token", ""));
            // Any status other than 200 fails the test.
            if (c.getResponseCode() != 200) throw new AssertionError(c.getResponseCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
