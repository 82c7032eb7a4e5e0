package app.screens

/* The persona section's names for classes of app.ui2. */

/** The persona switch: SettingsUpdater kind 2. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ConfigToggleLambda(kind: Int, onChange: Function1<*, *>, config: app.gateway.GatewayConfig) =
    app.ui2.SettingsUpdater(kind, onChange as (app.gateway.GatewayConfig) -> Unit, config)

object ComposableSingletons {
    /** The "编辑人物资料" button text. */
    @JvmField val personaButtonContent = app.ui2.SettingsKeys.editPersonaContent
}
