package F0

import androidx.compose.ui.text.font.FontWeight

/** Minified compose-ui FontWeight.Companion: j SemiBold, k Bold. */
object k_2 {
    @JvmField val j = FontWeight.SemiBold
    @JvmField val k = FontWeight.Bold
}
