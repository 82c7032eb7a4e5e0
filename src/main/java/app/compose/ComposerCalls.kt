package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a real composable on this composer, as a lowered call does: the composable lambda is
 * invoked as the Function2 of (composer, changed) it compiles to.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.runComposable(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 0)
}

/** Runs a real composable that returns a value on this composer and gives that value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.composeValue(content: @Composable () -> T): T {
    var result: Any? = null
    runComposable { result = content() }
    return result as T
}
