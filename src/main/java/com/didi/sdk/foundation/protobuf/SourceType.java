/*
 * Holds a single constant, SourceTypeHonghu, the only source defined.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * The client a request comes from.
 */
public enum SourceType {
    SourceTypeHonghu
}
