package app.ui2

import app.compose.LoweredLazyList
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import app.compose.LoweredComposableLambda
import app.gateway.GatewayConfig

/**
 * This builds the settings list in call order: header, subheader, three SettingsItemsLambda
 * sections with LauncherSettingItem rows 0 and 1 between them, then network, run control, log, website
 * and About. onMessage is shared by the network and website sections.
 */
class LazyListContent(
    @JvmField val config: GatewayConfig,
    @JvmField val onConfigChange: Function1<*, *>,
    @JvmField val context: Context,
    @JvmField val onMessage: Function1<*, *>,
    @JvmField val portText: MutableState<*>,
    @JvmField val timeoutText: MutableState<*>,
    @JvmField val retriesText: MutableState<*>,
    @JvmField val onStop: Function0<*>,
    @JvmField val running: Boolean,
    @JvmField val onExit: Function0<*>,
    @JvmField val logLines: List<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val siteChecking: MutableState<*>,
    @JvmField val siteResult: MutableState<*>,
    @JvmField val termsState: MutableState<*>,
) : Function1<Any?, Any?> {
    /**
     * value must be a LazyListScope or the cast throws. The method always returns Unit.
     */
    override fun invoke(value: Any?): Any? {
            val lazyListScope = value as LazyListScope
            LoweredLazyList.item(lazyListScope, ListKeys.settingsRunContent)
            LoweredLazyList.item(lazyListScope, ListKeys.freeVersionContent)
            LoweredLazyList.item(lazyListScope, LoweredComposableLambda(true, 502172922, SettingsItemsLambda(2, onConfigChange, config)))
            LoweredLazyList.item(lazyListScope, LoweredComposableLambda(true, -65799301, LauncherSettingItem(config, onConfigChange, context, 0)))
            LoweredLazyList.item(lazyListScope, LoweredComposableLambda(true, -633771524, SettingsItemsLambda(onConfigChange, config)))
            LoweredLazyList.item(lazyListScope, LoweredComposableLambda(true, -1201743747, LauncherSettingItem(config, onConfigChange, context, 1)))
            LoweredLazyList.item(lazyListScope, LoweredComposableLambda(true, -1769715970, SettingsItemsLambda(4, onConfigChange, config)))
            LoweredLazyList.item(
                lazyListScope,
                LoweredComposableLambda(
                    true,
                    1957279103,
                    NetworkItemContent(config, onConfigChange, onMessage, portText, timeoutText, retriesText),
                )
            )
            LoweredLazyList.item(
                lazyListScope,
                LoweredComposableLambda(
                    true,
                    1389306880,
                    RunControlItemContent(context, onStop, running, onExit),
                )
            )
            LoweredLazyList.item(
                lazyListScope,
                LoweredComposableLambda(
                    true,
                    821334657,
                    LogSectionItem(1, logLines),
                )
            )
            LoweredLazyList.item(
                lazyListScope,
                LoweredComposableLambda(
                    true,
                    -1886957381,
                    ModelOrderSection(siteChecking, siteResult, onMessage, context, scope),
                )
            )
            // No branch in ButtonLabelLambda matches kind 7, so it takes the else branch, which
            // draws the About section from termsState.
            LoweredLazyList.item(lazyListScope, LoweredComposableLambda(true, 1840037692, ButtonLabelLambda(termsState, 7)))
            return Unit
    }
}
