/*
 * Fetches the order being served from the driver API and stores it in the OrderServingService
 * cache, reporting success or failure to an optional callback. refresh builds a GET URL from the
 * driver base URL. The response handler either turns the answer into an Order or sends it down the
 * error path. Every successful answer overwrites the cache, with null when the server reports no
 * order.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.Order;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;

import java.util.Collections;

/**
 * The driver's orders: refresh asks the driver API for the order being served and keeps it in
 * the serving order cache.
 */
public final class OrderService {
    private static final String TAG = "OrderService";

    public interface Refresh {
        interface Callback {
            void onRefreshed(boolean success);
        }
    }

    /**
     * Package-private, so only code in this package can create an instance.
     */
    OrderService() {
    }

    /** The answer is applied on the main thread; callback may be null. */
    public void refresh(final Refresh.Callback callback) {
        // The path is appended with no separator added, so the driver base URL must end in "/" for
        // the result to read ".../order/serving".
        String url = RequestEnvService.getInstance().getApiV1DriverUrl() + "order/serving";
        NetRequestManager.get().sendRequest("GET", url, Collections.<String, Object>emptyMap(),
                Collections.<String, Object>emptyMap(), new NetRequestCallback<ServingOrderResponse>() {
                    @Override
                    public void onReceiveResponse(String id, ServingOrderResponse response) {
                        // A null body or a nonzero errno is handled like a transport error: the
                        // callback gets false and the cache keeps its previous order.
                        if (response == null || response.errno != 0) {
                            onReceiveError(id, response);
                            return;
                        }
                        // Missing data or a missing oid means nothing is being served; saving null
                        // then clears any order cached before.
                        Order order = response.data == null || response.data.oid == null
                                ? null : new Order(response.data.oid, response.data.running);
                        OrderServingService.getInstance().getOrderCache().save(order);
                        ErrorLogger.getInstance().info(TAG, "orders refreshed, serving "
                                + (order == null ? "none" : order.getOrderId()));
                        if (callback != null) {
                            callback.onRefreshed(true);
                        }
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse response) {
                        ErrorLogger.getInstance().error(TAG, "order refresh failed: "
                                + (response == null ? "no answer" : response.errno + " " + response.errmsg));
                        if (callback != null) {
                            callback.onRefreshed(false);
                        }
                    }
                });
    }

    /** The driver API's answer: the order being served, if any. */
    static final class ServingOrderResponse extends BaseNetResponse {
        Data data;

        static final class Data {
            String oid;
            boolean running;
        }
    }
}
