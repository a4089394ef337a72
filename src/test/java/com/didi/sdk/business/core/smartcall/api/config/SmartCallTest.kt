/*
 * Checks that SmartCall's singleton keeps the settings of the last accepted SmartCallConfig. A
 * config with both a view factory and a status uploader is accepted through getInstance(). A later
 * config without the view factory is then rejected with IllegalArgumentException. After that
 * rejection, the getters still return the objects from the first config.
 */
package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartCallTest {
    @Test
    fun configWithoutViewIsRefusedAndKeepsEarlierSettings() {
        val view = object : ICreateSmartCallView {
            override fun createSmartCallView(securityCallEntity: SecurityCallEntity) = object : ICallIngInterface {}
        }
        val status = object : IUploadCallStatus {}
        val config = SmartCallConfig.build { createSmartCallView(view).uploadCallStatus(status) }
        assertNull(config.mOpenNotification)
        SmartCall.getInstance().initialize(config)

        val noView = SmartCallConfig.build { uploadCallStatus(object : IUploadCallStatus {}) }
        assertNull(noView.mCreateSmartCallView)
        // The assertSame calls that follow require this rejection to leave the first uploader in
        // place, so validation must happen before any field of the new config is stored.
        assertThrows(IllegalArgumentException::class.java) { SmartCall.initialize(noView) }
        assertSame(view, SmartCall.getSmartView())
        assertSame(status, SmartCall.getCallStatus())
        assertNull(SmartCall.getOpenNotification())
    }
}
