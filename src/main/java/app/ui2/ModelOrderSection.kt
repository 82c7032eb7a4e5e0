/*
 * Draws one section card as a lazy-list item and uses mode to decide which constructor's arguments
 * it reads. The constructor taking modelOrder sets mode 0 and gives a fallback-order card, whose
 * body is a ModelListContent built from the order, the models, config and both callbacks. The
 * other constructor sets mode 1 and gives a website and update card, whose body is a
 * ModelListContent built from two states, the callback, a Context and a scope. The four untyped
 * fields carry different types per mode and are cast back in invoke. A field filled by one
 * constructor is read only by that mode's branch.
 */
package app.ui2

import app.compose.LoweredComposableLambda

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context
import app.gateway.GatewayConfig
import kotlinx.coroutines.CoroutineScope
import gateway.ui.SectionCard

/**
 * Lazy list item that renders one settings section: the model fallback order (mode 0)
 * or the website and update section (mode 1).
 */
class ModelOrderSection : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * 0 for the model-order constructor and 1 for the site constructor. Any non-zero value takes
     * the site branch.
     */
    val mode: Int
    val callback: Function1<*, *>
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(
        siteState: MutableState<*>,
        updateState: MutableState<*>,
        callback: Function1<*, *>,
        context: Context,
        scope: CoroutineScope,
    ) {
        mode = 1
        this.callback = callback
        first = context
        second = scope
        third = siteState
        fourth = updateState
    }

    constructor(
        modelOrder: ArrayList<*>,
        models: List<*>,
        config: GatewayConfig,
        callback: Function1<*, *>,
        onMessage: Function1<*, *>,
    ) {
        mode = 0
        first = modelOrder
        second = models
        third = config
        this.callback = callback
        fourth = onMessage
    }

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skip recomposition when nothing changed
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val models = second as List<*>
                    val modelOrder = first as ArrayList<*>
                    val onConfigChange = callback
                    val onMessage = fourth as Function1<*, *>
                    val config = third as GatewayConfig
                    // The title and subtitle are fixed strings. Only the body content depends on
                    // the stored fields.
                    SectionCard.render(
                        "降级顺序",
                        "全部暴露为可用模型，顺序即优先级",
                        LoweredComposableLambda.remember(
                            -1186573944,
                            ModelListContent(modelOrder, models, config, onConfigChange, onMessage),
                            composer,
                        ),
                        composer,
                        438,
                    )
                }
            }
            else -> {
                // This uses the same skip test as mode 0: the bits masked by 0x11 must equal 16
                // and the composer must be skipping. Any other pattern redraws the card.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = second as CoroutineScope
                    val siteState = third as MutableState<*>
                    val updateState = fourth as MutableState<*>
                    // In mode 0, callback is passed to ModelListContent as the config-change
                    // handler. Here it is passed in the message-handler position, after the two
                    // states.
                    val onMessage = callback
                    val context = first as Context
                    SectionCard.render(
                        "官网与更新",
                        "服务器地址由开发者内置，用户不可修改",
                        LoweredComposableLambda.remember(
                            623045907,
                            ModelListContent(siteState, updateState, onMessage, context, scope),
                            composer,
                        ),
                        composer,
                        438,
                    )
                }
            }
        }
    }
}
