package E

import app.compose.runComposable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Minified material3 ProgressIndicatorKt. */
object X0_2 {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) in the form R8
     * left: its default mask dropped, only the modifier and the stroke width are given.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        composer.runComposable { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }
}
