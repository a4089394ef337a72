package com.unionpay.tsmservice.mi.request;

/**
 * Asks whether the vendor's pay is open for adding a card; only the extra params are sent.
 */
public class QueryVendorPayStatusForAddingCardRequestParams extends RequestParams {
}
