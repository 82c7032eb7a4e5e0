package H

import androidx.compose.runtime.Composer

/** Minified compose-runtime Composer.Companion: a is Composer.Empty, the marker of an empty slot. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
