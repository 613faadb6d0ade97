/*
 * Typed envelope for one Order; getObject() is null when none was populated, so callers check it
 * before use.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.Order;

/**
 * Response wrapper whose payload is a single Order in the "object" field.
 */
public class OrderReporse extends Reporse {
    private Order object;

    public Order getObject() {
        return object;
    }
}
