/*
 * Only a holder for the empty, serializable ObjectBean type.
 */
package com.pj.myregistermain.bean;

import java.io.Serializable;

/**
 * Holds the bank entry type that AddBankBean carries.
 */
public class BankListBean {

    public static class ObjectBean implements Serializable {
    }
}
