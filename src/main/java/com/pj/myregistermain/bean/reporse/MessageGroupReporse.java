/*
 * Holds the account's message groups as a public list. Each row pairs a group's title, icon and
 * summary text with its unread count, which stays 0 when not sent.
 */
package com.pj.myregistermain.bean.reporse;

import java.util.List;

/**
 * Message groups of the account (one row each on the messages tab) in the "object" field.
 */
public class MessageGroupReporse extends Reporse {
    public List<MessageGroupEntity> object;

    /**
     * A message group with its unread count and newest message.
     */
    public static class MessageGroupEntity {
        private long id;
        private String title;
        private String icon;
        private String desc;
        private String recentDate;
        /**
         * Read-only, with no setter, so clearing the badge after reading needs a fresh list.
         */
        private int unreadNum;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getRecentDate() {
            return recentDate;
        }

        public int getUnreadNum() {
            return unreadNum;
        }
    }
}
