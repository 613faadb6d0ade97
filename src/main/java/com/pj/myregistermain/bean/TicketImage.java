/*
 * Serializable, read-only holder of one ticket picture address, null until populated.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * The uploaded picture of an order's ticket.
 */
public class TicketImage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
