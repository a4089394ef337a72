package com.didi.nav.sdk.common;

/**
 * Marks a part of the navigation SDK.
 */
public interface NavComponent {
}
