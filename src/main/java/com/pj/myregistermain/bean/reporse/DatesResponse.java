/*
 * Reporse subtype whose Content holds the available schedule slots and the title dates. Every
 * field is public and has no accessor.
 */
package com.pj.myregistermain.bean.reporse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 时间日期
 */

public class DatesResponse extends Reporse implements Serializable {

    public Content object;

    public static class Content {
        public ArrayList<AvailableDateTime> filterDates;

        public ArrayList<String> titleDates;
    }

    public static class AvailableDateTime {
        public String scheduleDate;
        /**
         * An int code per slot; its meaning is not defined in this class.
         */
        public int apm;
        public int clinicType; // 出诊类型
    }
}
