/*
 * Maps marker type codes to fixed sizes and exposes the bounds 30 and 120. Every size returned for
 * a known type lies between those bounds.
 */
package com.didi.sdk.map.common.base.util;

public class MarkerSizeConfig {
    public static final int TYPE_1 = 1;
    public static final int TYPE_10 = 10;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    private static final int SIZE_60 = 60;
    private static final int SIZE_65 = 65;
    private static final int SIZE_68 = 68;
    private static final int SIZE_70 = 70;
    private static final int SIZE_73 = 73;
    private static final int SIZE_74 = 74;
    private static final int SIZE_75 = 75;
    private static final int SIZE_85 = 85;
    private static final int SIZE_90 = 90;
    private static final int SIZE_95A = 95;
    private static final int SIZE_95B = 95;
    private static final int SIZE_100 = 100;
    private static final int SIZE_120 = 120;
    private static final int SIZE_30 = 30;

    /**
     * Types 15 and 16 are handled first, and the inner switch covers 1 through 10. Types 4 and 5
     * both give 95 through separate constants, so either can change alone. Any other code, such as
     * 11 through 14 or 0, returns 0, which is below getMinSize, so callers can tell an unknown
     * type from a real size. For example, type 9 returns 73 and type 16 returns 68.
     */
    public static int getSizeForType(int type) {
        switch (type) {
            case TYPE_15:
                return SIZE_60;
            case TYPE_16:
                return SIZE_68;
            default:
                switch (type) {
                    case TYPE_1:
                        return SIZE_85;
                    case TYPE_2:
                        return SIZE_90;
                    case TYPE_3:
                        return SIZE_100;
                    case TYPE_4:
                        return SIZE_95A;
                    case TYPE_5:
                        return SIZE_95B;
                    case TYPE_6:
                        return SIZE_75;
                    case TYPE_7:
                        return SIZE_70;
                    case TYPE_8:
                        return SIZE_65;
                    case TYPE_9:
                        return SIZE_73;
                    case TYPE_10:
                        return SIZE_74;
                    default:
                        return 0;
                }
        }
    }

    public static int getMinSize() {
        return SIZE_30;
    }

    public static int getMaxSize() {
        return SIZE_120;
    }
}
