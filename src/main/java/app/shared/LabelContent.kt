/*
 * Shows a string as one line of Material text, cut with an ellipsis when too long; kind is stored
 * but never read.
 */
package app.shared

import app.compose.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

/** A model name as a menu item's text. */
@Suppress("UNUSED_PARAMETER")
class LabelContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The changed flags are ignored, so Text runs on every call.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) }
}
