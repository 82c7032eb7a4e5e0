package lock

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Icons.Filled.Lock vector. */
object LockIconCache {
    @JvmField var lockIcon: ImageVector? = null
}
