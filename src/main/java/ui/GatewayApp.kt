package ui

import androidx.compose.runtime.Composable
import app.gateway.GatewayConfig

/** Placeholder until the UI shell joins the build (issue 4 replaces this body). */
@Composable
fun GatewayApp(config: GatewayConfig) {
}
