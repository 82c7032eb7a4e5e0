package lists

import app.compose.LoweredLazyList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.gateway.ApiProfile
import app.ui2.KeyItemRow

/** The access-key form's model list: one KeyItemRow per model. */
class ModelListItems(private val models: ArrayList<String>, @Suppress("UNUSED_PARAMETER") kind: Int, private val keyState: MutableState<*>) :
    (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) = LoweredLazyList.items(scope, models.size, KeyItemRow(models, keyState as MutableState<Any?>))
}

/** The item keys of the lists: kind 21 keys an API profile by its id. */
class KeySelectors(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as ApiProfile).id
}
