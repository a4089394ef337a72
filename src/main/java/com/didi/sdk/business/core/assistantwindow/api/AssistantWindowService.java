/*
 * Declares the contract for the assistant's floating ball. Callers query its state (showing,
 * enabled, attached, minimized) and drive it with show, hide, expand and collapse. Listener
 * objects hear each of those four transitions.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/**
 * The assistant's floating window: a small ball that can be shown, hidden, expanded and collapsed.
 */
@ServiceProviderInterface
public interface AssistantWindowService {
    boolean isShowing();

    boolean isEnabled();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void show();

    boolean isAttached();

    void hide();

    void setListener(Listener listener);

    boolean isMinimized();

    void expand();

    void collapse();

    /** Told of every change of the window's state. */
    interface Listener {
        void onShow();

        void onHide();

        void onExpand();

        void onCollapse();
    }
}
