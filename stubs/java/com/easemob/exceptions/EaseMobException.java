/*
 * Stand-in for the Easemob IM SDK's com.easemob.exceptions.EaseMobException (not served).
 */
package com.easemob.exceptions;

public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
