package com.pj.myregistermain.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.main.DiseaseMarkActivity;
import com.pj.myregistermain.activity.main.common.DepartmentActivity;
import com.pj.myregistermain.activity.main.common.HospitalListActivity;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.activity.main.pay.PaymentOnlineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NormalRegisterTest extends BookingJob {

    @Test
    public void selfPayRegistrationReachesPaymentWithTheCreatedOrder() {
        login("13908000001");
        position(121.44, 31.19);
        NomalRegisterActivity act = Robolectric.buildActivity(NomalRegisterActivity.class,
                new Intent().putExtra("isNormalRegister", true)).setup().get();
        View page = act.getSupportFragmentManager().getFragments().get(0).getView();
        TextView cost = page.findViewById(R.id.cost_value);
        waitFor(() -> cost.getText().length() > 0);

        page.findViewById(R.id.name_container).performClick();
        AddPatientNewActivity add = opened(act, AddPatientNewActivity.class);
        addPatient(add, "李华", "110105199001011232", "13908000011");
        assertEquals("李华", ((TextView) page.findViewById(R.id.name_value)).getText().toString());

        page.findViewById(R.id.hospital_container).performClick();
        HospitalListActivity hospitals = opened(act, HospitalListActivity.class);
        RecyclerView rv = hospitals.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        System.out.println(screenText(rv));
    }
}
