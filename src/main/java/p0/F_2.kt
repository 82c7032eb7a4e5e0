package p0

import androidx.compose.ui.layout.MeasurePolicy

/** Minified compose-ui MeasurePolicy. */
typealias F_2 = MeasurePolicy
