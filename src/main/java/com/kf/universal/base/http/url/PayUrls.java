/*
 * Holds the pay and common service hosts plus path prefixes as constants; hosts carry no trailing
 * slash and paths start with one, so host + path joins directly.
 */
package com.kf.universal.base.http.url;

/**
 * Desc: 接口链接
 */
public class PayUrls {
    /** 域名 */
    public static final String PAY_HOST = "https://pay.service.example";

    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";

    public static final String COMMON_HOST = "https://common.service.example";

    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";

    public static final String WALLET_PAY_PATH = "/web_wallet/passenger/pay";
}
