/*
 * Runs the dispatch dialog helper inside a real FragmentActivity. A push message carrying a JSON
 * dialogInfo is parsed into a DialogInfo and shown as a fragment dialog. The dialog is then read
 * back by walking each fragment's view tree for its TextView texts. The main looper is idled
 * before reading because fragment transactions only apply when it runs, and timed dismissal is
 * checked by advancing its clock.
 */
package com.didi.sdk.business.core.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatchDialogUtilsTest {
    /**
     * A shared singleton, so any state it keeps lasts across tests in the same class loader.
     */
    private static final DispatchDialogUtils UTILS = DispatchDialogUtils.INSTANCE;
    private FragmentActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private DialogInfo show(String dialogInfo) {
        DmcMsg<DispatchDmcData.Data> msg = new DmcMsg<>();
        // null passes a null JSON string; any other value is embedded raw, so "oops" makes invalid
        // JSON and "null" makes a JSON-null dialogInfo.
        msg.data = new DispatchDmcData.Data(dialogInfo == null ? null : "{\"dialogInfo\":" + dialogInfo + "}");
        DialogInfo info = UTILS.getDmcHookInfo(msg);
        // Called even when parsing returned null, which must show nothing.
        UTILS.showCommonDialog(activity, info);
        return info;
    }

    private List<String> shownTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Texts come back depth-first in view order, so title, content and buttons appear in
        // layout order.
        for (Fragment f : fm.getFragments()) collect(f.getView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> into) {
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        // The instanceof check in the loop condition gives views that are not groups zero
        // iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    @Test
    public void hookInfoShownAsCommonDialogWithAutoDismiss() {
        DialogInfo info = show("{\"title\":\"Order reassigned\",\"content\":\"c\",\"showTime\":1000,"
                + "\"button\":[{\"text\":\"OK\",\"btnCountDown\":3},{\"text\":\"Later\",\"btnCountDown\":5}]}");
        // showTime becomes 5000, the longest button countdown of 5 seconds in ms, because it is
        // larger than the given 1000.
        assertEquals(5000, info.showTime);
        assertEquals(List.of("Order reassigned", "c", "OK", "Later"), shownTexts());
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").stream().anyMatch(l -> l.msg.startsWith("hh_dialog_action {action=show")));
        // At 4800 ms the dialog is still shown; by 5200 ms it has dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800));
        assertEquals(1, fm.getFragments().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(fm.getFragments().isEmpty());

        assertNull(show(null));
        assertNull(show("oops"));
        assertNull(show("null"));
        // A dialog without a title is parsed but never shown, so no texts appear.
        assertNull(show("{\"content\":\"no title\"}").title);
        assertTrue(shownTexts().isEmpty());
    }

    @Test
    public void buttonRulesAndDefaultKnowButton() {
        // The given 9000 is larger than the 2-second countdown, so it is kept.
        assertEquals(9000, show("{\"title\":\"t\",\"showTime\":9000,\"button\":[{\"btnCountDown\":2}]}").showTime);
        // An empty button list gets one default "Got it" button of type 2, highlighted.
        DialogInfo.DialogButtonInfo know = show("{\"title\":\"t\",\"button\":[]}").button.get(0);
        assertEquals("Got it 2 true", know.text + " " + know.type + " " + know.is_highlight);
        DialogInfo noList = show("{\"title\":\"t\",\"showTime\":-5}");
        assertNull(noList.button);
        // A missing button list stays null, and a negative showTime is clamped to -1.
        assertEquals(-1, noList.showTime);
        shadowOf(Looper.getMainLooper()).idle();
        // All three titled dialogs are shown at once; no clock time passes, so none has dismissed.
        assertEquals(3, fm.getFragments().size());
    }

    @Test
    public void envelopePopupsShownOneAtATime() {
        // Empty popup text shows nothing.
        UTILS.showEnvelopeDialog(fm, activity, new DispatchDmcData.PopInfo(""));
        assertTrue(shownTexts().isEmpty());
        UTILS.showEnvelopeDialog(fm, activity, new DispatchDmcData.PopInfo("Red envelope"));
        // The second popup waits while the first one is showing.
        UTILS.showEnvelopeDialog(fm, activity, new DispatchDmcData.PopInfo("Second"));
        assertEquals(List.of("Red envelope", "Got it"), shownTexts());
        ((ViewGroup) fm.getFragments().get(0).getView()).getChildAt(1).performClick();
        assertEquals(List.of("Second", "Got it"), shownTexts());
    }
}
