package screen

import app.ui.IconLambdas

/* The root screen's names for classes that stand elsewhere in the tree. */

typealias TabBar = app.ui.GatewayScreen

typealias TabItem = app.ui.NavTab

typealias SnackbarSlot = app.ui.ThemedContent

typealias UpdateCheckEffect = app.ui.UpdateCheckCoroutine

typealias UpdateDialogContent = app.ui.UpdateNoticeContent

typealias UpdateDialogDismiss = app.ui.StateResetAction

typealias MainScreenRestart = app.ui.FlagStateContent

typealias DialogDismiss = app.ui.StateSetterLambda

/** The five tab icons. */
object TabIcons {
    @JvmField val overview = IconLambdas.homeIcon
    @JvmField val providers = IconLambdas.listIcon
    @JvmField val routes = IconLambdas.starIcon
    @JvmField val keys = IconLambdas.lockIcon
    @JvmField val settings = IconLambdas.settingsIcon
}
