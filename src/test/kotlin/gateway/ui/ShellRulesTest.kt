/*
 * Checks SettingsUi's version order, FilterChip's release fetch and GatewayHelpers' messages and
 * saving under Robolectric. The release fetch is pointed at an UpstreamStub through the
 * gateway.update.url system property, which tearDown clears so that later tests do not inherit it.
 */
package gateway.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.gateway.GatewayConfig
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState
import storage.ConfigStore
import stubs.UpstreamStub

/** The rules the shell's jobs rest on: version order, the release fetch, messages, saving the config. */
@RunWith(RobolectricTestRunner::class)
class ShellRulesTest {
    private val stub = UpstreamStub.start(0)

    @After
    fun tearDown() {
        stub.first.stop(0, 0)
        // The address property is global to the JVM, so it is cleared after every test.
        System.clearProperty("gateway.update.url")
    }

    @Test
    fun versionsCompareNumberByNumber() {
        // Parts compare as numbers, so 1.10 is newer than 1.9 because 10 is greater than 9.
        assertTrue(SettingsUi.isNewerVersion("1.10", "1.9"))
        assertTrue(SettingsUi.isNewerVersion("v1.3", "1.2.9"))
        // A leading v is ignored, and a missing trailing part counts as equal to 0, so 1.2 is not
        // newer than 1.2.0.
        assertFalse(SettingsUi.isNewerVersion("1.2", "1.2.0"))
        assertFalse(SettingsUi.isNewerVersion("1.0.0", "1.0.1"))
    }

    @Test
    fun theReleaseIsReadFromTheUpdateAddressAndNothingWhenItCannotBe() {
        // The release fields come back as given in the query, and the download URL points at the
        // stub's /download path for that version.
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?version=2.0&force=true&notes=n&announcement=a")
        val release = FilterChip.load()!!
        assertEquals("2.0", release.version)
        assertTrue(release.force)
        assertEquals("a", release.announcement)
        assertEquals("n", release.notes)
        assertEquals("http://127.0.0.1:${stub.second}/download/2.0", release.downloadUrl)
        // An empty version gives null instead of a release.
        System.setProperty("gateway.update.url", "http://127.0.0.1:${stub.second}/release?version=")
        assertNull(FilterChip.load())
        // Binding port 0 and closing the socket at once yields a port with no listener, so the
        // fetch fails and load returns null.
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("gateway.update.url", "http://127.0.0.1:$closed/release")
        assertNull(FilterChip.load())
    }

    @Test
    fun aMessageGoesToTheSnackbar() {
        val host = SnackbarHostState()
        // With Dispatchers.Unconfined a coroutine launched in this scope runs in the caller's
        // thread up to its first suspension, so the message can be checked right after the call.
        GatewayHelpers.showMessage(CoroutineScope(Dispatchers.Unconfined), host, "已保存")
        assertEquals("已保存", host.currentSnackbarData?.visuals?.message)
    }

    @Test
    fun savingNormalizesStoresAndPublishesTheConfig() {
        val store = ConfigStore(ApplicationProvider.getApplicationContext())
        val state = mutableStateOf(GatewayConfig())
        // Port 80 comes out raised to 1024, and the state, the store and AppState.status then all
        // hold the same normalized config.
        GatewayHelpers.saveConfig(store, state, GatewayConfig(port = 80, seenAnnouncement = "x"))
        assertEquals(1024, state.value.port)
        assertEquals(state.value, store.load())
        assertEquals(state.value, AppState.status.value.config)
    }
}
