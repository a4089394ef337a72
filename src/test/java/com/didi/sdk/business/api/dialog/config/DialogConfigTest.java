/*
 * Checks DialogConfig.Builder. With only an app set, the style defaults to KF and the callback is
 * null. Building without an app fails.
 */
package com.didi.sdk.business.api.dialog.config;

import static org.junit.Assert.*;

import android.app.Application;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogConfigTest {

    @Test
    public void builderDefaultsAndRequiresApp() {
        Application app = RuntimeEnvironment.getApplication();
        DialogConfig config = new DialogConfig.Builder().app(app).build();
        assertEquals(DialogStyle.KF, config.getDialogStyle());
        assertNull(config.getCallback());
        try {
            new DialogConfig.Builder().dialogStyle(DialogStyle.HH).build();
            throw new AssertionError("built without app");
        } catch (UninitializedPropertyAccessException expected) {
        }
    }
}
