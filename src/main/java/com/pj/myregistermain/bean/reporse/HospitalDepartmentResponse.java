/*
 * Reporse subtype exposing an ArrayList of HospitalDepartment through a public field.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.HospitalDepartment;

import java.util.ArrayList;

public class HospitalDepartmentResponse extends Reporse {
    public ArrayList<HospitalDepartment> object;
}
