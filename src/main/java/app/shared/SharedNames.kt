package app.shared

import app.compose.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

/* The default-model picker's and the model order's actions, which stand in app.ui. */

/** Default model (case 4), stop exposing a model (case 5), sort by priority (case 6): AsyncActionRunner. */
internal typealias ModelActions = app.ui.AsyncActionRunner

/** The fixed state edits: StateSetterLambda. */
@Suppress("FunctionName")
fun StateActions(state: androidx.compose.runtime.MutableState<*>, action: Int) = app.ui.StateSetterLambda(state, action)

/** A model name as a menu item's text. */
@Suppress("UNUSED_PARAMETER")
class LabelContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) }
}
