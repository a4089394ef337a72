/*
 * Robolectric tests that read Omega events from ShadowLog to check the Casper Hummer setup.
 * Creating the namespace's context registers one invoker per component that the registry script
 * calls, and loads that script. Config, bundle and interaction reports must carry the expected o_
 * fields. events selects messages by their o_indicator value.
 */
package com.didi.casper.hummermodule

import com.didi.hummer.HummerSDK
import com.didi.hummer.registry.ComponentRegistry
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CasperHummerModuleTest {

    private fun events(indicator: String) =
        ShadowLog.getLogsForTag(OmegaSDK.TAG).map { it.msg }.filter { "o_indicator=$indicator" in it }

    @Test
    fun appStartRegistersEngineWithComponentsAndReportsConfig() {
        val context = HummerSDK.createContext(CASPER_HUMMER_CONFIG_NAMESPACE)
        // Collects every name the registry script calls as invoke('name', so the registered
        // invokers are compared with the script itself rather than with a hand-kept list.
        val invoked = Regex("invoke\\('(\\w+)'").findAll(ComponentRegistry.hummerJsScript).map { it.groupValues[1] }.toSet()
        assertEquals(14, context.invokers.size)
        assertEquals(invoked, context.invokers.keys)
        assertEquals(listOf("hummerx.js"), context.scripts.keys.toList())
        assertEquals(ComponentRegistry.hummerJsScript, context.scripts["hummerx.js"])

        val config = events("update_config")
        assertEquals(2, config.size)
        // Config events carry the engine fields but no module field, unlike the bundle events in
        // the next test.
        assertTrue(config.all { "o_engine=Hummer" in it && "o_engine_version=0.4.4" in it && "o_module" !in it })
        assertTrue("o_stage=start" in config[0])
        assertTrue("o_error_msg=," in config[1] && "o_stage=end" in config[1] && "o_succeed=true" in config[1])
    }

    @Test
    fun bundleEventsCarryCasperModuleFields() {
        CAHummerOmegaReporter.reportBundleDownloadStart()
        CAHummerOmegaReporter.reportBundleUnzipEnd(false, null)
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis() - 5_000, "")
        // The earlier call with an empty page URL must produce no event, because single() below
        // requires exactly one interaction_time message.
        CAHummerOmegaReporter.reportBizInteractionTime(System.currentTimeMillis() - 5_000, "hummer://card")

        val casper = listOf("o_app=Casper", "o_bundle=Casper", "o_bundle_version=1.0.0", "o_module=Casper",
            "o_module_version=1.0.0", "o_engine=Hummer")
        val download = events("download_bundle").single()
        val unzip = events("unzip_bundle").single()
        val interaction = events("interaction_time").single()
        for (event in listOf(download, unzip, interaction)) assertTrue(event, casper.all { it in event })
        assertTrue("o_stage=start" in download)
        assertTrue("o_error_msg=," in unzip && "o_succeed=false" in unzip)
        assertTrue("o_page_url=hummer://card" in interaction)
        // The start time was taken 5 seconds back, so the reported o_value is at least 5000.
        assertTrue(Regex("o_value=(\\d+)").find(interaction)!!.groupValues[1].toLong() >= 5_000)
    }
}
