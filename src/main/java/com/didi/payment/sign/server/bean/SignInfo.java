package com.didi.payment.sign.server.bean;

/** A payment channel's sign info as the server returns it. */
public class SignInfo {
}
