package app.ui

import androidx.compose.material3.SnackbarHostState
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.gateway.AccessKey
import app.gateway.GatewayConfig
import gateway.ui.GatewayHelpers
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.CoroutineScope

/**
 * The meaning of target, callback and config depends on type. Type 0 uses a Context, a CoroutineScope and
 * a SnackbarHostState. Type 1 uses an AccessKey, the current GatewayConfig and the update function. Any other
 * type uses a Context, the update function and the GatewayConfig.
 */
class ActionCallback : Function1<Any, Unit> {
    @JvmField val type: Int
    @JvmField val target: Any?
    @JvmField val callback: Any?
    @JvmField val config: Any?

    constructor(callback: (GatewayConfig) -> Unit, config: GatewayConfig, itemScope: LazyItemScope, target: Context) {
        this.type = 2
        this.target = target
        this.callback = callback
        this.config = config
    }

    constructor(target: Any?, callback: Any?, config: Any?, type: Int) {
        this.type = type
        this.target = target
        this.callback = callback
        this.config = config
    }

    override fun invoke(it: Any) {
        when (type) {
            0 -> {
                val address = it as String
                // The argument is the text that is copied and echoed in the message.
                val clipboard = (target as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("gateway", address))
                GatewayHelpers.showMessage(callback as CoroutineScope, config as SnackbarHostState, "已复制 $address")
            }

            1 -> {
                val enabled = it as Boolean
                val key = (target as AccessKey).copy(enabled = enabled)
                // In this mode the second slot holds the config and the third the update callback
                val current = callback as GatewayConfig
                val keys = current.accessKeys.toMutableList()
                // Keys are matched on key.key. The first match is replaced; otherwise the key is
                // appended, so toggling a key not yet in the list adds it.
                val index = keys.indexOfFirst { entry -> entry.key == key.key }
                if (index >= 0) {
                    keys[index] = key
                } else {
                    keys.add(key)
                }
                val updated = current.copy(accessKeys = keys)
                (config as (GatewayConfig) -> Unit).invoke(updated)
            }

            else -> {
                val context = target as Context
                val enabled = it as Boolean
                val updated = (config as GatewayConfig).copy(hideFromRecents = enabled)
                (callback as (GatewayConfig) -> Unit).invoke(updated)
                // The config update has already been passed on, so a failure here is caught and
                // does not undo it. With no app task, nothing happens.
                runCatching {
                    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // When enabled, the task is excluded from the recents list; disabling includes
                    // it again.
                    manager.appTasks.firstOrNull()?.setExcludeFromRecents(enabled)
                }
            }
        }
    }
}
