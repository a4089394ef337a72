/*
 * Manages a single overlay view and its showing and minimized states as a small state machine.
 * show adds a new plain view at a fixed top-left position when overlay drawing is allowed, and
 * hide removes it. expand and collapse only flip the minimized flag. Each transition first checks
 * the current state, so a repeated call does nothing and notifies nobody. Listeners come from a
 * list plus one separately set listener, merged without duplicates at each notification.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowService.Listener;
import com.didi.sdk.business.core.assistantwindow.util.FlavorAssistantWindow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the one assistant float window: a square ball added to the window manager as an overlay.
 * Collapsed it is minimized; expanded it is not. Listeners hear every change.
 */
public final class AssistantWindowManager {
    private static final AssistantWindowManager INSTANCE = new AssistantWindowManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Listener listener;
    private View floatView;
    private boolean showing;
    /**
     * Starts true, and show sets it to true again, so every newly shown window begins collapsed;
     * hide leaves it unchanged.
     */
    private boolean minimized = true;

    private AssistantWindowManager() {
    }

    public static AssistantWindowManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }

    /** The window may be shown when the app may draw over other apps. */
    public boolean isEnabled() {
        Context context = context();
        // Settings.canDrawOverlays exists only from Android M, so older versions count as enabled
        // whenever the app context is set. A null app context, before init, always means disabled.
        return context != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context));
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isAttached() {
        // Asks the view itself rather than the showing flag set by show and hide, so the two
        // answers can differ.
        return floatView != null && floatView.isAttachedToWindow();
    }

    public boolean isMinimized() {
        return minimized;
    }

    public void addListener(Listener l) {
        // Null and repeated listeners are ignored.
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    /**
     * Replaces the single extra listener, which is kept apart from the list; null removes it.
     */
    public void setListener(Listener l) {
        listener = l;
    }

    public void show() {
        // When the window is already showing, or overlays are not allowed, nothing happens and no
        // listener is told.
        if (showing || !isEnabled()) {
            return;
        }
        Context context = context();
        // A new, empty view is made on each show, because hide drops the previous one.
        floatView = new View(context);
        // TYPE_APPLICATION_OVERLAY is the overlay window type from Android O, with TYPE_PHONE used
        // before that. FLAG_NOT_FOCUSABLE keeps key input going to the window below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                FlavorAssistantWindow.getFloatViewWidth(context), FlavorAssistantWindow.getFloatViewHeight(context),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top-left corner of the screen.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = FlavorAssistantWindow.DEFAULT_GUARD_ICON_X;
        params.y = FlavorAssistantWindow.DEFAULT_GUARD_ICON_Y;
        windowManager().addView(floatView, params);
        showing = true;
        minimized = true;
        for (Listener l : all()) {
            l.onShow();
        }
    }

    public void hide() {
        if (!showing) {
            return;
        }
        // removeViewImmediate detaches the view synchronously, so it is gone before any listener
        // hears onHide.
        windowManager().removeViewImmediate(floatView);
        floatView = null;
        showing = false;
        for (Listener l : all()) {
            l.onHide();
        }
    }

    public void expand() {
        // Only a shown, minimized window can expand. Neither expand nor collapse touches the view;
        // they only change the flag and notify.
        if (!showing || !minimized) {
            return;
        }
        minimized = false;
        for (Listener l : all()) {
            l.onExpand();
        }
    }

    public void collapse() {
        if (!showing || minimized) {
            return;
        }
        minimized = true;
        for (Listener l : all()) {
            l.onCollapse();
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Builds a new list on every call, list listeners first and the single listener last unless it
     * is already listed, so no listener is told twice. Adding or removing a listener during a
     * notification does not change the current round.
     */
    private List<Listener> all() {
        List<Listener> all = new java.util.ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) {
            all.add(listener);
        }
        return all;
    }
}
