package s0

import androidx.compose.ui.platform.LocalDensity

/** Minified compose-ui CompositionLocals: f is LocalDensity. */
object l0_2 {
    @JvmField val f = LocalDensity
}
