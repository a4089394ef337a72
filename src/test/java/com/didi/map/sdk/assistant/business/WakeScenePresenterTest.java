/*
 * Exercises WakeScenePresenter through a subclass that records each voice event as its text plus
 * session id, and checks JsonUtil.fromJson with a small Item class. The scene test walks one
 * presenter through enter, re-enter, voice presenter destroy and reset.
 */
package com.didi.map.sdk.assistant.business;

import static org.junit.Assert.*;

import android.content.Context;

import com.didi.map.sdk.assistant.action.JsonUtil;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.*;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class WakeScenePresenterTest {
    static class Presenter extends WakeScenePresenter {
        final List<String> voice = new ArrayList<>();

        @Override
        public void onActionResult(ActionResult actionResult) {
        }

        @Override
        protected void onVoiceEvent(VoiceMessage event, int sessionId) {
            // Only events that reach onVoiceEvent are recorded; start and error callbacks on the
            // voice presenter leave no trace here.
            voice.add(event.getText() + sessionId);
        }
    }

    static class Item {
        String name;
        int count;
    }

    @Test
    public void enterBindsVoiceRetainFromHostResetOneWay() {
        Context ctx = RuntimeEnvironment.getApplication();
        Presenter p = new Presenter();
        DidiVoicePresenter voice = new DidiVoicePresenter();
        WakeScene scene = new WakeScene("a");
        p.setHostView(() -> 4200L);
        assertEquals(-1, p.getRetainTime());
        p.enterScene(ctx, "id1", scene, null, voice);
        assertSame(scene, p.getActiveScene());
        assertEquals("id1", p.getSceneId());
        // Before any scene the retain time is -1; entering a scene copies 4200 from the host view.
        assertEquals(4200, p.getRetainTime());

        VoiceMessage hi = new VoiceMessage("hi");
        voice.onVoiceStart(hi);
        voice.onVoiceEvent(hi, 7);
        voice.onVoiceError(hi);
        assertEquals(Arrays.asList("hi7"), p.voice);
        // Re-entering with a null voice presenter keeps the one bound before, and destroying that
        // presenter clears it from this presenter.
        p.enterScene(ctx, "id2", scene, null, null);
        assertSame(voice, p.getVoicePresenter());
        voice.destroy();
        assertNull(p.getVoicePresenter());

        p.reset();
        assertNull(p.getActiveScene());
        assertEquals(-1, p.getRetainTime());
        WakeScene next = new WakeScene("b");
        p.enterScene(ctx, "id3", next, null, new DidiVoicePresenter());
        assertSame(next, p.getWakeScene());
        // After reset, the next scene is stored as the wake scene but is not made active.
        assertNull(p.getActiveScene());
    }

    @Test
    public void fromJson() {
        Item item = JsonUtil.fromJson("{\"name\":\"x\",\"count\":3}", Item.class);
        assertEquals("x3", item.name + item.count);
        assertNull(JsonUtil.fromJson(null, Item.class));
        // A null string gives null, while a number field holding text throws JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> JsonUtil.fromJson("{\"count\":\"many\"}", Item.class));
    }
}
