/*
 * Converts dp to whole pixels by scaling with the display density and rounding.
 */
package com.sdk.address.util;

import android.content.Context;

/**
 * dp to pixel conversion on the context's display density.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds the result. For example, 1 dp at density 2.75
        // gives 3.25, so 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
