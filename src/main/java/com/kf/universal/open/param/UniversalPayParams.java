/*
 * Plain public fields with no checks; any field left unset stays 0, false or null.
 */
package com.kf.universal.open.param;

/**
 * The order a payment is opened for.
 */
public class UniversalPayParams {
    /** Business id */
    public int bid;
    /** Order id */
    public String oid;
    public int orderStatus;
    public String carLevel;
    /** Prepaid order */
    public boolean isPrepay;
    public int source;
}
