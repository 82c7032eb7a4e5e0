package home

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Icons.Filled.Home vector (material-icons keeps it in a private field of the same kind). */
object HomeIconCache {
    @JvmField var homeIcon: ImageVector? = null
}
