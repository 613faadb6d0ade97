/*
 * Reporse subtype exposing one PjSpecialOrder through a public field.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.PjSpecialOrder;

public class PjSpecialOrderResponse extends Reporse {
    public PjSpecialOrder object; // 本次下单关联的平台原订单信息
}
