/*
 * Reporse subtype carrying a single Bid in object, which stays null until setObject is called.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Bid;

public class BidReporse extends Reporse {
    private Bid object;

    public Bid getObject() {
        return object;
    }

    public void setObject(Bid object) {
        this.object = object;
    }
}
