package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Minified compose-foundation Arrangement.SpacedAligned, built as Arrangement.spacedBy(space.dp). */
fun i_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

fun i_2(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
