package graphics

import androidx.compose.ui.graphics.Color

/** compose-ui Color.Companion, packed: black is Color.Black. */
object ColorOps {
    @JvmField val black: Long = Color.Black.value.toLong()
}
