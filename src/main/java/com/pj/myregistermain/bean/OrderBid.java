package com.pj.myregistermain.bean;

/**
 * The bid the backend stores when staff offer a price for an order; callers only check that
 * the answer parses.
 */
public class OrderBid {
}
