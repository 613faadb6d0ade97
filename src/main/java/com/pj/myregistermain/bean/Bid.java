/*
 * Serializable pair of an order and its price. bidValue is a boxed Double, so it may be null.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * A staff member's offer (price) for taking an order.
 */
public class Bid implements Serializable {

    private static final long serialVersionUID = 1L;

    private Order order;
    private Double bidValue;

    public Order getOrder() {
        return order;
    }

    public Double getBidValue() {
        return bidValue;
    }
}
