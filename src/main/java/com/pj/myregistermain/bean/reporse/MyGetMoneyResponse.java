/*
 * Wraps rows without a fixed shape: each map's keys are whatever the payload sends, so readers
 * look values up by key and get null for a missing one.
 */
package com.pj.myregistermain.bean.reporse;

import java.util.List;
import java.util.Map;

/**
 * Response wrapper of the share income list; each row is a map of display fields.
 */
public class MyGetMoneyResponse extends Reporse {
    private List<Map<String,String>> object;

    public List<Map<String,String>> getObject() {
        return object;
    }
}
