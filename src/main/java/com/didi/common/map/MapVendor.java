/*
 * Declaration order fixes each constant's ordinal, so inserting one shifts the ordinals of the
 * later ones.
 */
package com.didi.common.map;

/**
 * The map providers a map can be drawn by.
 */
public enum MapVendor {
    DIDI,
    DMAP_ONLY,
    GOOGLE,
    TENCENT,
    AMAP
}
