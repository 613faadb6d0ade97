/*
 * Response wrapper whose public object field carries a single Order.
 */
package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

public class OrderDetailResponse extends Reporse  {

    public Order object;
}
