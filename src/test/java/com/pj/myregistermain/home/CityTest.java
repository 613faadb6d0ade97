/*
 * Checks the city switch on the home page. A location carrying a city name and code in its extras
 * is fed to the LocationManager shadow before login; the home page then offers to switch, and
 * confirming updates the city label and the stored city_code. The test then opens RegionActivity
 * from the label, picks the third province and that province's first city, and checks that both
 * the label and city_code follow.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.common.RegionActivity;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The offer to switch to the city where the device is, and picking a city by hand. */
@Config(qualifiers = "w360dp-h3000dp")
public class CityTest extends JobTest {

    /** The device is in a city (the positioning stand-in reads city and code from the fix's extras). */
    static void deviceIn(String city, String cityCode) throws Exception {
        // Singletons are cleared before the location is simulated, so the new application reads
        // its settings and location afresh.
        HomePageTest.freshInstall();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("city", city);
        extras.putString("citycode", cityCode);
        here.setExtras(extras);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    static void tapText(View root, String text) {
        // findViewsWithText matches views whose text contains the given string, ignoring case, and
        // the first match is clicked. A short text can therefore hit an earlier view that merely
        // contains it.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        found.get(0).performClick();
    }

    @Test
    public void switchToLocatedCityThenPickOneByHand() throws Exception {
        deviceIn("北京市", "010");
        MainActivity main = next(login("13907000101"), MainActivity.class);
        // The offer dialog appears only after the location is handled, so the wait checks the
        // latest dialog's text rather than only that some dialog exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否切换"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(screenText(offer.getWindow().getDecorView()).contains("您当前定位到的城市是北京市，是否切换？"));
        tapText(offer.getWindow().getDecorView(), "确定");
        TextView city = main.findViewById(R.id.tv_city);
        assertEquals("北京市", city.getText().toString());
        assertEquals("010", SharedPreferencesUtils.getInstance().getString("city_code", ""));

        city.performClick();
        RegionActivity region = next(main, RegionActivity.class);
        ListView provinces = region.findViewById(R.id.listview);
        // Three provinces are expected, so position 2 is the last one.
        waitFor(() -> provinces.getAdapter().getCount() == 3);
        shadowOf(provinces).performItemClick(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the province click and a looper idle, the city list lives in the fragment tagged
        // "3".
        ListView cities = region.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.listview);
        assertEquals("杭州市", cities.getAdapter().getItem(0));
        shadowOf(cities).performItemClick(0);
        // Picking a city finishes the region screen and updates the label held by the still-open
        // MainActivity.
        assertTrue(region.isFinishing());
        assertEquals("杭州市", city.getText().toString());
        assertEquals("0571", SharedPreferencesUtils.getInstance().getString("city_code", ""));
    }
}
