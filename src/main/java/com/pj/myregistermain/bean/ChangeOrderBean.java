package com.pj.myregistermain.bean;

import com.pj.myregistermain.bean.reporse.Reporse;

/**
 * Answer to an order change (code and msg only).
 */
public class ChangeOrderBean extends Reporse {
}
