/*
 * Models the list of service packages. Each entry holds only display strings with getters, so
 * nothing here computes or checks them, and the list stays null, not empty, when it was never
 * filled.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the service packages on offer.
 */
public class PackageListBean extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private String name;
        private String title;
        private String img;
        private String content;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }
    }
}
