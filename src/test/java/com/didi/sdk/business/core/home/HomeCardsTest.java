/*
 * Runs the home screen in MainActivity against the local stub server and checks three parts of its
 * listen cards. The first is the listen-order guide request and how its answer or error is shown.
 * The second is how network callbacks and the online state hide or show the cards. The third is
 * the hot-map card callback, which opens a page or toasts an error. setUp starts the server and
 * finds the card view through the home fragment in main_container.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.view.View;


import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineStateType;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider;
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView;
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView.ClickHotMapCardCallback;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonObject;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.util.ServiceLoader;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private StubServer server;
    private MainActivity activity;
    private HomeV2ListenAssistantCardView card;

    @Before
    public void setUp() throws Exception {
        // The returned server's data holds the canned responses that the guide test swaps out.
        server = TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        card = ((HHHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container))
                .getListenCardView();
    }

    @Test
    public void listenGuideAsksServerAndShowsAnswer() throws Exception {
        HomeBusinessServiceProvider home = ServiceLoader.load(HomeBusinessServiceProvider.class).iterator().next();
        // Each call builds a new fragment instance.
        assertNotSame(home.getHHHomeFragment(), home.getHHHomeFragment());
        // Requests received earlier are skipped below, so only the one made by this test is
        // inspected.
        int before = StubServer.received().size();
        home.requestListenOrderGuide();
        // The guide request completes off the main thread; await polls until the toast text
        // arrives.
        TestServer.await(() -> "Stay online and keep the app open to hear new orders"
                .equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Request request = StubServer.received().stream().skip(before)
                .filter(r -> r.path.endsWith("listenOrderGuide")).findFirst().get();
        assertEquals("/api.service.example/biz-api/v1/driver/listenOrderGuide", request.path);
        // The request carries type 32 as a string parameter.
        assertEquals("32", request.params.get("type"));

        // saved keeps the original canned answer so the finally block can put it back for later
        // tests.
        JsonObject responses = server.data().getAsJsonObject("responses");
        JsonObject saved = responses.getAsJsonObject("listenOrderGuide");
        JsonObject failed = new JsonObject();
        failed.addProperty("errno", 1);
        failed.addProperty("errmsg", "busy");
        // The response map is changed under the data object's lock, the same lock taken when
        // restoring it.
        synchronized (server.data()) {
            responses.add("listenOrderGuide", failed);
        }
        // Clearing toasts first lets the null check below prove that the failure shows no toast.
        ShadowToast.reset();
        try {
            home.requestListenOrderGuide();
            TestServer.await(() -> ShadowLog.getLogsForTag("ListenOrderGuide").stream()
                    .anyMatch(l -> l.msg.equals("no guide: busy")));
            // A response with errno 1 is logged under ListenOrderGuide with its errmsg and is not
            // toasted.
            assertNull(ShadowToast.getLatestToast());
        } finally {
            synchronized (server.data()) {
                responses.add("listenOrderGuide", saved);
            }
        }
    }

    @Test
    public void networkChangesHideAndShowListenCards() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // The activity registers its network callback during setup; the first registered one is
        // driven by hand.
        NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        View top = activity.findViewById(R.id.listen_assistant_top_view);
        View normal = activity.findViewById(R.id.listen_card_normal);

        OnlineStateManager.getInstance().setOnlineState(OnlineStateType.OFFLINE);
        callback.onAvailable(network);
        // The visibility updates are posted, so the looper runs before each check.
        shadowOf(activity.getMainLooper()).idle();
        // Offline with a network available keeps the top view visible.
        assertEquals(View.VISIBLE, top.getVisibility());

        OnlineStateManager.getInstance().setOnlineState(OnlineStateType.ONLINE);
        callback.onAvailable(network);
        shadowOf(activity.getMainLooper()).idle();
        // Online with a network available hides both cards and marks them hidden.
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, normal.getVisibility());
        assertTrue(card.isListenCardsHidden());

        callback.onLost(network);
        shadowOf(activity.getMainLooper()).idle();
        // Losing the network brings both cards back.
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, normal.getVisibility());

        // After an explicit hide, losing the network while offline no longer brings the normal
        // card back.
        card.hideListenCardsNow();
        OnlineStateManager.getInstance().setOnlineState(OnlineStateType.OFFLINE);
        callback.onLost(network);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.GONE, normal.getVisibility());
    }

    @Test
    public void hotMapCardOpensUrlOrToastsError() {
        // Success ignores its argument and starts an ACTION_VIEW intent for the URL given to the
        // constructor.
        new ClickHotMapCardCallback("https://page.service.example/hotmap").onSuccess(null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://page.service.example/hotmap", started.getDataString());

        BaseNetResponse response = new BaseNetResponse();
        response.errmsg = "no hot map here";
        // A BaseNetResponse failure toasts its errmsg.
        new ClickHotMapCardCallback("x").onFail(response);
        assertEquals("no hot map here", ShadowToast.getTextOfLatestToast());
        new ClickHotMapCardCallback("x").onFail(new Object()); // no message: no toast, no crash
        // The count of one shows that the errmsg toast was the only toast shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
