/*
 * Integer request flags; the first three are the single bits 1, 2 and 4, so they can be
 * OR-combined.
 */
package com.didi.sdk.business.core.home.util;

/**
 * 存放经常使用的一些reqId
 */
public interface RequestFlags {

    // 第一次改单发起
    int FLAG_FIRST = 1;
    // 第二次发起
    int FLAG_SECOND = FLAG_FIRST << 1;
    int FLAG_THIRD = FLAG_FIRST << 2;

    int FLAG_COMBINED = 1025;
}
