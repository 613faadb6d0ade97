/*
 * Declares an empty event type whose class alone carries meaning, with no fields or methods.
 */
package com.pj.myregistermain.activity.login;

public class TokenOutOfDateEvent {
}
