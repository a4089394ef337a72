/*
 * Process-wide store of the logged-in driver's session facts and login flag, and the registration
 * point for login-state listeners. All fields are volatile, so a write on one thread is visible to
 * others. The plain setters only store a value, while setLogin also notifies every registered
 * listener when the flag really changes. Nothing here removes a listener, so each registration
 * lasts for the life of the process.
 */
package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the logged-in driver's info as the app sets it; a login or logout tells the login-state
 * listeners.
 */
public final class DriverInfoService implements DriverInfoServiceProvider {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    // A set: a listener added again (each app start runs the init helpers) is told once.
    private final Set<LoginStateChangedListener> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean login;
    private volatile String token;
    /**
     * 0 until setDriverId is called.
     */
    private volatile long driverId;
    private volatile String driverPhoneNum;
    private volatile String ticket;
    private volatile String carLevel;
    private volatile String registeredCity;

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        // The set drops duplicates. Iteration in setLogin works on a snapshot, so a listener added
        // from inside a callback is not told in that round.
        listeners.add(listener);
    }

    public boolean isLogin() {
        return login;
    }

    /** A change of state tells every login-state listener. */
    public void setLogin(boolean login) {
        // Setting the same value again notifies nobody; e.g. calling setLogin(true) twice tells
        // listeners only once.
        if (this.login == login) {
            return;
        }
        this.login = login;
        for (LoginStateChangedListener listener : listeners) {
            // Runs on the thread that called setLogin, in the set's insertion order.
            listener.onLoginStateChanged(login);
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public String getDriverPhoneNum() {
        return driverPhoneNum;
    }

    public void setDriverPhoneNum(String driverPhoneNum) {
        this.driverPhoneNum = driverPhoneNum;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public String getRegisteredCity() {
        return registeredCity;
    }

    public void setRegisteredCity(String registeredCity) {
        this.registeredCity = registeredCity;
    }
}
