/*
 * Models the region list: each region has an id, a name and its districts, and each district has a
 * code and a name. Only the region name has a setter.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of the regions (cities with their districts).
 */
public class RegionListBean extends Reporse {
    private List<Region> object;

    public List<Region> getObject() {
        return object;
    }

    /**
     * A region; the hospital list also uses it for its sort choices, built by hand with a name
     * only.
     */
    public static class Region implements Serializable {
        /**
         * In hand-built entries id stays 0 and children stays null, so code that walks the
         * children must check for null.
         */
        private long id;
        private String name;
        private List<ChildrenBean> children;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * setName stores the given string as it is, and it is the only way to set up a hand-built
         * entry.
         */
        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * A district of the region, with its region code.
         */
        public static class ChildrenBean implements Serializable {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
