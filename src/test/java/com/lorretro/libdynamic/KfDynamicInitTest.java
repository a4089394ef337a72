/*
 * Checks what KfDynamic has already set up when the application starts: the CasperManager context,
 * tenant, protocol providers, render engine and cache directory, the activity lifecycle monitor
 * and the tracker delegate. The first test then runs KfDynamic.init again with new configs to show
 * that each call replaces the tenant and context. The second test records what
 * ActivityStackMonitor reports as one activity goes through its lifecycle. The third reads tracked
 * events back from the log.
 */
package com.lorretro.libdynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.SparseArray;

import com.didi.casper.core.base.protocol.BusinessProtocol;
import com.didi.casper.core.base.protocol.DynamicProtocol;
import com.didi.casper.core.fragment.FragmentProtocol;
import com.didi.casper.core.loader.cache.CasperCacheManager;
import com.didi.casper.core.manager.CasperManager;
import com.didi.casper.core.network.adapter.NetworkProtocol;
import com.didi.casper.hummermodule.CAHummerRenderEngine;
import com.didi.hummer.HummerSDK;
import com.lorretro.libdynamic.casper.CasperDynamicProvider;
import com.lorretro.libdynamic.casper.CasperFragmentProvider;
import com.lorretro.libdynamic.casper.CasperNetworkAdapter;
import com.lorretro.libdynamic.casper.CasperProtocolProvider;
import com.lorretro.libdynamic.lifecycle.ActivityStackMonitor;
import com.lorretro.libdynamic.track.DynamicTracker;
import com.peltelin.driver.TrackDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class KfDynamicInitTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartSetsUpCasper() {
        KfDynamicConfig config = KfDynamic.INSTANCE.getConfig();
        assertSame(app, config.getApplication());
        assertSame(app, CasperManager.INSTANCE.getContext());
        // Without a CasperConfig the tenant is the empty string.
        assertEquals("", CasperManager.INSTANCE.getTenant());
        // The dynamic and business providers both hold the single config object kept by KfDynamic.
        assertSame(config, ((CasperDynamicProvider) CasperManager.get(DynamicProtocol.class)).getConfig());
        assertSame(config, ((CasperProtocolProvider) CasperManager.get(BusinessProtocol.class)).getConfig());
        assertTrue(CasperManager.get(NetworkProtocol.class) instanceof CasperNetworkAdapter);
        assertTrue(CasperManager.get(FragmentProtocol.class) instanceof CasperFragmentProvider);
        assertSame(CAHummerRenderEngine.class, CasperManager.INSTANCE.getRenderEngineClass());
        // The only requirement here is that creating a context for the CasperNamespace namespace
        // does not throw.
        HummerSDK.createContext("CasperNamespace");
        // Application keeps its lifecycle callbacks in a private field, so the list is read by
        // reflection to see that the monitor was registered.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(ActivityStackMonitor.getInstance()));

        // Pending main-looper work runs before the check; the cache directory must then be
        // cacheDir/casper and must exist on disk.
        File cache = new File(app.getCacheDir(), "casper");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cache, CasperCacheManager.INSTANCE.getCacheDir());
        assertTrue(cache.isDirectory());

        // An init with a tenant replaces the tenant, and a later init with a null application
        // clears the context and brings back the empty tenant, so each init sets the state afresh
        // rather than merging it.
        KfDynamic.init(new KfDynamicConfig.Builder(app)
                .setCasperConfig(new KfDynamicConfig.CasperConfig("driver")).build());
        assertEquals("driver", CasperManager.INSTANCE.getTenant());
        KfDynamic.init(new KfDynamicConfig.Builder(null).build());
        assertNull(CasperManager.INSTANCE.getContext());
        assertEquals("", CasperManager.INSTANCE.getTenant());
    }

    @Test
    public void activityStackAndForegroundReported() {
        List<String> reports = new ArrayList<>();
        // Each report is written as the stack size, then the first entry's class name if there is
        // one, then the foreground flag.
        ActivityStackMonitor.getInstance().register(app, (SparseArray<String> stack, boolean front) ->
                reports.add(stack.size() + (stack.size() > 0 ? stack.valueAt(0) : "") + " " + front));
        // From creation to destruction there are four reports: the activity joins the stack while
        // not yet in front, comes to the front, leaves the front, and finally the stack is empty.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        String main = Activity.class.getName();
        page.pause().stop().destroy();
        assertEquals(List.of("1" + main + " false", "1" + main + " true", "1" + main + " false", "0 false"), reports);
    }

    @Test
    public void dynamicEventsReachTrackServiceAtFullSampleRate() {
        assertTrue(DynamicTracker.INSTANCE.getDelegate() instanceof TrackDelegate);
        ShadowLog.clear();
        // The sample event is logged even with a rate argument of 0, and a null param map is
        // logged as {}.
        DynamicTracker.trackSampleEvent("dyn_sample", Collections.singletonMap("n", 1), 0f);
        DynamicTracker.trackEvent("dyn_event", null);
        // containsAll lets other messages logged under the same tag pass.
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").stream().map(l -> l.msg).collect(Collectors.toList())
                .containsAll(List.of("dyn_sample {n=1}", "dyn_event {}")));
    }
}
