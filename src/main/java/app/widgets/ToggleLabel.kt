package app.widgets

import app.compose.runComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The label of a show/hide toggle button: what a click will do with the details. */
class ToggleLabel(private val shown: MutableState<Boolean>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        composer.runComposable { Text(if (shown.value) "收起" else "展开") }
}
