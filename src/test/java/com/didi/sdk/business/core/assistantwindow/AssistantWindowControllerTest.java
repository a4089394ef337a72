/*
 * Drives the assistant-window service, loaded through ServiceLoader under Robolectric, and writes
 * every listener callback into one shared list. The final assertion therefore checks both which
 * events fired and their order. Overlay permission is switched through the settings shadow. The
 * main looper is idled so the window is really attached, and the window-manager shadow exposes the
 * added views.
 */
package com.didi.sdk.business.core.assistantwindow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.*;

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowService;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowService.Listener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AssistantWindowControllerTest {
    /**
     * One entry per callback, in the form "name:event"; a new list for each test instance.
     */
    private final List<String> events = new ArrayList<>();

    private Listener recorder(String name) {
        return new Listener() {
            public void onShow() { events.add(name + ":show"); }
            public void onHide() { events.add(name + ":hide"); }
            public void onExpand() { events.add(name + ":expand"); }
            public void onCollapse() { events.add(name + ":collapse"); }
        };
    }

    @Test
    public void showExpandCollapseHideThroughService() {
        // Takes the first registered implementation; the call throws NoSuchElementException if
        // none is registered.
        AssistantWindowService service = ServiceLoader.load(AssistantWindowService.class).iterator().next();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        Listener added = recorder("a");
        service.addListener(added);
        // Adding the same listener twice still yields a single "a:show", so duplicates are
        // ignored.
        service.addListener(added);
        service.setListener(recorder("s"));

        ShadowSettings.setCanDrawOverlays(false);
        // Without overlay permission, show neither enables nor shows the window and tells no
        // listener.
        service.show();
        assertFalse(service.isEnabled() || service.isShowing());
        assertTrue(events.isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        service.show();
        // A second show while already showing adds no second view and no second show event.
        service.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isShowing() && service.isAttached() && service.isMinimized());
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        ViewGroup.LayoutParams params = views.get(0).getLayoutParams();
        // 210 px at xxhdpi's 3x density is 70 dp, and the minimized window is square.
        assertEquals(Arrays.asList(1, 210, 210), Arrays.asList(views.size(), params.width, params.height));

        // Collapsing a window that is already minimized fires nothing; of the calls that follow,
        // only the first expand and the final collapse produce events.
        service.collapse();
        service.expand();
        service.expand();
        assertFalse(service.isMinimized());
        service.collapse();
        service.removeListener(added);
        // Only "s:hide" is expected: "a" was removed first and the repeated hide is silent.
        service.hide();
        service.hide();
        assertFalse(service.isShowing() || service.isAttached());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().isEmpty());
        // Expanding after hide fires no event.
        service.expand();
        // Listeners added with addListener are told before the one set with setListener.
        assertEquals(Arrays.asList("a:show", "s:show", "a:expand", "s:expand", "a:collapse", "s:collapse", "s:hide"), events);
    }
}
