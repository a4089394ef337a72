/*
 * Checks that SeatPromptStep writes a seat-specific prompt into the controller's TextView, chosen
 * by the session's algoType, and that it plays its prompt sound through the session's SoundPool.
 * The session is built on the same OcrParams object the test keeps, so changing params.algoType
 * between calls is enough to drive each case.
 */
package com.didichuxing.security.ocr.step;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.widget.TextView;

import com.didichuxing.security.ocr.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SeatPromptStepTest {

    @Test
    public void tipBySeatTypeAndSoundPlayed() {
        Context ctx = RuntimeEnvironment.getApplication();
        TextView tip = new TextView(ctx);
        OcrParams params = new OcrParams();
        params.cardImgDesc = "licence card";
        OcrSession session = new OcrSession(ctx, params);
        SeatPromptStep step = new SeatPromptStep(new OcrController(session, tip));
        // Each row pairs an algoType with its expected seat string resource; 0 means no seat word,
        // so the card description itself fills the slot, as algoType 12 shows.
        int[][] cases = {{13, R.string.safety_onesdk_vice_seat}, {14, R.string.safety_onesdk_back_left_seat},
                {15, R.string.safety_onesdk_back_right_seat}, {12, 0}};
        for (int[] c : cases) {
            params.algoType = c[0];
            step.showPrompt();
            String slot = c[1] == 0 ? "licence card" : ctx.getString(c[1]);
            assertEquals("Please place the " + slot + " in the frame", tip.getText().toString());
        }

        step.playPromptSound();
        // The pool is a private session field, so it is read by reflection; the shadow is told the
        // sound finished loading before it is asked whether the sound was played.
        SoundPool pool = ReflectionHelpers.getField(session, "soundPool");
        shadowOf(pool).notifyResourceLoaded(R.raw.safety_god_sound_step_recognize, true);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.safety_god_sound_step_recognize));
    }
}
