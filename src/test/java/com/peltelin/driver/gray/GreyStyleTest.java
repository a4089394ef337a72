/*
 * Checks that MainActivity's decor view gets a hardware layer when the stub server's
 * getIndexGrayStyle answer turns the flag on. The view stays without one when the answer turns the
 * flag off, has no data, or is not an object. Before each test a page is opened and the test waits
 * until it turns grey, which means the start-up request has been answered with the default answer.
 * After each test that default answer is put back.
 */
package com.peltelin.driver.gray;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager;
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.peltelin.driver.MainActivity;
import com.peltelin.driver.TestServer;
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class GreyStyleTest {
    private static JsonObject answers;
    private static JsonElement flagOn;

    @BeforeClass
    public static void server() throws Exception {
        answers = TestServer.start().data().getAsJsonObject("responses");
        // The default answer, saved once for the class so that restore can put it back after
        // askAgain has replaced it.
        flagOn = answers.get("getIndexGrayStyle");
    }

    @Before
    public void appStartAnswered() throws InterruptedException {
        View opened = page();
        TestServer.await(() -> opened.getLayerType() == View.LAYER_TYPE_HARDWARE);
    }

    @After
    public void restore() {
        answers.add("getIndexGrayStyle", flagOn);
    }

    private static View page() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
    }

    /** Asks the server again, with answer as its data, and waits for the answer. */
    private static void askAgain(JsonElement answer) throws InterruptedException {
        answers.add("getIndexGrayStyle", answer);
        AtomicBoolean answered = new AtomicBoolean();
        // The request given to init passes each result on to the manager's callback and only then
        // sets answered, so the wait ends after the manager has seen the result, whether it
        // succeeded or failed.
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), callback -> new DriverGreyStyleFlagRequest()
                .request(new GreyStyleFlagRequest.Callback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                        answered.set(true);
                    }

                    @Override
                    public void onFailure() {
                        callback.onFailure();
                        answered.set(true);
                    }
                }), GrayWhitePages.getWhitePages());
        TestServer.await(answered::get);
    }

    @Test
    public void flagOnDrawsMainActivityGrey() {
        // A page opened while the flag is on is grey from the start.
        assertEquals(View.LAYER_TYPE_HARDWARE, page().getLayerType());
    }

    @Test
    public void flagOffOrFailedRequestLeavesPagesAsTheyAre() throws InterruptedException {
        askAgain(JsonParser.parseString("{\"errno\":0,\"data\":{\"gray_style\":0}}"));
        // Each check opens a new page; a flag of 0, a missing data object and a body that is not
        // an object all leave the page without a layer.
        assertEquals(View.LAYER_TYPE_NONE, page().getLayerType());
        askAgain(JsonParser.parseString("{\"errno\":0}"));
        assertEquals(View.LAYER_TYPE_NONE, page().getLayerType());
        askAgain(new JsonPrimitive("down"));
        assertEquals(View.LAYER_TYPE_NONE, page().getLayerType());
    }
}
