/*
 * Used where only the envelope's code and message matter; the payload keeps whatever runtime type
 * parsing gave it.
 */
package com.pj.myregistermain.bean.reporse;

/**
 * Envelope whose payload is read untyped (only checked, printed or re-serialised).
 */
public class ObjectReporse extends Reporse {

    private Object object;

    public Object getObject() {
        return object;
    }
}
