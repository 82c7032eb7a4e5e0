package app.support

import state.AppState

/** The app's (String) -> Unit log callback: a line for the gateway log. */
object MessageHandler {
    fun handle(message: String) = AppState.log(message)
}
