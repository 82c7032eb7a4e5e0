package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** material3 CircularProgressIndicator for callers that pass the composer. */
object LoweredProgressIndicator {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) with no
     * default mask: only the modifier and the stroke width are given.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CircularProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        composer.runComposable { androidx.compose.material3.CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }
}
