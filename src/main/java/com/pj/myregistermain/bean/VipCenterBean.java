/*
 * Wraps the member centre page: the member name, a document link, the remaining uses and a list of
 * member levels. Each level carries a card picture and two strings for display.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the member centre page.
 */
public class VipCenterBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String name;
        private String docUrl;
        /**
         * Boxed, so null (not sent) differs from 0 uses left; User has a field of the same name.
         */
        private Integer curAvailableTimes;
        /**
         * May be null or empty; the levels stay in the order they arrive, since nothing here sorts
         * them.
         */
        private List<MemberItemsBean> memberItems;

        public String getName() {
            return name;
        }

        public String getDocUrl() {
            return docUrl;
        }

        public Integer getCurAvailableTimes() {
            return curAvailableTimes;
        }

        public List<MemberItemsBean> getMemberItems() {
            return memberItems;
        }

        /**
         * A member level: its card picture, condition and rights (HTML).
         */
        public static class MemberItemsBean {
            private String backgroundImg;
            private String memberCondition;
            private String memberRights;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public String getMemberCondition() {
                return memberCondition;
            }

            public String getMemberRights() {
                return memberRights;
            }
        }
    }
}
