package com.kf.universal.base.service.core;

/**
 * The current pay session.
 */
public class PaySession {
}
