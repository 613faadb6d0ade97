/*
 * Gathers several collections into one MyBanner payload: banners, sysRollMsgs strings,
 * assessments, featured departments, articles and region codes, plus a download link and an unread
 * count. MyBanner reuses item types from BannerResponse, NewsStartPageBean and
 * SpecialDepartmentBean, and only AssessmentsBean is declared here. Each accessor stores or
 * returns its field directly, so lists are shared rather than copied, and any of them may be null.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

public class HomepageDataBean extends Reporse {


    /**
     * MyBanner holds more than banners; banners is one of its eight fields.
     */
    private MyBanner object;

    public MyBanner getObject() {
        return object;
    }

    public void setObject(MyBanner object) {
        this.object = object;
    }

    public static class MyBanner {

        private String appDownLoadUrl;
        /**
         * Primitive int, so a count that was never set reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int unreadMsgNum;
        private List<AssessmentsBean> assessments;
        private List<SpecialDepartmentBean> featuredDepts;
        private List<NewsStartPageBean.ObjectBean.ArticlesBean> articles;
        /**
         * Region codes are plain strings, and this class does not check their format.
         */
        private List<String> regionCodes;
        private List<BannerResponse.Banner> banners;
        private List<String> sysRollMsgs;


        public List<BannerResponse.Banner> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerResponse.Banner> banners) {
            this.banners = banners;
        }

        public List<String> getSysRollMsgs() {
            return sysRollMsgs;
        }

        public void setSysRollMsgs(List<String> sysRollMsgs) {
            this.sysRollMsgs = sysRollMsgs;
        }

        public int getUnreadMsgNum() {
            return unreadMsgNum;
        }

        public void setUnreadMsgNum(int unreadMsgNum) {
            this.unreadMsgNum = unreadMsgNum;
        }

        public String getAppDownLoadUrl() {
            return appDownLoadUrl;
        }

        public void setAppDownLoadUrl(String appDownLoadUrl) {
            this.appDownLoadUrl = appDownLoadUrl;
        }

        public List<AssessmentsBean> getAssessments() {
            return assessments;
        }

        public void setAssessments(List<AssessmentsBean> assessments) {
            this.assessments = assessments;
        }

        public List<SpecialDepartmentBean> getFeaturedDepts() {
            return featuredDepts;
        }

        public void setFeaturedDepts(List<SpecialDepartmentBean> featuredDepts) {
            this.featuredDepts = featuredDepts;
        }

        public List<NewsStartPageBean.ObjectBean.ArticlesBean> getArticles() {
            return articles;
        }

        public void setArticles(List<NewsStartPageBean.ObjectBean.ArticlesBean> articles) {
            this.articles = articles;
        }

        public List<String> getRegionCodes() {
            return regionCodes;
        }

        public void setRegionCodes(List<String> regionCodes) {
            this.regionCodes = regionCodes;
        }
        /**
         * Static nested class, so instances can exist without a MyBanner.
         */
        public static class AssessmentsBean {

            private String name;
            private String coverUrl;
            /**
             * Boxed Long, so it may be null; unboxing a null value into a long throws
             * NullPointerException.
             */
            private Long numOfTest;
            private String linkUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public Long getNumOfTest() {
                return numOfTest;
            }

            public void setNumOfTest(Long numOfTest) {
                this.numOfTest = numOfTest;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }

}
