package app.ui

import app.compose.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The label of a bottom tab (kind 0): its text. */
class NavTabLabel(private val kind: Int, private val tab: NavTab) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable { Text(tab.label) }
}
