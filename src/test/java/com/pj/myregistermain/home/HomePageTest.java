package com.pj.myregistermain.home;

import static org.junit.Assert.assertTrue;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

@org.robolectric.annotation.Config(qualifiers = "w360dp-h3000dp")
public class HomePageTest extends JobTest {

    @Test
    public void explore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        try { waitFor(() -> screenText(main.getWindow().getDecorView()).contains("冬季")); } catch (AssertionError e) { }
        System.out.println("SCREEN<<" + screenText(main.getWindow().getDecorView()) + ">>");
        android.support.v7.widget.RecyclerView rv = main.findViewById(com.pj.myregistermain.R.id.recyclerview_main);
        System.out.println("RV " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount() + " h " + rv.getHeight());
    }
}
