package gateway.ui

import app.compose.runComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A titled card of the settings lists. */
object SectionCard {
    /** A rounded card with the title, the subtitle (when given) and the content under them. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(title: String, subtitle: String?, content: Any, composer: Composer, changed: Int) = composer.runComposable {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f)) {
            Column(Modifier.padding(16.dp)) {
                Text(title, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                if (subtitle != null) {
                    Text(subtitle, Modifier.padding(top = 2.dp, bottom = 10.dp), MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), 11.sp)
                }
                (content as (Composer, Int) -> Any?)(currentComposer, 0)
            }
        }
    }
}
