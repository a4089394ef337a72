/*
 * Exercises the message-center service through its provider: configuration, tab cache, push
 * listeners and the version toggle. It then covers the card factory's view holders, the
 * text-to-speech interceptor rules, and the audio-player bridge that queues speech and reports
 * list-item switches. Providers are shared singletons, so values set through one lookup are
 * visible through another. Tests restore the order cache and online state they change.
 */
package com.didi.sdk.business.core.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.didi.sdk.business.api.ServiceManager;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.Order;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineStateType;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider;
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider;
import com.didi.sdk.business.core.msg.api.card.Holder;
import com.didi.sdk.business.core.msg.api.card.ICardFactory;
import com.didi.sdk.business.core.msg.api.card.MsgCenterConfig;
import com.didi.sdk.business.core.msg.api.card.MsgTracker;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi;
import com.didi.sdk.push.PushConnection;
import com.didichuxing.apollo.sdk.ToggleManager;
import com.didichuxing.apollo.sdk.IToggle;
import com.peltelin.driver.msg_new.HHCardFactory;
import com.peltelin.driver.msg_new.holder.ImageHolder;
import com.peltelin.driver.msg_new.holder.ServiceNoticeHolder;
import com.peltelin.driver.msg_new.holder.SpeakerHolder;
import com.peltelin.driver.msg_new.holder.TextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void providerKeepsConfigTabsListenersAndSwitch() {
        MsgBusinessServiceProvider provider = ServiceManager.getService(MsgBusinessServiceProvider.class);
        // Before initialize, the provider already returns an HHCardFactory.
        assertTrue(provider.getCardFactory() instanceof HHCardFactory);
        HHCardFactory factory = new HHCardFactory();
        // A delegate set before initialize is gone after it, because the config built here sets no
        // tracker.
        MsgTracker.setDelegate(new MsgTracker.ITrackerDelegate() { });
        // initialize replaces the card factory and the version flag with the config's values.
        provider.initialize(new MsgCenterConfig.Builder().isNewVersion(true).cardFactory(factory).build());
        assertSame(factory, provider.getCardFactory());
        assertTrue(provider.isNewVersion());
        assertNull(provider.getMsgData());
        assertNull(MsgTracker.getDelegate());

        List<PagerInfo.Tab> tabs = new ArrayList<>(Collections.singletonList(new PagerInfo.Tab(1, "notice")));
        // The list is copied: clearing the caller's list afterwards leaves the cached tab in
        // place.
        provider.setTabCache(tabs);
        tabs.clear();
        // A fresh ServiceLoader lookup sees the same cache, so the cache is shared rather than per
        // instance.
        assertEquals("notice", ServiceLoader.load(MsgBusinessServiceProvider.class).iterator().next()
                .getTabCache().get(0).getName());
        // Null stores an empty list, not null.
        provider.setTabCache(null);
        assertTrue(provider.getTabCache().isEmpty());

        List<String> got = new ArrayList<>();
        DmcDiPushListener<Object> listener = new DmcDiPushListener<Object>() {
            @Override
            public int getTargetMsgType() {
                return 4101;
            }

            @Override
            public void onReceived(String msg) {
                got.add(msg);
            }
        };
        provider.registerDmcDiPushListener(listener);
        // Delivers raw payloads as if from the push connection; only type 4101 matches this
        // listener, and the third message arrives after it is unregistered.
        PushConnection.receive(1, 4101, "{\"a\":1}".getBytes(StandardCharsets.UTF_8));
        PushConnection.receive(1, 4102, "{}".getBytes(StandardCharsets.UTF_8));
        provider.unregisterDmcDiPushListener(listener);
        PushConnection.receive(1, 4101, "{\"a\":2}".getBytes(StandardCharsets.UTF_8));
        // Delivery is posted to the main looper, so it is idled before got is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the raw JSON text unchanged.
        assertEquals(Collections.singletonList("{\"a\":1}"), got);

        // With no toggle published the switch reads false, and it then follows each update.
        assertFalse(provider.isNewVersionApollo());
        ToggleManager.update(Collections.singletonMap("hhdriver_swich_msgcenter_new", toggle(true)));
        assertTrue(provider.isNewVersionApollo());
        ToggleManager.update(Collections.singletonMap("hhdriver_swich_msgcenter_new", toggle(false)));
        assertFalse(provider.isNewVersionApollo());
    }

    @Test
    public void cardFactoryInflatesFourTypes() {
        FrameLayout parent = new FrameLayout(app);
        // The callback is never invoked in this test; any non-null one will do.
        ICardFactory.ViewHolderCallBack callBack = msgCount -> { };
        Class<?>[] types = {TextHolder.class, SpeakerHolder.class, ImageHolder.class, ServiceNoticeHolder.class};
        // Types 0 to 3 map in order to the text, speaker, image and service-notice holders.
        for (int type = 0; type < 4; type++) {
            Holder holder = new HHCardFactory().createCard(parent, type, callBack);
            assertSame(types[type], holder.getClass());
            // The item view is inflated with the parent's layout params but is not attached to it.
            assertTrue(holder.getItemView().getLayoutParams() instanceof FrameLayout.LayoutParams);
            assertNull(holder.getItemView().getParent());
        }
        // Any type outside 0 to 3 gives null.
        assertNull(new HHCardFactory().createCard(parent, 4, callBack));
        assertNull(new HHCardFactory().createCard(parent, -1, callBack));
    }

    @Test
    public void ttsInterceptorRules() {
        MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor tts =
                ServiceLoader.load(MsgTTSInterceptorServiceProvider.class).iterator().next().getITTSInterceptor();
        AudioManager audio = app.getSystemService(AudioManager.class);
        OrderServingService serving = OrderServingService.getInstance();
        try {
            // Starts with music volume 5 and the ringer silent; each assertion below follows a
            // change to one input.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
            OnlineStateManager.getInstance().setOnlineState(OnlineStateType.ONLINE);
            serving.getOrderCache().save(null);
            // Online with no serving order: not intercepted for false.
            assertFalse(tts.isIntercepted(false));
            serving.getOrderCache().save(new Order("o1", true));
            // A serving order turns interception on for false but not for true.
            assertTrue(tts.isIntercepted(false));
            assertFalse(tts.isIntercepted(true));
            serving.getOrderCache().save(null);
            OnlineStateManager.getInstance().setOnlineState(OnlineStateType.OFFLINE);
            // Offline with no order: intercepted for true.
            assertTrue(tts.isIntercepted(true));
            audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            // Switching the ringer back to normal clears interception for false.
            assertFalse(tts.isIntercepted(false));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            // Music volume 0 turns interception on for true.
            assertTrue(tts.isIntercepted(true));
        } finally {
            // Runs even when an assertion fails, so the shared order cache and online state are
            // reset for other tests.
            serving.getOrderCache().save(null);
            OnlineStateManager.getInstance().setOnlineState(OnlineStateType.OFFLINE);
        }
    }

    @Test
    public void ttsPlaybackCancelUrlAndItemTrack() {
        List<String> events = new ArrayList<>();
        TTServiceProvider.Listener listener = new TTServiceProvider.Listener() {
            @Override
            public void onStart(int taskId) {
                events.add("start " + taskId);
            }

            @Override
            public void onFinish(int taskId, boolean cancelled) {
                events.add("finish " + taskId + " " + cancelled);
            }
        };
        ShadowLog.clear();
        // The second argument is 1 for the two message requests and 2 for the trip request; all
        // three are queued before the looper runs.
        int low = SpiDepsApi.playTtsFromDmc("new message".getBytes(StandardCharsets.UTF_8), 1, listener, "m1", null);
        int high = SpiDepsApi.playTtsFromTrip("turn left".getBytes(StandardCharsets.UTF_8), 2, listener, "m2", null);
        int dropped = SpiDepsApi.playTtsFromDmc("never".getBytes(StandardCharsets.UTF_8), 1, listener, "m3", null);
        SpiDepsApi.cancelTtsTask(dropped);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing plays until the looper runs. The cancelled task finishes first, with cancelled
        // true, and is never spoken. The trip request then plays before the earlier message
        // request.
        assertEquals(List.of("finish " + dropped + " true", "start " + high, "finish " + high + " false",
                "start " + low, "finish " + low + " false"), events);
        // The speech log names the message id and the text.
        assertTrue(hasLog("TTService", "speak m2: turn left"));
        assertFalse(hasLog("TTService", "never"));
        // The bridge returns the same driver API base as ServerConstants.
        assertEquals("https://api.service.example/biz-api/v1/driver/", SpiDepsApi.getApiV1DriverUrl());

        // With a null second argument, only the page is tracked.
        HHMsgOmegaUtil.reportMsgItemSwitch("msg_center", null);
        assertTrue(hasLog("OmegaSDK", "hh_msg_item_sw {page=msg_center}"));
    }

    /**
     * Uses a substring match, unlike the exact match in the broad-order test.
     */
    private static boolean hasLog(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Builds a toggle with no parameters, which is enough for the on/off switch.
     */
    private static IToggle toggle(boolean enabled) {
        return new ToggleManager.Toggle(enabled, Collections.emptyMap());
    }
}
