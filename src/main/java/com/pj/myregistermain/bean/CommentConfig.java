/*
 * Plain mutable state with public fields and no accessors. Every field keeps its default (0 or
 * null) until a caller assigns it.
 */
package com.pj.myregistermain.bean;

/**
 * What a comment being typed answers: the article, the top comment and the user replied to
 * (-1 when none), and the list positions to scroll the input next to.
 */
public class CommentConfig {

    public enum Type {
        /** a new comment on the article */
        COMMENT,
        /** a reply to a top-level comment */
        PUBLIC,
        /** a reply to a reply under a comment */
        REPLY
    }

    public int circlePosition;
    public int commentPosition;
    /**
     * Null until assigned, so readers must set or check it before switching on it.
     */
    public Type commentType;
    public long articalId;
    public long topCommentId;
    public long replyUserId;
    public String replyUserName;
    public String creatorName;
}
