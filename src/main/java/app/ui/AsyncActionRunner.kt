/*
 * Runs one deferred UI action on the gateway configuration, picked by caseIndex when it is invoked
 * with no arguments. The four untyped slots hold whatever that case needs, such as a context, a
 * state holder, a store or a callback, and each case casts them back. A slot whose type doesn't
 * match its case fails with a ClassCastException only at invoke time, not at construction. Most
 * cases build a changed GatewayConfig copy and either persist it through GatewayHelpers.saveConfig
 * or pass it to a callback. Some also flip a Boolean state or start background work.
 */
package app.ui

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import app.coroutine.BackgroundTask
import app.gateway.AccessKey
import app.gateway.GatewayConfig
import app.gateway.RemoteRelease
import app.ui2.LoadModelsContinuation
import gateway.ui.ErrorLogger
import gateway.ui.GatewayHelpers
import gateway.ui.SortComparator
import storage.ConfigStore

internal class AsyncActionRunner(@JvmField val primary: Any, @JvmField val quaternary: Any, @JvmField val secondary: Any, @JvmField val tertiary: Any, @JvmField val caseIndex: Int) : () -> Unit {

    /**
     * Always builds case 4: the callback goes into primary and the Boolean state into quaternary,
     * where that case reads them.
     */
    constructor(primary: (Any) -> Unit, secondary: GatewayConfig, tertiary: String, quaternary: MutableState<Boolean>) : this(primary, quaternary, secondary, tertiary, 4)

    /**
     * Uses caseIndex 7, which reaches the else branch; the context lands in primary and the
     * callback in quaternary.
     */
    constructor(quaternary: (Any) -> Unit, secondary: GatewayConfig, tertiary: String, primary: Context) : this(primary, quaternary, secondary, tertiary, 7)

    /**
     * Passes secondary and tertiary to the primary constructor in swapped positions, so the
     * caller's order differs from the slot order.
     */
    constructor(primary: Any, quaternary: MutableState<GatewayConfig>, tertiary: ConfigStore, secondary: MutableState<Boolean>, caseIndex: Int) : this(primary, quaternary, secondary, tertiary, caseIndex)

    override fun invoke() {
        // Any other caseIndex stores the icon style and swaps the launcher alias. State 2
        // disables, state 1 enables, and flag 1 keeps the app from being killed. Failures are only
        // logged.
        when (caseIndex) {
            // Persists disclaimer acceptance before setting the Boolean state, then runs
            // BackgroundTask mode 2 with the context on a new plain thread, not a coroutine.
            0 -> {
                val config = quaternary as MutableState<GatewayConfig>
                val accepted = config.value.copy(disclaimerAccepted = true)
                GatewayHelpers.saveConfig(tertiary as ConfigStore, config, accepted)
                (secondary as MutableState<Boolean>).value = true
                Thread(BackgroundTask(primary as Context, 2)).start()
            }
            // A blank announcement leaves seenAnnouncement unchanged, but the dialog flag is cleared
            // either way.
            1 -> { val announcement = (primary as RemoteRelease).announcement; if (!announcement.isBlank()) quaternary.let { val cfg = (it as MutableState<GatewayConfig>); GatewayHelpers.saveConfig(tertiary as ConfigStore, cfg, cfg.value.copy(seenAnnouncement = announcement)) }; (secondary as MutableState<Boolean>).value = false }
            // Works only while the Boolean flag is false: it sets the flag, clears the nullable
            // String state and launches LoadModelsContinuation in the given scope, so a repeat
            // call during loading does nothing.
            2 -> {
                (quaternary as MutableState<Boolean>).let { if (!it.value) { it.value = true; (secondary as MutableState<String?>).value = null; app.coroutine.CoroutineCalls.launch(primary as kotlinx.coroutines.CoroutineScope, null, null, LoadModelsContinuation(tertiary as MutableState<GatewayConfig>, secondary, quaternary, null), 3) } } }
            // Drops every access key whose key string equals the given one, including duplicates,
            // then hands the new config and a notice text to two callbacks.
            3 -> { val cfg = quaternary as GatewayConfig; val removed = cfg.accessKeys.filter { it.key != (tertiary as AccessKey).key }; (primary as (Any) -> Unit)(cfg.copy(accessKeys = removed)); (secondary as (Any) -> Unit)("已删除密钥") }
            // Makes the given string the current model, pushes the copy through the callback, then
            // sets the Boolean state to false.
            4 -> { val cfg = (secondary as GatewayConfig).copy(model = tertiary as String); (primary as (Any) -> Unit)(cfg); (quaternary as MutableState<Boolean>).value = false }
            // APIs with an explicit selection lose the removed model from it. The others get all their models
            // minus it as a new selection. If it was the current model, the first other entry in
            // the order replaces it, or "" if there is none.
            5 -> { val cfg = quaternary as GatewayConfig; val apis = cfg.resolveEndpoints(); val removed = primary as String; val updatedApis = apis.map { if (it.selectedModels.isNotEmpty()) it.copy(selectedModels = it.selectedModels - removed) else it.copy(selectedModels = it.models - removed) }; val order = secondary as java.util.ArrayList<String>; (tertiary as (Any) -> Unit)(cfg.copy(apis = updatedApis, model = if (cfg.model != removed) cfg.model else order.firstOrNull { it != removed } ?: "", fallbackOrder = order - removed)) }
            // Sorts a copy of the current order with SortComparator mode 5, which also receives
            // the config, stores it as fallbackOrder, then sends a notice text.
            6 -> { val cfg = secondary as GatewayConfig; val sorted = (primary as java.util.ArrayList<String>).sortedWith(SortComparator(5, cfg)); (quaternary as (Any) -> Unit)(cfg.copy(fallbackOrder = sorted)); (tertiary as (Any) -> Unit)("已按优先级排序") }
            else -> { val cfg = (secondary as GatewayConfig).copy(iconStyle = tertiary as String); (quaternary as (Any) -> Unit)(cfg); val pm = (primary as Context).packageManager; val cloud = ComponentName(primary.packageName, "com.allevel.gateway.LauncherCloud"); val ink = ComponentName(primary.packageName, "com.allevel.gateway.LauncherInk"); val inkStyle = cfg.iconStyle == "INK"; try { pm.setComponentEnabledSetting(if (inkStyle) cloud else ink, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP); pm.setComponentEnabledSetting(if (inkStyle) ink else cloud, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP) } catch (e: Throwable) { ErrorLogger.log(e) } }
        }
    }
}
