/*
 * Holds one PaySession in a static field shared process-wide; getSession returns the value last
 * passed to setSession, or null before any call.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.service.core.PaySession;

public class SessionHolder {

    private static PaySession session;

    public static PaySession getSession() {
        return session;
    }

    public static void setSession(PaySession session) {
        SessionHolder.session = session;
    }
}
