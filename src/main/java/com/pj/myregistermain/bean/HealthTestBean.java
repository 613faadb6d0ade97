/*
 * Reporse listing the available health tests. Each entry has a name, a cover image address, a link
 * to open and a test count, and the list is null when absent.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the health tests (evaluations) on offer.
 */
public class HealthTestBean extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private String name;
        private String coverUrl;
        private String linkUrl;
        /**
         * A primitive int, so it is 0 when the data leaves it out.
         */
        private int numOfTest;

        public String getName() {
            return name;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getNumOfTest() {
            return numOfTest;
        }
    }
}
