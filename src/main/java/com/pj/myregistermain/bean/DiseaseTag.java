/*
 * Reporse with a string payload. getObject returns null when none was set.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Response wrapper of a saved disease tag (the tag text in "object").
 */
public class DiseaseTag extends Reporse {
    private String object;

    public String getObject() {
        return object;
    }
}
