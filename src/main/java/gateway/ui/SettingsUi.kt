package gateway.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import app.compose.runComposable

/** App helpers of the settings and update screens. */
object SettingsUi {
    /**
     * True when version is above current, compared number by number ("1.10" is above "1.9"); a
     * missing part counts as 0 and the non-digits in a part are ignored, so "v1.2.0" equals "1.2".
     */
    @JvmStatic
    fun isNewerVersion(version: String, current: String): Boolean {
        fun parts(text: String) = text.trim().split('.').map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        val offered = parts(version)
        val installed = parts(current)
        for (i in 0 until maxOf(offered.size, installed.size)) {
            val a = offered.getOrElse(i) { 0 }
            val b = installed.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    /** A titled card in its lowered form: SectionCard.render. */
    @JvmStatic
    @Suppress("FunctionName")
    fun SettingsSection(title: String, subtitle: String?, content: Any, composer: Composer, changed: Int) =
        SectionCard.render(title, subtitle, content, composer, changed)

    /** The titled switch in its lowered form. */
    @JvmStatic
    fun switchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: Function1<*, *>, composer: Composer, changed: Int) =
        SwitchRow(title, subtitle, checked, onCheckedChange, composer, changed)

    /** One choice of a list of options, in its lowered form: a selectable chip. */
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun DropdownOption(label: String, selected: Boolean, modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.runComposable { Chip(label, selected, modifier, onClick) }

    /** The options of a style in a row on an untitled card, in its lowered form. */
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ThemeCard(content: Any, composer: Composer, changed: Int) = SectionCard(null, { c: Composer, _: Int ->
        c.runComposable { ChipRow { (content as (Composer, Int) -> Any?)(currentComposer, 0) } }
    }, composer, 0, 1)
}
