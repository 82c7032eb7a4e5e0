/*
 * Exposes a settings row and two chip composables to callers that pass the composer and a changed
 * word as plain parameters, each one running the real composable on that composer through
 * runComposable. Slot content (trailing, content) arrives untyped, is cast to a function of
 * (Composer, Int) and is called with the current composer and 0. The changed parameter is never
 * read.
 */
package app.common

import app.compose.runComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import gateway.ui.Chip
import gateway.ui.ChipRow

/** The model lists' widgets, in their lowered forms. */
object Widgets {
    /** A titled row with its hint, the trailing content at the end. */
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SettingRow(title: String, subtitle: String, trailing: Any, composer: Composer, changed: Int) = composer.runComposable {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the trailing content leaves, which
            // puts the trailing slot at the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 14.sp)
                Text(subtitle, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 11.sp)
            }
            (trailing as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }

    /** A model as a selectable chip: gateway.ui.Chip. */
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun ModelChip(label: String, selected: Boolean, modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.runComposable { Chip(label, selected, modifier, onClick) }

    /** Chips that wrap onto more lines: gateway.ui.ChipRow. */
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ChipFlow(content: Any, composer: Composer, changed: Int) =
        composer.runComposable { ChipRow { (content as (Composer, Int) -> Any?)(currentComposer, 0) } }
}
