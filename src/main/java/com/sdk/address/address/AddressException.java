/*
 * A checked exception that carries only the message describing the failed check.
 */
package com.sdk.address.address;

/**
 * An address request whose parameters fail validation.
 */
public class AddressException extends Exception {
    public AddressException(String message) {
        super(message);
    }
}
