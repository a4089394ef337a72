package com.didi.payment.sign.server.bean;

/** A payment channel's sign status as the server returns it. */
public class SignStatus {
}
