package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import s.f
import P.b_2
import app.gateway.GatewayConfig

/**
 * This builds the settings list in call order: header, subheader, three SettingsItemsLambda
 * sections with ResetStateAction rows 0 and 1 between them, then network, run control, log, model
 * order and About. onRefresh is shared by the network and model-order sections.
 */
class LazyListContent(
    @JvmField val config: GatewayConfig,
    @JvmField val onChange: Function1<*, *>,
    @JvmField val context: Context,
    @JvmField val onRefresh: Function1<*, *>,
    @JvmField val advancedState: MutableState<*>,
    @JvmField val showAdvancedState: MutableState<*>,
    @JvmField val expandState: MutableState<*>,
    @JvmField val onSave: Function0<*>,
    @JvmField val enabled: Boolean,
    @JvmField val onCopy: Function0<*>,
    @JvmField val items: List<*>,
    @JvmField val scope: CoroutineScope,
    @JvmField val modelsState: MutableState<*>,
    @JvmField val modelsQueryState: MutableState<*>,
    @JvmField val aboutState: MutableState<*>,
) : Function1<Any?, Any?> {
    /**
     * o must be a LazyListScope or the cast throws. The method always returns Unit.
     */
    override fun invoke(o: Any?): Any? {
            val lazyListScope = o as LazyListScope
            f.a(lazyListScope, SettingsListItems.header)
            f.a(lazyListScope, SettingsListItems.subheader)
            f.a(lazyListScope, b_2(true, 502172922, SettingsItemsLambda(2, onChange, config)))
            f.a(lazyListScope, b_2(true, -65799301, ResetStateAction(config, onChange, context, 0)))
            f.a(lazyListScope, b_2(true, -633771524, SettingsItemsLambda(onChange, config)))
            f.a(lazyListScope, b_2(true, -1201743747, ResetStateAction(config, onChange, context, 1)))
            f.a(lazyListScope, b_2(true, -1769715970, SettingsItemsLambda(4, onChange, config)))
            f.a(
                lazyListScope,
                b_2(
                    true,
                    1957279103,
                    NetworkItemContent(config, onChange, onRefresh, advancedState, showAdvancedState, expandState),
                )
            )
            f.a(
                lazyListScope,
                b_2(
                    true,
                    1389306880,
                    RunControlItemContent(context, onSave, enabled, onCopy),
                )
            )
            f.a(
                lazyListScope,
                b_2(
                    true,
                    821334657,
                    LogSectionItem(1, items),
                )
            )
            f.a(
                lazyListScope,
                b_2(
                    true,
                    -1886957381,
                    ModelOrderSection(modelsState, modelsQueryState, onRefresh, context, scope),
                )
            )
            // No branch in ButtonLabelLambda matches kind 7, so it takes the else branch, which
            // draws the About section from aboutState.
            f.a(lazyListScope, b_2(true, 1840037692, ButtonLabelLambda(aboutState, 7)))
            return Unit
    }
}
