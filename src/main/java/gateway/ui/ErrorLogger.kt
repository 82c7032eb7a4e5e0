package gateway.ui

import android.util.Log

/** Logs a failure that the screen goes on after. */
object ErrorLogger {
    @JvmStatic fun log(error: Throwable) {
        Log.w("GatewayUi", error.toString(), error)
    }
}
