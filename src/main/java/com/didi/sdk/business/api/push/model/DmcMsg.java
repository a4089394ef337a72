/*
 * Generic holder of a decoded payload in one public, mutable field.
 */
package com.didi.sdk.business.api.push.model;

/**
 * A message-center (DMC) message; data is its payload, decoded to T.
 */
public class DmcMsg<T> {
    public T data;
}
