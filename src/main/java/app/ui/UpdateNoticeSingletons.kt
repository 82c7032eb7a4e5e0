package app.ui

import app.compose.LoweredComposableLambda

import app.compose.runComposable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Button contents of the update notice. */
object UpdateNoticeSingletons {
    /** The label of the "later" button. */
    @JvmField
    val laterButtonContent = LoweredComposableLambda(false, 1880424181, object : (RowScope, Composer, Int) -> Unit {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable { Text("稍后") }
    })
}
