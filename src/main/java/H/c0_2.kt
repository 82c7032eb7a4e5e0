package H

import androidx.compose.runtime.MutableState

/** Minified compose-runtime MutableState. */
typealias c0_2<T> = MutableState<T>

/** The same for a value of any type, as decompiled code that names c0_2 without a type argument imports it. */
typealias c0_2Any = MutableState<Any?>
