/*
 * The single process-wide entry point; it creates one OrderService together with the instance at
 * class load and always returns that same one.
 */
package com.didi.sdk.business.api;

/**
 * Entry point to the business services.
 */
public final class BusinessServices {
    private static final BusinessServices INSTANCE = new BusinessServices();

    private final OrderService orderService = new OrderService();

    private BusinessServices() {
    }

    public static BusinessServices getInstance() {
        return INSTANCE;
    }

    public OrderService getOrderService() {
        return orderService;
    }
}
