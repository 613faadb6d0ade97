/*
 * Reporse subtype carrying one OrderBid in object, which stays null until setObject is called.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.OrderBid;

public class OrderBidReporse extends Reporse {
    private OrderBid object;

    public OrderBid getObject() {
        return object;
    }

    public void setObject(OrderBid object) {
        this.object = object;
    }
}
