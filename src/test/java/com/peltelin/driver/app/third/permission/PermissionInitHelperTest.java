/*
 * Calls PermissionInitHelper.init three times while changing the fine-location permission and the
 * chosen OnlineStateType, and reads OnlineStateBusinessService after each call. The manager is
 * first set to offline, so the first check starts from a known state, and each init reads the
 * chosen state at the moment it is called.
 */
package com.peltelin.driver.app.third.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineStateType;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With the location permission held, init pushes the chosen online state; without it nothing changes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionInitHelperTest {

    @Test
    public void grantedPermissionPushesOnlineState() {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStateManager.getInstance().setOnlineState(OnlineStateType.OFFLINE);
        OnlineStateType.setState(OnlineStateType.ONLINE);
        // With the permission denied, init leaves the offline state set above in place even though
        // ONLINE is chosen.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionInitHelper.init(app);
        assertFalse(OnlineStateBusinessService.getInstance().isOnline());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionInitHelper.init(app);
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());
        // With the permission held, init also pushes an OFFLINE choice, so it sets the state in
        // both directions and not only to online.
        OnlineStateType.setState(OnlineStateType.OFFLINE);
        PermissionInitHelper.init(app);
        assertFalse(OnlineStateBusinessService.getInstance().isOnline());
    }
}
