/*
 * Builds the department choice screen by placing DepartFragment and DepartFragment2 into their own
 * containers in one transaction when the activity is created.
 */
package com.pj.myregistermain.activity.Main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pj.myregistermain.R;
import com.pj.myregistermain.fragment.main.DepartFragment;
import com.pj.myregistermain.fragment.main.DepartFragment2;

public class ChoseDepartmentActivity extends FragmentActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_choice);


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Both replace calls commit together, so the two containers are filled in the same step;
        // replace drops any fragment already in each container.
        fragmentTransaction.replace(R.id.fragment_department,new DepartFragment());
        fragmentTransaction.replace(R.id.fragment_department_classification,new DepartFragment2());
        fragmentTransaction.commit();


    }
}
