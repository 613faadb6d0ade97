/*
 * Serializable doctor record where only checked can change after the data arrives, through
 * setChecked. The other fields have getters only, and the ints default to 0.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A doctor of the catalogue; checked marks the doctors picked in a multi-choice list.
 */
public class Doctor implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String doctorName;
    private String avatar;
    private String img;
    private String hospitalName;
    private String departmentName;
    private String grade;
    private String description;
    /**
     * Plain ints, so they read 0 when the data leaves them out.
     */
    private int hospitalLevel;
    private int outpatientCount;
    private String status;
    /**
     * Defaults to false and is the only field with a setter. As a non-transient field it is
     * serialized too, so a doctor passed to another screen keeps its mark.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getImg() {
        return img;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getGrade() {
        return grade;
    }

    public String getDescription() {
        return description;
    }

    public int getHospitalLevel() {
        return hospitalLevel;
    }

    public int getOutpatientCount() {
        return outpatientCount;
    }

    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
