/*
 * Lets the comment presenter push results to the screen: a new top-level comment, a reply under
 * one comment, or a request to show the reply box with its CommentConfig.
 */
package com.pj.myregistermain.mvp.contract;

import com.pj.myregistermain.bean.CommentConfig;
import com.pj.myregistermain.bean.NewsDetailBean;

/**
 * 文章评论：界面与presenter之间的约定
 */
public interface CircleContract {

    interface View {
        // 回复发表成功，加到第circlePosition条评论下
        void update2AddComment(int circlePosition, NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean addItem);

        // 评论发表成功
        void update2AddComment2(NewsDetailBean.ObjectBean.CommentsBean addItem);

        /**
         * visibility takes View constants; the presenter only ever passes VISIBLE.
         */
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
    }
}
