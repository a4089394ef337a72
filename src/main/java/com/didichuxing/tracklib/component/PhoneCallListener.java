/*
 * Callbacks receiving phone call state changes: ringing, idle and off-hook.
 */
package com.didichuxing.tracklib.component;

public interface PhoneCallListener {
    void onRinging(String phoneNumber);

    void onIdle(boolean existsRingingCallDuringCall);

    void onOffHook(String phoneNumber);
}
