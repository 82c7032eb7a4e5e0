@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package app.ui2

import app.compose.LoweredContent

import app.compose.runComposable
import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.ui.ActionButtonContent
import app.ui.GatewayActions
import gateway.ui.FilterChip
import gateway.ui.SettingsUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The settings tab's run controls (stop, exit, battery optimisation) and its website row's update check.
 */

/**
 * The settings list's run controls on an untitled card: stop the gateway (while it runs), exit the
 * app (which stops it too), and ask to be left out of battery optimisation (GatewayActions kind 3).
 */
class RunControlItemContent(private val context: Context, private val onStop: Function0<*>, private val running: Boolean, private val onExit: Function0<*>) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = gateway.ui.SectionCard(null, { c: Composer, _: Int ->
        c.runComposable {
            val shape = RoundedCornerShape(12.dp)
            Button({ onStop() }, Modifier.fillMaxWidth(), enabled = running, shape = shape) { row(ListKeys.stopContent) }
            OutlinedButton({ onExit() }, Modifier.fillMaxWidth(), shape = shape) { row(ListKeys.exitContent) }
            val ignoring = context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true
            OutlinedButton({ GatewayActions(context, 3).invoke() }, Modifier.fillMaxWidth(), shape = shape) { ActionButtonContent(ignoring, 3).invoke(this) }
        }
    }, composer, 0, 1)

    @Composable
    private fun RowScope.row(content: Any) = LoweredContent.invoke(content, this, currentComposer, 0)
}

/**
 * The website row's update check: fetches the release (FilterChip.load, off the main thread), keeps
 * it in the result state and reports whether it is newer than the installed version; the checking
 * flag is set meanwhile, and a check already running is not started again.
 */
class WebsiteCheckTask(
    private val context: Context, private val onMessage: (Any?) -> Unit, private val checkingState: MutableState<Any?>,
    private val resultState: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (checkingState.value == true) return
        checkingState.value = true
        val release = withContext(Dispatchers.IO) { FilterChip.load() }
        resultState.value = release
        val current = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "1.0.0"
        onMessage(
            when {
                release == null -> "检查更新失败，请稍后再试"
                SettingsUi.isNewerVersion(release.version, current) -> "发现新版本 ${release.version}（当前 $current）"
                else -> "已是最新版本 $current"
            },
        )
        checkingState.value = false
    }
}
