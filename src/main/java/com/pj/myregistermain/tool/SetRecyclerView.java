/*
 * Declares an empty public class with no fields or methods.
 */
package com.pj.myregistermain.tool;

public class SetRecyclerView {
}
