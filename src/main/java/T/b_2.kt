package T

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/** Minified compose-ui Alignment.Companion, its fields in declaration order. */
object b_2 {
    @JvmField val f: Alignment = Alignment.TopStart
    @JvmField val h: Alignment = Alignment.TopEnd
    @JvmField val l: Alignment = Alignment.BottomStart
    @JvmField val o: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val r: BiasAlignment.Horizontal = Alignment.Start as BiasAlignment.Horizontal
}
