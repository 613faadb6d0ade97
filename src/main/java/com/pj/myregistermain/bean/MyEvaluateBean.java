/*
 * Carries one evaluation as the ObjectBean payload of a Reporse subtype: a comment and four
 * integer scores for manner, time, quality and total. The scores are stored independently, and
 * nothing here bounds any of them, so an unset score reads as 0.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

public class MyEvaluateBean  extends Reporse {


    /**
     * Null until setObject is called, so check it before reading scores.
     */
    private ObjectBean object;


    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {


        private String comment;
        private int mannerEvaluation;
        private int timeEvaluation;
        private int qualityEvaluation;
        /**
         * Set on its own rather than computed, so it can differ from any combination of the other
         * three scores.
         */
        private int totalEvaluation;


        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getMannerEvaluation() {
            return mannerEvaluation;
        }

        public void setMannerEvaluation(int mannerEvaluation) {
            this.mannerEvaluation = mannerEvaluation;
        }


        public int getTimeEvaluation() {
            return timeEvaluation;
        }

        public void setTimeEvaluation(int timeEvaluation) {
            this.timeEvaluation = timeEvaluation;
        }

        public int getQualityEvaluation() {
            return qualityEvaluation;
        }

        public void setQualityEvaluation(int qualityEvaluation) {
            this.qualityEvaluation = qualityEvaluation;
        }

        public int getTotalEvaluation() {
            return totalEvaluation;
        }

        public void setTotalEvaluation(int totalEvaluation) {
            this.totalEvaluation = totalEvaluation;
        }
    }
}
