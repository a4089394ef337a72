/*
 * State values 0 to 2, named only by their numbers.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingState {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
}
