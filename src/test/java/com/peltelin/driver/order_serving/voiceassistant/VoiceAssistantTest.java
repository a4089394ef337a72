/*
 * Exercises VoiceAssistantHelper's audio source and recognize tasks against AudioRecordManager.
 * Its feed() injects frames and setAvailable() controls whether a mic can be obtained. Callbacks
 * append strings to events, so each test compares the exact order of results, cancels and errors.
 * HELPER and MIC are process-wide singletons shared by all tests, which is why tearDown turns the
 * mic back on. The last test reads the logged text of a tracking event from ShadowLog.
 */
package com.peltelin.driver.order_serving.voiceassistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.audiorecorder.AudioRecordManager;
import com.peltelin.driver.TestServer;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {
    private static final VoiceAssistantHelper HELPER = VoiceAssistantHelper.INSTANCE;
    private static final AudioRecordManager MIC = AudioRecordManager.get();
    private final List<String> events = new ArrayList<>();
    private final IAssistantRecognizeCallback callback = new IAssistantRecognizeCallback() {
        // Each callback becomes one string, such as "result p1 []", so whole sequences can be
        // compared with List.equals.
        public void onRecognizeResult(String processId, String text) { events.add("result " + processId + " [" + text + "]"); }
        public void onRecognizeCancel(String processId) { events.add("cancel " + processId); }
        public void onRecognizeError(String processId, int code) { events.add("error " + processId + " " + code); }
    };

    @After
    public void tearDown() {
        MIC.setAvailable(true);
    }

    private void start(IAssistantRecognizeTask task, String processId, int recognizeTime) {
        // Only the task, the process id and the recognize time vary; the other arguments and the
        // one-word keyword list stay fixed.
        HELPER.performStartAsr(task, 1L, processId, 0, recognizeTime, 0, List.of("yes"));
    }

    @Test
    public void audioSourceBuffersFramesOnlyWhileStarted() {
        IVoiceDataSource source = HELPER.createAudioSource();
        byte[] first = {1, 2}, second = {3};
        // A frame fed before start() is not buffered.
        MIC.feed(first);
        assertNull(source.fetchPcm16kVoiceFrame());
        source.start();
        MIC.feed(first);
        MIC.feed(second);
        // Frames come back one per fetch, in the order they were fed and with their original
        // bytes. Null means the buffer is empty.
        assertArrayEquals(first, source.fetchPcm16kVoiceFrame());
        assertArrayEquals(second, source.fetchPcm16kVoiceFrame());
        MIC.feed(first);
        // stop() drops a frame that is still buffered. A frame fed while stopped is not kept for
        // the next start().
        source.stop();
        assertNull(source.fetchPcm16kVoiceFrame());
        MIC.feed(second);
        source.start();
        assertNull(source.fetchPcm16kVoiceFrame());
        source.stop();

        MIC.setAvailable(false);
        // With no mic, no source is made, and starting a task reports error code 1 at once, with
        // no wait needed.
        assertNull(HELPER.createAudioSource());
        start(HELPER.createAssistantRecognizeTask(callback), "p0", 100);
        assertEquals(List.of("error p0 1"), events);
    }

    @Test
    public void tasksStartCancelAndRelease() throws Exception {
        IAssistantRecognizeTask task = HELPER.createAssistantRecognizeTask(callback);
        start(task, "p1", 200);
        MIC.feed(new byte[320]);
        // 320 zero bytes give a result with empty text. It arrives asynchronously, hence the wait.
        TestServer.await(() -> !events.isEmpty());
        assertEquals(List.of("result p1 []"), events);

        events.clear();
        start(task, "p2", 200);
        // p3 is started while p2 is still running. It is ignored, since the only cancel reported
        // is for p2.
        start(task, "p3", 200);
        HELPER.performCancelTask(task, true);
        // A second cancel of an idle task reports nothing.
        HELPER.performCancelTask(task, true);
        assertEquals(List.of("cancel p2"), events);
        start(task, "p4", 200);
        // Cancelling with false stops p4 without a cancel callback. The sleep and the looper idle
        // leave room for any late result, and none arrives.
        HELPER.performCancelTask(task, false);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        HELPER.performRelease(task);
        MIC.setAvailable(false);
        // After release, even an unavailable mic raises no error, so the released task no longer
        // starts.
        start(task, "p5", 100);
        assertEquals(List.of("cancel p2"), events);
    }

    @Test
    public void cardShowEventLogged() {
        VoiceAssistantOmegaUtil.voiceAssistantCardShow("o1");
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OmegaSDK");
        // Only the two newest lines under the tag are checked, because earlier tests may also have
        // logged. A null order id leaves the attribute map empty.
        assertEquals("hh_voice_assistant_card_sw {order_id=o1}", logs.get(logs.size() - 2).msg);
        assertEquals("hh_voice_assistant_card_sw {}", logs.get(logs.size() - 1).msg);
    }
}
