/*
 * Integer constants named by value; VALUE_2011 repeats ServingCodes.VALUE_2011.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingConstants {
    int VALUE_MINUS_TWO = -2;
    int VALUE_TWO = 2;
    int VALUE_1025 = 1025;
    int VALUE_2011 = 2011;
    int VALUE_ONE = 1;
    int VALUE_FOUR = 4;
}
