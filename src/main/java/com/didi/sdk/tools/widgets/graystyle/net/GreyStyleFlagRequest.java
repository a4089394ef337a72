/*
 * GreyStyleManager calls request once per init and greys its pages only on onSuccess.
 */
package com.didi.sdk.tools.widgets.graystyle.net;

/**
 * Asks whether the grey style is on: onSuccess when it is, onFailure when it is off or the request
 * failed.
 */
public interface GreyStyleFlagRequest {

    void request(Callback callback);

    interface Callback {
        void onSuccess();

        void onFailure();
    }
}
