/*
 * Holds a list of NewsDetailBean.ObjectBean.CommentsBean entries as the payload of a Reporse
 * subtype, stored and returned as the same list.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class CommentListBean extends Reporse {

    private List<NewsDetailBean.ObjectBean.CommentsBean> object;

    public List<NewsDetailBean.ObjectBean.CommentsBean> getObject() {
        return object;
    }

    public void setObject(List<NewsDetailBean.ObjectBean.CommentsBean> object) {
        this.object = object;
    }
}
