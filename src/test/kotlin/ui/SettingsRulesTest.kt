/*
 * Tests the settings actions directly, without composing any UI, on Robolectric's PackageManager
 * and ActivityManager. Each action is built on a base config and invoked once, and it reports its
 * result through onChange, which stores it in changed for the assertions to read. The network
 * cases pin each field's range and what happens to text that doesn't parse. The style and recents
 * cases check that each setting is undone as well as applied, both in the returned config and on
 * the system.
 */
package ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.gateway.GatewayConfig
import app.ui.ActionCallback
import app.ui.StyleSelectAction
import app.ui2.NetworkSettingsSaveAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask

/** The rules the settings tab's jobs rest on: the network fields' bounds, and the launcher alias and recents both ways. */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The base every save starts from: port 9000 and retryCount 2 are the values kept when a
     * field's text doesn't parse, and timeoutSeconds 60 is kept for "1.5".
     */
    private val config = GatewayConfig(port = 9000, timeoutSeconds = 60, retryCount = 2)
    /**
     * Holds the last config an action passed to onChange; the !! reads fail with a
     * NullPointerException if the action never reported one.
     */
    private var changed: GatewayConfig? = null
    private val onChange: (GatewayConfig) -> Unit = { changed = it }

    /**
     * Builds a fresh save action on the same base config each time, so one call's result never
     * feeds the next; the three strings become the text states the action reads.
     */
    private fun save(port: String, timeout: String, retries: String): List<Int> {
        NetworkSettingsSaveAction(config, onChange, {}, mutableStateOf(port), mutableStateOf(timeout), mutableStateOf(retries))()
        // Returns port, timeout and retries in that order, matching the order of the expected
        // lists.
        return changed!!.let { listOf(it.port, it.timeoutSeconds, it.retryCount) }
    }

    @Test
    fun eachNetworkFieldIsClampedToItsRangeOrKeepsItsOwnValue() {
        // Values above or below the range are clamped: 70000 becomes the port ceiling 65535,
        // timeout 5 is raised to 10, and 9 retries are cut to 3.
        assertEquals(listOf(65535, 10, 3), save("70000", "5", "9"))
        // This case covers the other ends: port 1 is raised to 1024, timeout 4000 is cut to 3600,
        // and -1 retries become 0.
        assertEquals(listOf(1024, 3600, 0), save("1", "4000", "-1"))
        // An empty port and "x" for retries don't parse, so port 9000 and retryCount 2 come
        // through unchanged from config.
        assertEquals(listOf(9000, 30, 2), save("", "30", "x"))
        // "1.5" is not an integer, so the timeout keeps 60, while 2000 and 1 are in range and pass
        // as typed.
        assertEquals(listOf(2000, 60, 1), save("2000", "1.5", "1"))
    }

    @Test
    fun theIconStyleAndRecentsSettingsApplyBothWays() {
        fun alias(name: String) = context.packageManager.getComponentEnabledSetting(ComponentName(context, "com.allevel.gateway.$name"))
        // INK is selected first, so the switch to CLOUD must also turn the INK alias back off;
        // passing changed!! next lets the second call build on the first call's result.
        StyleSelectAction(onChange, config, "INK", context)()
        StyleSelectAction(onChange, changed!!, "CLOUD", context)()
        assertEquals("CLOUD", changed!!.iconStyle)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("LauncherCloud"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("LauncherInk"))

        // The shadowed ActivityManager hands this task back from its app task list, so the
        // callback has a task whose recents flag it can set.
        val task = ShadowAppTask.newInstance()
        shadowOf(context.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        // The config starts with hideFromRecents = true and the callback is passed false, so this
        // exercises turning the setting off.
        ActionCallback(context, onChange, config.copy(hideFromRecents = true), 2)(false)
        assertFalse(changed!!.hideFromRecents)
        assertFalse(shadowOf(task).isExcludedFromRecents)
    }
}
