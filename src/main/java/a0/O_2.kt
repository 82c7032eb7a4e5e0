package a0

import androidx.compose.ui.graphics.Color

/** Minified compose-ui ColorKt; a color travels as its packed value. */
object O_2 {
    /** Color(argb: Long) */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** Color(argb: Int) */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
}
