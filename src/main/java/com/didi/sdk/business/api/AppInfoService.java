/*
 * Holds app identity values in one process-wide instance that other code sets and reads. Every
 * field is volatile, so a value set on one thread is seen by later reads on others. Fields are set
 * one at a time, though, so a reader can see a new app id alongside an old company id. Only the
 * package name is derived rather than stored: it is read from ContextProviderService's app context
 * on every call.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The app's identity as the app sets it; the package name is the application context's.
 */
public final class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    private volatile String appId;
    private volatile String companyId;
    /**
     * The int fields read 0 until they are set, and the string fields read null.
     */
    private volatile int bizType;
    private volatile String accessKeyId;
    private volatile String appMarketChannel;
    private volatile int textCursorColor;

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // Null while no app context is available.
        return context == null ? null : context.getPackageName();
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAppMarketChannel() {
        return appMarketChannel;
    }

    public void setAppMarketChannel(String appMarketChannel) {
        this.appMarketChannel = appMarketChannel;
    }

    public int getTextCursorColor() {
        return textCursorColor;
    }

    public void setTextCursorColor(int textCursorColor) {
        this.textCursorColor = textCursorColor;
    }
}
