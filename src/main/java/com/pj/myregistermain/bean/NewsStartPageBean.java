/*
 * Models the news landing response: one object holding the category tabs and the first article
 * summaries. Both lists are read-only here and stay null if they were not filled. Only
 * ArticlesBean is Serializable, and because it is a static nested class it can be serialized on
 * its own, without the non-serializable ObjectBean or the outer wrapper.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of the news start page: the article categories and the first articles.
 */
public class NewsStartPageBean extends Reporse {
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private List<CategoriesBean> categories;
        private List<ArticlesBean> articles;

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public List<ArticlesBean> getArticles() {
            return articles;
        }

        /**
         * An article category (a news tab).
         */
        public static class CategoriesBean {
            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
        /**
         * An article as the lists show it.
         */
        public static class ArticlesBean implements Serializable {
            private long id;
            private String title;
            private String coverUrl;
            private String descrption;
            /**
             * updateAt is kept as the raw string; nothing here parses it or handles time zones.
             */
            private String updateAt;
            /**
             * The counts are ints that default to 0 when the field was not filled, so a 0 cannot
             * tell a missing count from a real zero.
             */
            private int viewCount;
            private int praiseCount;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getDescrption() {
                return descrption;
            }

            public String getUpdateAt() {
                return updateAt;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }
        }
    }
}
