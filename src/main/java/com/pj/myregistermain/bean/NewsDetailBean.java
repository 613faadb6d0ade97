/*
 * Models an article response as three nested levels: the article, its top-level comments, and the
 * replies under each comment. Every field is read-only except praised and a comment's reply list,
 * whose setters let the shown state change in place without a new response. Fields that were never
 * filled keep Java defaults: null for objects and lists, 0 for ids and false for flags.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of an article with its comments.
 */
public class NewsDetailBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The article; praised tells whether the account has liked it.
     */
    public static class ObjectBean {
        private long id;
        private String title;
        private String linkUrl;
        /**
         * Defaults to false when absent, and setPraised is the only way to change it after
         * construction.
         */
        private boolean praised;
        /**
         * May be null rather than empty when no comments were filled, so check for null before
         * iterating.
         */
        private List<CommentsBean> comments;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * A top-level comment with the replies under it.
         */
        public static class CommentsBean {
            /**
             * id is the comment's own key, separate from creatorId, which identifies who wrote it.
             */
            private long id;
            private long creatorId;
            private String creatorName;
            private String avatar;
            private String content;
            private String replyTime;
            /**
             * setChildComments replaces the whole reply list and stores the reference it is given
             * without copying it.
             */
            private List<ChildCommentsBean> childComments;

            public long getId() {
                return id;
            }

            public long getCreatorId() {
                return creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public List<ChildCommentsBean> getChildComments() {
                return childComments;
            }

            public void setChildComments(List<ChildCommentsBean> childComments) {
                this.childComments = childComments;
            }

            /**
             * A reply under a comment.
             */
            public static class ChildCommentsBean {
                /**
                 * A reply has no id and no list of its own, so comments nest at most two levels
                 * deep.
                 */
                private long creatorId;
                private String creatorName;
                private String content;

                public long getCreatorId() {
                    return creatorId;
                }

                public String getCreatorName() {
                    return creatorName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
