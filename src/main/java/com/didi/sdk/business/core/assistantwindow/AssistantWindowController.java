/*
 * Exposes the assistant window as an AssistantWindowService through the SPI ServiceProvider
 * annotation. Every method forwards its call unchanged to the AssistantWindowManager singleton.
 * The controller keeps no state of its own, so all instances report the one manager's showing,
 * attached, minimized and enabled state.
 */
package com.didi.sdk.business.core.assistantwindow;

@com.didichuxing.foundation.spi.annotation.ServiceProvider(value = com.didi.sdk.business.core.assistantwindow.api.AssistantWindowService.class)
public class AssistantWindowController implements com.didi.sdk.business.core.assistantwindow.api.AssistantWindowService {
    @Override
    public boolean isShowing() {
        // The singleton is fetched on each call rather than cached in a field.
        return AssistantWindowManager.getInstance().isShowing();
    }

    @Override
    public boolean isEnabled() {
        return AssistantWindowManager.getInstance().isEnabled();
    }

    /**
     * addListener and setListener are separate calls; how they combine is decided by
     * AssistantWindowManager.
     */
    @Override
    public void addListener(Listener listener) {
        AssistantWindowManager.getInstance().addListener(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        AssistantWindowManager.getInstance().removeListener(listener);
    }

    @Override
    public void show() {
        AssistantWindowManager.getInstance().show();
    }

    @Override
    public boolean isAttached() {
        return AssistantWindowManager.getInstance().isAttached();
    }

    @Override
    public void hide() {
        AssistantWindowManager.getInstance().hide();
    }

    @Override
    public void setListener(Listener listener) {
        AssistantWindowManager.getInstance().setListener(listener);
    }

    @Override
    public boolean isMinimized() {
        return AssistantWindowManager.getInstance().isMinimized();
    }

    /**
     * expand and collapse pass straight through to the manager, which holds the minimized state
     * that isMinimized reads.
     */
    @Override
    public void expand() {
        AssistantWindowManager.getInstance().expand();
    }

    @Override
    public void collapse() {
        AssistantWindowManager.getInstance().collapse();
    }
}
