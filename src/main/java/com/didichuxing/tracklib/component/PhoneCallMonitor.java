/*
 * Subscribes one PhoneStateListener to the TelephonyManager call state and fans each change out to
 * a set of registered PhoneCallListener instances. Between callbacks it keeps the last seen state
 * in callState and a ringing flag in ringedDuringCall. Idle notifications report that flag, so a
 * listener can tell whether ringing occurred. register adds listeners and subscribes, while
 * unregister unsubscribes and drops every listener.
 */
package com.didichuxing.tracklib.component;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.didichuxing.tracklib.component.omega.OmegaHelper;
import com.didichuxing.tracklib.util.TrackLog;
import com.peltelin.driver.util.SystemServiceUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PhoneCallMonitor {

    private static final String TAG = "PhoneCallMonitor";
    private static final PhoneCallMonitor INSTANCE = new PhoneCallMonitor();
    /**
     * A HashSet, so adding the same listener twice still delivers one callback, and the delivery
     * order is unspecified.
     */
    private Set<PhoneCallListener> listeners = new HashSet<>();
    /**
     * 0 equals TelephonyManager.CALL_STATE_IDLE, so before any callback no ringing state is
     * recorded.
     */
    private int callState = 0;
    /**
     * Set true on ringing and recomputed on off-hook. The idle branch only reads it, so it keeps
     * its value until the next ringing or off-hook.
     */
    private boolean ringedDuringCall = false;
    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TrackLog.d(PhoneCallMonitor.TAG, "onCallStateChanged: " + incomingNumber);
            Iterator<PhoneCallListener> iterator;
            PhoneCallListener listener;
            // No default branch, so any other state value leaves fields untouched and notifies
            // nobody.
            switch(state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    PhoneCallMonitor.this.callState = TelephonyManager.CALL_STATE_OFFHOOK;
                    iterator = PhoneCallMonitor.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        listener = iterator.next();
                        Log.i(PhoneCallMonitor.TAG, "the phone is idle");
                        listener.onIdle(PhoneCallMonitor.this.ringedDuringCall);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // The flag and state are updated before listeners are notified, so a listener
                    // reading them sees the ringing state.
                    PhoneCallMonitor.this.ringedDuringCall = true;
                    PhoneCallMonitor.this.callState = TelephonyManager.CALL_STATE_RINGING;
                    iterator = PhoneCallMonitor.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        listener = iterator.next();
                        TrackLog.i(PhoneCallMonitor.TAG, "the phone is in the state of ringing");
                        listener.onRinging(incomingNumber);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Off-hook directly after ringing means an incoming call was answered
                    PhoneCallMonitor.this.ringedDuringCall = PhoneCallMonitor.this.callState == TelephonyManager.CALL_STATE_RINGING;
                    // Example: RINGING then OFFHOOK gives true. An OFFHOOK arriving while
                    // callState holds any other value gives false.
                    PhoneCallMonitor.this.callState = TelephonyManager.CALL_STATE_OFFHOOK;
                    iterator = PhoneCallMonitor.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        listener = iterator.next();
                        Log.i(PhoneCallMonitor.TAG, "the phone is in the state of off-hook");
                        listener.onOffHook(incomingNumber);
                    }
            }

        }
    };

    /**
     * Listeners are added before the service lookup, so if a later step throws, they stay in the
     * set. The exception is reported through OmegaHelper.trackException instead of propagating.
     */
    public void register(Context context, PhoneCallListener... callListeners) {
        try {
            this.addListeners(callListeners);
            TelephonyManager telephonyManager = (TelephonyManager) SystemServiceUtil.getSystemService(context, Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            OmegaHelper.trackException("registerForCall", e);
        }
    }

    public void unregister(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) SystemServiceUtil.getSystemService(context, Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // LISTEN_NONE stops call-state callbacks for this listener. This call is not wrapped
            // in a try, unlike register.
            telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        // Clears every listener, while removeListener drops one and keeps the telephony
        // subscription.
        this.listeners.clear();
    }

    private void addListeners(PhoneCallListener... callListeners) {
        // A null varargs array is ignored and leaves the set unchanged.
        if (callListeners != null) {
            this.listeners.addAll(Arrays.asList(callListeners));
        }

    }

    public void removeListener(PhoneCallListener callListener) {
        this.listeners.remove(callListener);
    }

    public boolean isOnCall(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)SystemServiceUtil.getSystemService(context, Context.TELEPHONY_SERVICE);
        // Asks the TelephonyManager directly instead of reading callState, so it works without
        // register. It returns false when the service is unavailable.
        return telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * The instance is created eagerly when the class loads and shared by all callers of this
     * method.
     */
    public static PhoneCallMonitor getInstance() {
        return INSTANCE;
    }

}
