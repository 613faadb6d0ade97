/*
 * Models the response for booking an expert doctor. The OfferedOrder object carries the doctor's
 * profile, the date strings on offer, the bookable half-day schedules, and the member discount
 * rules with their explanatory text. OfferedOrder and both of its nested types are Serializable
 * static classes, so each can be serialized without the outer wrapper, which is not marked
 * Serializable here.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of an expert doctor's page: the doctor, the dates on offer and the schedules to
 * book.
 */
public class OfferedOrderDateResponse extends Reporse {
    private OfferedOrder object;

    public OfferedOrder getObject() {
        return object;
    }

    /**
     * An expert doctor with the schedules that can be booked and the member discount rules.
     */
    public static class OfferedOrder implements Serializable {
        private long id;
        private String name;
        private String title;
        private String avatar;
        private long hospitalId;
        private String hospitalName;
        private long departmentId;
        private String departmentName;
        private String expert;
        private String resume;
        private int outpatientCount;
        /**
         * Whether the account follows this doctor. It is read-only here, so toggling a follow does
         * not update it in place.
         */
        private boolean followed;
        /**
         * The dates are plain strings, and nothing in this class ties them to the scheduleDate
         * values of the schedules.
         */
        private List<String> allDates;
        private List<Schedule> schedules;
        private List<DiscountRuleBean> discountRules;
        /**
         * Free text shown with the rules; it is not parsed into discountRules.
         */
        private String discountRuleDoc;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public long getDepartmentId() {
            return departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getExpert() {
            return expert;
        }

        public String getResume() {
            return resume;
        }

        public int getOutpatientCount() {
            return outpatientCount;
        }

        public boolean isFollowed() {
            return followed;
        }

        public List<String> getAllDates() {
            return allDates;
        }

        public List<Schedule> getSchedules() {
            return schedules;
        }

        public List<DiscountRuleBean> getDiscountRules() {
            return discountRules;
        }

        public String getDiscountRuleDoc() {
            return discountRuleDoc;
        }

        /**
         * One half-day of the doctor's timetable; type tells whether it can be booked, price is in
         * yuan.
         */
        public static class Schedule implements Serializable {
            private long id;
            private String scheduleDate;
            /**
             * apm is the raw string that names the half-day; it is not normalized here.
             */
            private String apm;
            /**
             * type is an int code with no constants defined here, and an unfilled schedule reads
             * 0.
             */
            private int type;
            /**
             * A boxed Double, unlike the other numbers, so it can be null when no price was given.
             * Unboxing a null price into a double throws NullPointerException.
             */
            private Double price;
            private String clinicType;
            private int outpatientType;

            public long getId() {
                return id;
            }

            public String getScheduleDate() {
                return scheduleDate;
            }

            public String getApm() {
                return apm;
            }

            public int getType() {
                return type;
            }

            public Double getPrice() {
                return price;
            }

            public String getClinicType() {
                return clinicType;
            }

            public int getOutpatientType() {
                return outpatientType;
            }
        }
        /**
         * A member discount: its description and rate (0.8 = 20% off).
         */
        public static class DiscountRuleBean implements Serializable {
            private String desc;
            /**
             * Multiply a price by value to get the member price: 50 yuan × 0.8 = 40 yuan, and a
             * value of 1.0 would mean no discount.
             */
            private double value;

            public String getDesc() {
                return desc;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
