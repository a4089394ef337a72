/*
 * An immutable holder for a single int code, set once at construction.
 */
package com.sdk.address.address;

/**
 * The outcome code of an address check.
 */
public class AddressResult {
    public final int code;

    public AddressResult(int code) {
        this.code = code;
    }
}
