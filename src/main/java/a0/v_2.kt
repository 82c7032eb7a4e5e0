package a0

import androidx.compose.ui.graphics.Color

/** Minified compose-ui Color (companion and members), on packed values. */
object v_2 {
    /** Transparent */
    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** Unspecified */
    @JvmField val g: Long = Color.Unspecified.value.toLong()

    /** copy(alpha) */
    @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Black */
    @JvmField val b: Long = Color.Black.value.toLong()
}
