/*
 * Typed envelope for a list of Order. The list may be null as well as empty, so both cases need
 * handling before iterating.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Order;

import java.util.List;

/**
 * Response wrapper whose payload is a list of Order in the "object" field.
 */
public class OrdersReporse extends Reporse {
    private List<Order> object;

    public List<Order> getObject() {
        return object;
    }
}
