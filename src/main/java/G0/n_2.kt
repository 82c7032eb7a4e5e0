@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package G0
import app.compose.LoweredContent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Minified compose-foundation LazyListInterval(key, type, item): one interval of items(list, key). */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun n_2(key: (Int) -> Any, type: (Int) -> Any?, item: Any) = LazyListInterval(key, type) { index: Int ->
    LoweredContent.invoke(item, this, index, currentComposer, 0)
}
