package settings

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Icons.Filled.Settings vector. */
object IconCache {
    @JvmField var settingsIcon: ImageVector? = null
}
