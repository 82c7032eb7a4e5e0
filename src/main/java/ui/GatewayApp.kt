package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.gateway.GatewayConfig
import gateway.ui.GatewayHelpers
import state.AppState

/**
 * The app: the root screen GatewayHelpers.MainScreen in a Material theme whose primary color
 * is the accent of the config in AppState, where MainActivity put config and saving keeps it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GatewayApp(config: GatewayConfig) {
    val accent = AppState.status.collectAsState().value.config.accentStyle
    val primary = when (accent) {
        "GREEN" -> Color(0xFF12877A)
        "VIOLET" -> Color(0xFF6B4FD8)
        "AMBER" -> Color(0xFFC27A0E)
        else -> Color(0xFF2F6FE4)
    }
    MaterialTheme(colorScheme = lightColorScheme(primary = primary)) {
        GatewayHelpers.MainScreen(0, currentComposer)
    }
}
