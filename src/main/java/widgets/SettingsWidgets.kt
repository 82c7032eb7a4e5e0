package widgets

import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import gateway.ui.ChipRow

/** The settings lists' chip row, in its lowered form. */
object SettingsWidgets {
    /** Chips that wrap onto more lines: ChipRow. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun chipRow(content: Any, composer: Composer, changed: Int) =
        composer.runComposable { ChipRow { (content as (Composer, Int) -> Any?)(currentComposer, 0) } }
}
