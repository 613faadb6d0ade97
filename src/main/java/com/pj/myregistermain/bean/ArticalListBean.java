/*
 * Holds a list of NewsStartPageBean.ObjectBean.ArticlesBean entries as the payload of a Reporse
 * subtype; the list is stored and returned without copying.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class ArticalListBean extends Reporse {

    private List<NewsStartPageBean.ObjectBean.ArticlesBean> object;

    public List<NewsStartPageBean.ObjectBean.ArticlesBean> getObject() {
        return object;
    }

    public void setObject(List<NewsStartPageBean.ObjectBean.ArticlesBean> object) {
        this.object = object;
    }
}
