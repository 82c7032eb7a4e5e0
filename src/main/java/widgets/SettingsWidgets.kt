package widgets

import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import gateway.ui.ChipRow
import gateway.ui.SectionCard

/** The settings lists' titled card and chip row, in their lowered forms. */
object SettingsWidgets {
    /** A titled card: SectionCard.render. */
    @JvmStatic
    fun section(title: String, subtitle: String?, content: Any, composer: Composer, changed: Int) =
        SectionCard.render(title, subtitle, content, composer, changed)

    /** Chips that wrap onto more lines: ChipRow. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun chipRow(content: Any, composer: Composer, changed: Int) =
        composer.runComposable { ChipRow { (content as (Composer, Int) -> Any?)(currentComposer, 0) } }
}
