/*
 * Shows a tip asking the user to place a seat or card inside the detection rectangle, and plays
 * the recognition sound for this OCR step. The tip text is picked from the session's algoType. The
 * controller provides the session parameters, the tip display and the sound playback.
 */
package com.didichuxing.security.ocr.step;

import com.didi.safety.onesdk.util.ResUtils;
import com.didichuxing.security.ocr.BaseOcrStep;
import com.didichuxing.security.ocr.OcrController;
import com.didichuxing.security.ocr.R;

public class SeatPromptStep extends BaseOcrStep {


    public SeatPromptStep(OcrController controller) {
        super(controller);
    }

    @Override
    public void showPrompt() {
        // algoType 13, 14 and 15 name a specific seat; any other type uses the card description
        if (controller.getSession().getParams().algoType == 13) {
            controller.showTip(ResUtils.getString(R.string.safety_onesdk_please_place_in_detect_rect,ResUtils.getString(R.string.safety_onesdk_vice_seat)), 0);
        } else if (controller.getSession().getParams().algoType == 14) {
            controller.showTip(ResUtils.getString(R.string.safety_onesdk_please_place_in_detect_rect,ResUtils.getString(R.string.safety_onesdk_back_left_seat)), 0);
        } else if (controller.getSession().getParams().algoType == 15) {
            controller.showTip(ResUtils.getString(R.string.safety_onesdk_please_place_in_detect_rect,ResUtils.getString(R.string.safety_onesdk_back_right_seat)), 0);
        } else {
            // The card description from the same session params fills the placeholder for every
            // other algoType.
            controller.showTip(ResUtils.getString(R.string.safety_onesdk_please_place_in_detect_rect,controller.getSession().getParams().cardImgDesc), 0);
        }
    }

    @Override
    public void playPromptSound() {
        // The same sound plays whatever the algoType.
        controller.getSession().playSound(R.raw.safety_god_sound_step_recognize);
    }
}
