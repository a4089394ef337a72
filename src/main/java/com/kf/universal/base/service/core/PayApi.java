package com.kf.universal.base.service.core;

/**
 * The pay service API the module is set up with.
 */
public interface PayApi {
}
