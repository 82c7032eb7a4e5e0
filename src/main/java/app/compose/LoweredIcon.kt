package app.compose

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon in its lowered form, for callers that pass the composer (and for Java, where its JVM name is mangled). */
object LoweredIcon {
    /** Icon(imageVector, contentDescription, modifier, tint) in its lowered form; bit 2 of the mask defaults the modifier, bit 3 the tint. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Icon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composer.runComposable {
            androidx.compose.material3.Icon(
                icon, description, if (default and 4 == 0 && modifier != null) modifier else Modifier,
                if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
}
