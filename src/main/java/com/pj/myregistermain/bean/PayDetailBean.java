/*
 * Declares no fields or methods and only carries the Serializable marker.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

public class PayDetailBean implements Serializable {
}
