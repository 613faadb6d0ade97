/*
 * Holds the staff account's scanned tickets as a public list in the inherited envelope. Each
 * ScanCode row carries only display strings, and its dates stay unparsed text.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the tickets whose code the staff account scanned.
 */
public class ScanCodeReponse extends Reporse {
    /**
     * Public and without a getter, so it is read directly; it is null when absent, so check it
     * before iterating.
     */
    public List<ScanCode> object;

    public static class ScanCode {
        private String serialNo;
        private String outpatientType;
        private String hospitalName;
        private String departmentName;
        private String visitDate;
        private String imgUploadDate;

        public String getSerialNo() {
            return serialNo;
        }

        public String getOutpatientType() {
            return outpatientType;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getImgUploadDate() {
            return imgUploadDate;
        }
    }
}
