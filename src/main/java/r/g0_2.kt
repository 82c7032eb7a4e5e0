package r

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** Minified compose-foundation RowScope. */
typealias g0_2 = RowScope

/** weight(weight, fill) under its minified name b */
fun RowScope.b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
