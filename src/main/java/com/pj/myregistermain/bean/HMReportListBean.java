/*
 * Reporse with a list of report rows, each a creation date and a report address, both kept as raw
 * strings.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the account's health reports.
 */
public class HMReportListBean extends Reporse {
    private List<HMReportItemBean> object;

    public List<HMReportItemBean> getObject() {
        return object;
    }

    public static class HMReportItemBean {
        private String createDate;
        /**
         * Kept as received, with no checking of the address here.
         */
        private String reportUrl;

        public String getCreateDate() {
            return createDate;
        }

        public String getReportUrl() {
            return reportUrl;
        }
    }
}
