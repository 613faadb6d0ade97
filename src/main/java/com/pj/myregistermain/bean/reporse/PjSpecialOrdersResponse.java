/*
 * Reporse subtype exposing a list of PjSpecialOrder through a public field.
 */
package com.pj.myregistermain.bean.reporse;

import com.pj.myregistermain.bean.PjSpecialOrder;

import java.util.ArrayList;

public class PjSpecialOrdersResponse extends Reporse {
    public ArrayList<PjSpecialOrder> object;
}
