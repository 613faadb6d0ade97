/*
 * Reporse whose payload is a list of finished orders. Inside this file, Order means the nested
 * read-only record, not the package's Order class used by Bid.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the staff account's finished orders.
 */
public class EndOrderListBean extends Reporse {
    /**
     * Null when the answer carries no list, so callers must check before iterating.
     */
    private List<Order> object;

    public List<Order> getObject() {
        return object;
    }

    /**
     * A finished order; type 1 is a normal number, 2 an expert number.
     */
    public static class Order {
        private long id;
        private String serialNo;
        /**
         * A primitive int, so a missing type reads as 0, which matches neither 1 nor 2.
         */
        private int type;
        private String hospitalName;
        private String departmentName;
        private String visitDate;
        private String patientName;
        /**
         * The two identity card image references are kept as plain strings, front then back.
         */
        private String idcardFrontImg;
        private String idcardBackImg;

        public long getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getType() {
            return type;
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

        public String getPatientName() {
            return patientName;
        }

        public String getIdcardFrontImg() {
            return idcardFrontImg;
        }

        public String getIdcardBackImg() {
            return idcardBackImg;
        }
    }
}
