/*
 * Starts MainActivity against the stub server and checks that the main container holds
 * HHHomeFragment. It prints every visible non-empty text on the screen and asserts that two home
 * card texts are among them. TestServer is started only when no server setting is present, so a
 * server given through the system property is used as it is.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.home.HHHomeFragment;
import com.didi.sdk.foundation.net.NetRequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app starts and shows the home screen; the start command runs this test and sees the texts printed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeScreen() throws Exception {
        if (System.getProperty(NetRequestManager.SERVER_SETTING) == null) {
            TestServer.start();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is true at once, so this idles the main looper a single time to run the
        // work posted during setup.
        TestServer.await(() -> true);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HHHomeFragment);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Home screen texts:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertTrue(texts.contains(activity.getString(R.string.hh_home_listen_assistant_title)));
        assertTrue(texts.contains(activity.getString(R.string.hh_home_listen_card_normal)));
    }

    /**
     * Walks the tree depth-first from the decor view; a view that is not VISIBLE is skipped
     * together with all its children, so hidden subtrees add no text.
     */
    private static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
