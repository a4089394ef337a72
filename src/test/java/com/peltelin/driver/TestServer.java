/*
 * Starts one StubServer lazily, points the server-setting system property at it, and lets tests
 * pump the main looper until a condition holds.
 */
package com.peltelin.driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.net.NetRequestManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in server for tests: one per test JVM on a free port, with the app's server setting pointed at it. */
public final class TestServer {
    /**
     * Null until the first start; after that every caller gets this same server.
     */
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that concurrent first calls start only one server; port 0 lets the system
     * pick a free port.
     */
    public static synchronized StubServer start() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty(NetRequestManager.SERVER_SETTING, server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until condition holds (answers arrive from the IO pool); fails after 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // The short sleep gives background threads time to post their results before the
            // looper is idled again.
            Thread.sleep(20);
        }
    }
}
