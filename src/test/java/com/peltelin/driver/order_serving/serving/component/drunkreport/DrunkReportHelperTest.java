/*
 * Sends reports through DrunkReportHelper to the stub server and checks which callback fires for
 * several server answers, for a stopped server and for empty arguments. It also checks the
 * broadcast sent when a trip-page callback is used, and the defaults of DrunkReportResult.Data.
 * results collects one string per callback. The drunk/report answer and the server setting are
 * saved before each test and restored after it, because the first test changes both.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.didi.sdk.foundation.net.NetRequestManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelin.driver.R;
import com.peltelin.driver.TestServer;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DrunkReportHelperTest {
    private final List<String> results = new ArrayList<>();
    private JsonObject responses;
    private JsonElement saved;

    /**
     * Turns each outcome into a string: on success the result's content or its default, otherwise
     * "failed".
     */
    private final DrunkReportHelper.ReportCallback callback = new DrunkReportHelper.ReportCallback() {
        public void onReportSucceed(DrunkReportResult.Data info) { results.add(info.getContentOrDefault()); }
        public void onReportFailed() { results.add("failed"); }
    };

    @Before
    public void setUp() throws Exception {
        responses = TestServer.start().data().getAsJsonObject("responses");
        saved = responses.get("drunk/report");
    }

    @After
    public void tearDown() throws Exception {
        responses.add("drunk/report", saved);
        // Points the server setting back at the shared server, undoing the switch to a stopped
        // one.
        System.setProperty(NetRequestManager.SERVER_SETTING, TestServer.start().baseUrl());
    }

    private String reportWith(String answer) throws Exception {
        // A null answer keeps whatever answer the server currently has.
        if (answer != null) responses.add("drunk/report", JsonParser.parseString(answer));
        results.clear();
        DrunkReportHelper.Companion.report("o1", "q1", "yes", callback);
        // Waits for the first callback and returns only that first result.
        TestServer.await(() -> !results.isEmpty());
        return results.get(0);
    }

    /**
     * Lists every request to the report endpoint the server has received, including those from
     * earlier tests in this JVM, so callers compare counts or take the last one.
     */
    private static List<StubServer.Request> reports() {
        return StubServer.received().stream().filter(r -> r.path.endsWith("/driver/drunk/report")).collect(Collectors.toList());
    }

    @Test
    public void reportSucceedsOnErrnoZeroWithDataElseFails() throws Exception {
        assertEquals("Thank you, your report was sent.", reportWith(null));
        // The request carries the three arguments as oid, question_id and answer_type.
        assertEquals("{oid=o1, question_id=q1, answer_type=yes}", reports().get(reports().size() - 1).params.toString());

        // A non-zero errno fails even when data is present, and errno 0 without data also fails.
        assertEquals("failed", reportWith("{\"errno\":1,\"data\":{\"content\":\"x\"}}"));
        assertEquals("failed", reportWith("{\"errno\":0}"));
        // A server that is started and stopped at once gives a URL where nothing answers, so the
        // request fails at the network level.
        StubServer dead = StubServer.start(0);
        dead.stop();
        System.setProperty(NetRequestManager.SERVER_SETTING, dead.baseUrl());
        assertEquals("failed", reportWith(null));
    }

    @Test
    public void emptyArgumentFailsAtOnceWithoutRequest() {
        int before = reports().size();
        // An empty or null order, question or answer fails through the callback at once, with no
        // wait and without any request reaching the server.
        DrunkReportHelper.Companion.report("", "q", "a", callback);
        DrunkReportHelper.Companion.report("o", null, "a", callback);
        DrunkReportHelper.Companion.report("o", "q", "", callback);
        assertEquals(List.of("failed", "failed", "failed"), results);
        assertEquals(before, reports().size());
    }

    @Test
    public void tripPageCallbackSendsSucceedBroadcast() throws Exception {
        // TripInfoPageReportCallback implements only onReportFailed; on success the helper sends
        // the drunk_report_succeed broadcast and adds nothing to results.
        DrunkReportHelper.report("o1", "q1", "yes", new DrunkReportHelper.TripInfoPageReportCallback() {
            public void onReportFailed() { results.add("failed"); }
        });
        TestServer.await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.didi.sdk.business.api.action.drunk_report_succeed", sent.getAction());
        assertTrue(results.isEmpty());
    }

    @Test
    public void contentAndDurationDefaults() {
        String tips = RuntimeEnvironment.getApplication().getString(R.string.hh_main_drunk_report_succeed_tips);
        // Null content falls back to the string resource, but empty content is kept as empty.
        assertEquals(tips, new DrunkReportResult.Data(null, null, null).getContentOrDefault());
        assertEquals("", new DrunkReportResult.Data(null, "", 5).getContentOrDefault());
        // A null or zero duration falls back to 3; a positive duration such as 5 is kept.
        assertEquals(3, new DrunkReportResult.Data(null, "c", null).durationOrDefault());
        assertEquals(3, new DrunkReportResult.Data(null, "c", 0).durationOrDefault());
        assertEquals(5, new DrunkReportResult.Data(null, "c", 5).durationOrDefault());
    }
}
