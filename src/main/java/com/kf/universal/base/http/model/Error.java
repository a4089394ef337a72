/*
 * Shadows java.lang.Error wherever it is imported; both fields are fixed once built.
 */
package com.kf.universal.base.http.model;

/**
 * A failed pay request: the server's errno and errmsg, or -1 and a message for a local failure.
 */
public class Error {
    public final int errno;
    public final String errmsg;

    public Error(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
