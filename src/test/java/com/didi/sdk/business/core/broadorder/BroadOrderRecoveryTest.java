/*
 * Checks how a cached broad order is recovered against the serving-order cache when the app's
 * foreground state changes. Both caches are singletons, so setUp empties them and resets the clear
 * toggle before each test. recover then seeds them, fires one state change and runs the main
 * looper for a second so delayed work completes. Results are read from the broad order still
 * cached and from exact log lines.
 */
package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.Order;
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BroadOrderRecoveryTest {
    private final OrderServingService serving = OrderServingService.getInstance();
    private final BroadOrderManager broad = BroadOrderManager.getInstance();

    /**
     * Starts the shared test server once for the whole class.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void setUp() {
        serving.getOrderCache().save(null);
        // Cancelling, rather than only overwriting the cache, leaves no broad order behind from an
        // earlier test.
        if (broad.hasCachedOrder()) broad.cancelOrder(broad.getOrderCache().getOrder());
        clearing(0);
    }

    /**
     * Publishes the cache-fix toggle as enabled, with allow_clear_when_global_push_result set to
     * flag; tests use 1 to turn that behaviour on and 0 to leave it off.
     */
    private static void clearing(int flag) {
        ToggleManager.update(Collections.singletonMap("kfdriver_broadorder_cache_fix", new ToggleManager.Toggle(true,
                Collections.singletonMap("allow_clear_when_global_push_result", flag))));
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock, running every task due within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean logged(String msg) {
        // Matches whole messages only, so "record order " does not match "record order o1".
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    /** Runs one recovery pass and returns the broad order still cached (null: none). */
    private String recover(int state, Order serving, BroadOrder cached) {
        this.serving.getOrderCache().save(serving);
        broad.getOrderCache().save(cached);
        // Logs are cleared here so each recovery pass is judged only on its own output.
        ShadowLog.clear();
        new BroadOrderRecovery().onForegroundStateChanged(state);
        idle(1000);
        return broad.hasCachedOrder() ? broad.getOrderCache().getOrder().getId() : null;
    }

    @Test
    public void appComingToFrontCancelsIdleServingOrderOneSecondLater() {
        serving.getOrderCache().save(new Order("o1", false));
        broad.getOrderCache().save(new BroadOrder("b1", Long.MAX_VALUE));
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        page.pause();
        // At 900 ms the record is still there and at 1000 ms it is gone, which pins the cancel to
        // one second after the pause.
        idle(900);
        assertNotNull(serving.getOrderCache().record());
        idle(100);
        assertNull(serving.getOrderCache().record());
        assertTrue(logged("record order o1") && logged("cancel order o1"));
        // The non-expired broad order b1 stays cached.
        assertTrue(broad.hasCachedOrder());
    }

    @Test
    public void cachedBroadOrderIsCancelledOrResolvedUnlessInFrontOrStateNotOne() {
        long past = System.currentTimeMillis() - 1;
        assertNull(recover(1, new Order("o2", true), new BroadOrder("b2", Long.MAX_VALUE)));
        assertTrue(logged("cancel broad order b2"));
        assertEquals("o2", serving.getOrderCache().getCurrentOrderId());
        // An empty serving-order id is never recorded, and the expired b3 is still cancelled.
        assertNull(recover(1, new Order("", false), new BroadOrder("b3", past)));
        assertTrue(logged("cancel broad order b3") && !logged("record order "));

        clearing(1);
        // With clearing on, an expired order has its strive result posted instead of a cancel, and
        // it still leaves the cache.
        assertNull(recover(1, null, new BroadOrder("b4", past)));
        assertTrue(logged("post strive result of b4") && !logged("cancel broad order b4"));
        // A non-expired order is cancelled even with clearing on.
        assertNull(recover(1, null, new BroadOrder("b5", Long.MAX_VALUE)));
        assertTrue(logged("cancel broad order b5"));

        // Once an activity is set up, state 1 leaves the expired b6 cached; state 0 leaves b7
        // cached as well, with the serving order untouched.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("b6", recover(1, null, new BroadOrder("b6", past)));
        assertEquals("b7", recover(0, new Order("o7", false), new BroadOrder("b7", past)));
        assertEquals("o7", serving.getOrderCache().getCurrentOrderId());
    }
}
