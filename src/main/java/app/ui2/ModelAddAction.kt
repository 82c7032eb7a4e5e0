/*
 * Two click handlers share one callable object, and the constructor that is used fixes the mode
 * that decides how the four untyped fields are cast on each call. Mode 0 builds a new
 * GatewayConfig and passes it to the callback, then reports a message. In that config the model is
 * appended to the fallback order, and for the first usable endpoint it is also added to that
 * endpoint's model list and selection. Mode 1 launches a WebsiteCheckTask in the given coroutine
 * scope.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action. Mode 0 adds a model to the selected list, mode 1 starts the website check.
 */
class ModelAddAction private constructor(
    val mode: Int,
    val callback: (Any?) -> Unit,
    val configOrScope: Any?,
    val messageOrContext: Any?,
    val modelsOrState: Any?,
    val modelOrState: Any?,
) : () -> Unit {

    /**
     * Mode 1 constructor. The scope and context fill the first two untyped slots and the two
     * states fill the last two, which invoke casts back in the same positions.
     */
    constructor(
        checkingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        onMessage: (Any?) -> Unit,
        context: Context,
        scope: CoroutineScope,
    ) : this(1, onMessage, scope, context, checkingState, resultState)

    constructor(
        config: GatewayConfig,
        onUpdate: (Any?) -> Unit,
        models: ArrayList<String>,
        model: String,
        onMessage: (Any?) -> Unit,
    ) : this(0, onUpdate, config, onMessage, models, model)

    override fun invoke() {
        when (mode) {
            0 -> {
                val config = configOrScope as GatewayConfig
                val model = modelOrState as String
                // Each resolved endpoint is kept unchanged unless it is enabled and has the id of
                // the first usable endpoint. With usable endpoints A and B, only the endpoint with
                // A's id gains the model.
                val providers = config.resolveEndpoints().map { apiProfile ->
                    var current = apiProfile
                    if (current.enabled) {
                        val first = config.usableEndpoints().firstOrNull()
                        // The model is also added to the first selected provider's own model list
                        // and to its selection, which the order and the gateway offer.
                        if (current.id == first?.id) {
                            // distinct() keeps the existing order and drops the new entry if it is
                            // already present, so re-adding a known model leaves both lists the
                            // same length.
                            current = current.copy(models = (current.models + model).distinct(), selectedModels = (current.selectedModels + model).distinct())
                        }
                    }
                    current
                }
                val updated = config.copy(
                    apis = providers,
                    fallbackOrder = (modelsOrState as ArrayList<String>) + model
                )
                // The updated config goes to the callback before the message, which reads "已添加 "
                // followed by the model name.
                callback.invoke(updated)
                (messageOrContext as (Any?) -> Unit).invoke("已添加 " + model)
            }
            else -> {
                // The check task is launched only when the site address is not blank. Otherwise
                // the callback receives the not-configured message and nothing is launched.
                if ("https://site.example".isBlank()) {
                    callback.invoke("官网尚未配置")
                } else {
                    val task = WebsiteCheckTask(
                        messageOrContext as Context,
                        callback,
                        modelsOrState as MutableState<Any?>,
                        modelOrState as MutableState<Any?>,
                        null
                    )
                    (configOrScope as CoroutineScope).launch(block = task)
                }
            }
        }
    }
}
