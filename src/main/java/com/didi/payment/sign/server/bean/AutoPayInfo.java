package com.didi.payment.sign.server.bean;

/** Auto-pay settings as the server returns them. */
public class AutoPayInfo {
}
