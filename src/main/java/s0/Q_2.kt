package s0

import androidx.compose.ui.platform.LocalContext

/** Minified compose-ui AndroidCompositionLocals: b is LocalContext. */
object Q_2 {
    @JvmField val b = LocalContext
}
