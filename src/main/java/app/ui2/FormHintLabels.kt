package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * FormHintComposable.kt's labels as the key holders read them from Java: instances of one lambda
 * class of (composer, changed), each running its label.
 */
class FormHintComposable(private val label: @Composable () -> Unit) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (label as (Composer, Int) -> Unit)(composer, changed)

    companion object {
        @JvmField val NameLabel = FormHintComposable(app.ui2.NameLabel)
        @JvmField val AgeLabel = FormHintComposable(app.ui2.AgeLabel)
        @JvmField val PersonalityHint = FormHintComposable(app.ui2.PersonalityHint)
        @JvmField val CustomToneHint = FormHintComposable(app.ui2.CustomToneHint)
        @JvmField val ExampleUrlHint = FormHintComposable(app.ui2.ExampleUrlHint)
        @JvmField val DeviceNoteHint = FormHintComposable(app.ui2.DeviceNoteHint)
        @JvmField val KeyLabel = FormHintComposable(app.ui2.KeyLabel)
        @JvmField val SearchModelTitle = FormHintComposable(app.ui2.SearchModelTitle)
    }
}
