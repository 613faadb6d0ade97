package com.pj.myregistermain.orders;

import android.content.Intent;
import android.app.Activity;
import com.pj.myregistermain.activity.personal.myorder.*;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ExploreTest extends OrderJobTest {
    <T extends Activity> void show(Class<T> c, String serial) {
        Intent i = new Intent(); i.putExtra("serialNo", serial);
        i.setClassName("com.pj.myregistermain", c.getName());
        try {
            T a = Robolectric.buildActivity(c, i).setup().get();
            waitFor(() -> text(a).contains(serial));
            System.out.println("== " + c.getSimpleName() + "\n" + text(a));
        } catch (Throwable e) { System.out.println("== " + c.getSimpleName() + " FAILED"); for (StackTraceElement s : e.getStackTrace()) if (s.getClassName().startsWith("com.pj.myregistermain.activity")) System.out.println(" at " + s); System.out.println(e); }
    }
    @Test
    public void explore() {
        login("13901199999");
        String pid = patient("张三", "310101198001010011");
        show(NormalOrderDetialsActivity.class, registration(pid, 0, 1).get("serialNo").getAsString());
        show(AppointmentDetialsActivity.class, registration(pid, 1, 2).get("serialNo").getAsString());
        show(SpecialOrderDetialsActivity.class, expert(pid).get("serialNo").getAsString());
        show(PzOrderDetailActivity.class, escort(pid, 1).get("serialNo").getAsString());
        show(SIOrderDetailActivity.class, severe(pid).get("serialNo").getAsString());
    }
}
