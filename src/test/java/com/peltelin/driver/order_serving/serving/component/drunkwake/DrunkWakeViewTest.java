/*
 * Drives DrunkWakeView through a pushed order id, a served answer and the main-looper clock. setUp
 * makes "o7" the cached order and attaches the view. showWith swaps the served answer, pushes an
 * id, then waits until the server has logged a matching request and the visibility has left its
 * preset value. requests() counts those calls, so a test can tell whether a push caused one.
 * showWith edits the shared responses object in place, so tearDown puts the captured answer back.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.onehybrid.container.WebActivity;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.model.Order;
import com.didi.sdk.push.PushConnection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelin.driver.R;
import com.peltelin.driver.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DrunkWakeViewTest {
    private Activity activity;
    private DrunkWakeView view;
    private JsonObject responses;
    private JsonElement saved;

    @Before
    public void setUp() throws Exception {
        // saved keeps the answer served at start. It is both the normal answer used by the tests
        // and what tearDown restores.
        responses = TestServer.start().data().getAsJsonObject("responses");
        saved = responses.get("drunk/wakeInfo");
        // Saving order "o7" makes it the order that pushes are compared with. A push for any other
        // id must cause no request.
        OrderServingService.getInstance().getOrderCache().save(new Order("o7", true));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view goes into the content frame so it is attached. The detach test shows that
        // removing it stops both push handling and the hide timer.
        view = new DrunkWakeView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    }

    @After
    public void tearDown() {
        responses.add("drunk/wakeInfo", saved);
        // The check on the parent is needed because the detach test has already removed the view.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    private static long requests(String oid) {
        // Counts every recorded call to the wakeInfo path that carries this oid. Callers take a
        // count before pushing and compare it afterwards.
        return StubServer.received().stream()
                .filter(r -> r.path.endsWith("/driver/drunk/wakeInfo") && oid.equals(r.params.get("oid"))).count();
    }

    private static void push(String oid) {
        // Sends a JSON body holding only the oid through PushConnection.receive, with the same two
        // leading numbers every time.
        PushConnection.receive(1, 2089, ("{\"oid\":\"" + oid + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private String text(int id) {
        TextView tv = view.findViewById(id);
        // Returns null for a hidden field, so an equality check on the text also checks that the
        // field is shown.
        return tv.getVisibility() == View.VISIBLE ? tv.getText().toString() : null;
    }

    private void showWith(String answer, int visibility) throws Exception {
        responses.add("drunk/wakeInfo", JsonParser.parseString(answer));
        // The visibility is preset to the opposite of the expected outcome so the wait can see it
        // change. For example, showWith(saved, GONE) returns once a new o7 request is logged and
        // the view is no longer GONE.
        view.setVisibility(visibility);
        long before = requests("o7");
        push("o7");
        // Both conditions are needed, because the request can be logged before the answer has been
        // applied to the view.
        TestServer.await(() -> requests("o7") > before && view.getVisibility() != visibility);
    }

    @Test
    public void pushForCurrentOrderShowsInfoThenHidesAfterFiveMinutes() throws Exception {
        // The o8 and empty-id pushes go out before the o7 one. So once showWith sees the o7
        // request they have had their turn, and the o8 count must be unchanged.
        long wrong = requests("o8");
        push("o8");
        push("");
        showWith(saved.toString(), View.GONE);
        assertEquals(wrong, requests("o8"));
        assertEquals("Your passenger may have been drinking. Drive gently and stop if they feel unwell.",
                text(R.id.drunk_wake_tv));
        assertEquals("What to do", text(R.id.drunk_wake_btn));

        view.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://page.service.example/drunk-wake/tips.html", page.getStringExtra(WebActivity.EXTRA_URL));

        // Robolectric's paused main looper runs on a virtual clock. At 299 s the view is still
        // shown; one more second reaches 300 s, when it hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertEquals(View.VISIBLE, view.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void errorAndEmptyAnswersHide() throws Exception {
        // An answer with only errno, and a bare JSON string, must each hide a view that is
        // visible.
        showWith("{\"errno\":0}", View.VISIBLE);
        showWith("\"not json\"", View.VISIBLE);
        view.performClick();
        // With no info loaded, a click starts no page.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void detachCancelsRequestTimerAndPushes() throws Exception {
        showWith(saved.toString(), View.GONE);
        // An answer that would hide the view is served and pushed just before the view is
        // detached.
        responses.add("drunk/wakeInfo", JsonParser.parseString("{\"errno\":0}"));
        push("o7");
        ((ViewGroup) view.getParent()).removeView(view);
        // The real-time sleep gives any background request time to finish. Six virtual minutes
        // then pass the 300 s hide delay. The view stays VISIBLE, which shows that neither the
        // answer nor the timer acted after detach.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(View.VISIBLE, view.getVisibility());
        long before = requests("o7");
        // A push after detach must cause no request at all.
        push("o7");
        Thread.sleep(300);
        assertEquals(before, requests("o7"));
    }
}
