package state

import app.gateway.GatewayConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** What the screens show of the gateway: its config, whether it runs, where, and its log. */
data class GatewayStatus(
    val config: GatewayConfig = GatewayConfig(),
    val isLocalRunning: Boolean = false,
    val isWaking: Boolean = false,
    val effectiveRecognizedPort: Int = 0,
    val allowLan: Boolean = false,
    val error: String? = null,
    val logs: List<String> = emptyList(),
)

/** The one state holder: the service reports to it, MainActivity and the screens read and set the config. */
object AppState {
    val state = MutableStateFlow(GatewayStatus())
    val status: StateFlow<GatewayStatus> get() = state

    fun update(config: GatewayConfig) = state.update { it.copy(config = config) }

    fun updateConfig(config: GatewayConfig) = update(config)

    /** Appends a timed line; the last 80 are kept. */
    fun log(line: String) {
        val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        state.update { it.copy(logs = (it.logs + "$time $line").takeLast(80)) }
    }

    fun clearLogs() = state.update { it.copy(logs = emptyList()) }

    fun error(message: String) {
        state.update { it.copy(error = message, isWaking = false, isLocalRunning = false) }
        log(message)
    }

    fun markStopped() = state.update { it.copy(isLocalRunning = false, isWaking = false) }
}

typealias ConfigState = AppState

typealias GatewayState = AppState
