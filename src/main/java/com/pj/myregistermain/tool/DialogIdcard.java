package com.pj.myregistermain.tool;

/**
 * Only the type of the unused dialogIdcard fields in NormalRegisterFragment and
 * AppointmentFragment; nothing creates one.
 */
public class DialogIdcard {
}
