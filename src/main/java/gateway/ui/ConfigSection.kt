package gateway.ui

/** The screens' save and snackbar helpers (saveConfig, showMessage) stand in GatewayHelpers. */
typealias ConfigSection = GatewayHelpers
