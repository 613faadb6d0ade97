/*
 * Reporse subtype exposing its department list as a public ArrayList field.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Department;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartmentResponse extends Reporse implements Serializable {
    public ArrayList<Department> object; // 科室列表
}
