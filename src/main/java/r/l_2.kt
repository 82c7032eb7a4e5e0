package r

import androidx.compose.foundation.layout.Arrangement

/** Minified compose-foundation Arrangement: a is Start, c is Top. */
object l_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
