package H

import androidx.compose.runtime.ProduceStateScope

/** Minified compose-runtime ProduceStateScope. */
typealias p0_2 = ProduceStateScope<Any?>
