/*
 * Serves two jobs through one function object chosen by kind. The constructor taking config first
 * builds kind 0, which fills a LazyListScope with a header item, a config summary item and one row
 * per access key. The constructor taking onMessage first builds kind 1, which saves an AccessKey
 * it is given. invoke casts its argument according to kind, so a kind-0 instance must be called
 * with a LazyListScope and a kind-1 instance with an AccessKey.
 */
package app.ui2

import app.compose.LoweredLazyList
import app.compose.LoweredComposableLambda

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import app.gateway.AccessKey
import app.gateway.GatewayConfig

/**
 * Kind 0 fills the key list, kind 1 saves an edited access key into the config.
 */
class KeyScreenContent private constructor(
    val kind: Int,
    val onMessage: (String) -> Unit,
    val editingKey: MutableState<Any?>,
    val config: GatewayConfig,
    val onConfigChange: (GatewayConfig) -> Unit,
    val showDialog: MutableState<Any?>,
) : (Any?) -> Unit {

    constructor(
        onMessage: (String) -> Unit,
        editingKey: MutableState<Any?>,
        config: GatewayConfig,
        onConfigChange: (GatewayConfig) -> Unit,
        showDialog: MutableState<Any?>,
    ) : this(1, onMessage, editingKey, config, onConfigChange, showDialog)

    constructor(
        config: GatewayConfig,
        editingKey: MutableState<Any?>,
        showDialog: MutableState<Any?>,
        onMessage: (String) -> Unit,
        onConfigChange: (GatewayConfig) -> Unit,
    ) : this(0, onMessage, editingKey, config, onConfigChange, showDialog)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val header = MenuContentLambda(editingKey, showDialog, 5)
                LoweredLazyList.item(scope, LoweredComposableLambda(true, -923419734, header))
                val configItem = ConfigSummaryContent(config, 0)
                LoweredLazyList.item(scope, LoweredComposableLambda(true, -1488138989, configItem))
                // The row count comes from the config this instance was built with, so showing a
                // changed config needs a new KeyScreenContent.
                val size = config.accessKeys.size
                val row = AccessKeyListItem(onMessage, editingKey, config, onConfigChange, showDialog)
                LoweredLazyList.items(scope, size, LoweredComposableLambda(true, 1726356161, row))
            }
            else -> {
                val key = value as AccessKey
                // originalKey is null when a new key is being created, because editingKey then
                // holds null. In that case the search below looks for newKey instead.
                val originalKey = (editingKey.value as AccessKey?)?.key
                val list = config.accessKeys.toMutableList()
                val newKey = key.key
                // An edited key replaces its old entry unless another entry already holds its new
                // key; a new key is only added when not present yet.
                val index = list.indexOfFirst { it.key == (originalKey ?: newKey) }
                // For example, with stored keys [A, B], editing A into C finds index 0 and
                // replaces that entry. Creating D finds no index and appends D. Editing A into B
                // neither replaces nor appends anything.
                if (index >= 0 && (list[index].key == newKey || list.none { it.key == newKey })) {
                    list[index] = key
                } else if (list.none { it.key == newKey }) {
                    list.add(key)
                }
                // A new config holding the copied list is passed to onConfigChange. The dialog is
                // then closed and the message is reported, whichever branch ran above.
                onConfigChange(config.copy(accessKeys = list))
                showDialog.value = false
                onMessage("密钥已保存")
            }
        }
    }
}
