/*
 * Registers as a ConfigListener service provider. On every config change, it asks the order
 * service to refresh, and it reports a priority of 22.
 */
package com.didi.sdk.business.config.order;

import com.didi.sdk.business.api.BusinessServices;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(
        value = com.didi.sdk.business.api.config.ConfigListener.class
)
public final class OrderServingConfig implements com.didi.sdk.business.api.config.ConfigListener {

    @Override
    public void onConfigChanged(final String configName) throws Exception {
        // configName is ignored, so every change triggers the same refresh with a null argument.
        BusinessServices.getInstance().getOrderService().refresh(null);
    }

    @Override
    public int getPriority() {
        return 22;
    }
}
