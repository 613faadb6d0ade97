/*
 * Singleton created eagerly, with a private constructor and no behaviour beyond getInstance.
 */
package com.pj.myregistermain.tool;

class GlideUtil {

    private static final GlideUtil ourInstance = new GlideUtil();

    static GlideUtil getInstance() {
        return ourInstance;
    }

    private GlideUtil() {
    }


}
