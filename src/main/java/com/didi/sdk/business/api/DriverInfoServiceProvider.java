/*
 * Declares the login-state listener and its registration; DriverInfoService calls
 * onLoginStateChanged with the new state.
 */
package com.didi.sdk.business.api;

/**
 * The logged-in driver's info and login state.
 */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    void addLoginStateChangedListener(LoginStateChangedListener listener);
}
