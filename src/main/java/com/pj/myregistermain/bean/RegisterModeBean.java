/*
 * Models the registration-mode response as a list of text-only entries. No entry carries a mode
 * code of its own, so which mode an entry stands for follows from its position in the list.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

import java.util.List;

/**
 * Response wrapper of the two registration modes (0: register today, 1: book ahead) and their
 * texts.
 */
public class RegisterModeBean extends Reporse {
    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private String name;
        private String desc;
        private String docName;
        private String content;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getDocName() {
            return docName;
        }

        public String getContent() {
            return content;
        }
    }
}
