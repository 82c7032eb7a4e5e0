/*
 * Draws the settings buttons' feature row inside the caller's composer: the icon, a 10 dp gap,
 * then the title stacked over a smaller, faded subtitle.
 */
package components

import app.compose.runComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The settings buttons' feature row, in its lowered form. */
object CommonWidgets {
    /** The icon, then the title over its hint. */
    @JvmStatic
    @Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun FeatureRow(title: String, subtitle: String, icon: Any, composer: Composer, changed: Int) = composer.runComposable {
        // Centring vertically keeps the icon level with the two-line text block.
        Row(verticalAlignment = Alignment.CenterVertically) {
            (icon as (Composer, Int) -> Any?)(currentComposer, 0)
            Spacer(Modifier.width(10.dp))
            Column {
                Text(title, fontSize = 14.sp)
                // The theme's onSurface colour at 60% alpha and 11 sp, against the title's 14 sp,
                // mark the subtitle as secondary.
                Text(subtitle, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 11.sp)
            }
        }
    }
}
