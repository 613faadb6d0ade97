/*
 * Wraps a featured department's page in the inherited envelope. The payload reuses Doctor and
 * BannerResponse.Banner for its lists and keeps the treated illnesses as plain names.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of a featured department's page.
 */
public class SpecialDepartment extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The department with its doctors, banners and the illnesses it treats.
     */
    public static class ObjectBean {
        private long id;
        private String name;
        private List<Doctor> doctors;
        /**
         * Shares its row type with BannerResponse, so changing that class alters this payload too.
         */
        private List<BannerResponse.Banner> banners;
        /**
         * Plain strings with no identifiers, unlike the doctor and banner rows.
         */
        private List<String> illnesses;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Doctor> getDoctors() {
            return doctors;
        }

        public List<BannerResponse.Banner> getBanners() {
            return banners;
        }

        public List<String> getIllnesses() {
            return illnesses;
        }
    }
}
