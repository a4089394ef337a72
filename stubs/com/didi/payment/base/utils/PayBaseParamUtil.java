// Stand-in for the payment base SDK's parameter helper: answers the base params (uid, city_id, ...)
// from the provider the host app sets.
package com.didi.payment.base.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PayBaseParamUtil {

    public interface Provider {
        Map<String, Object> getPayBaseParams(Context context);
    }

    private static Provider provider;

    private PayBaseParamUtil() {
    }

    public static void setProvider(Provider provider) {
        PayBaseParamUtil.provider = provider;
    }

    /** A new map of the provider's params; empty without a provider. */
    public static Map<String, Object> getPayBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        if (provider != null) {
            params.putAll(provider.getPayBaseParams(context));
        }
        return params;
    }
}
