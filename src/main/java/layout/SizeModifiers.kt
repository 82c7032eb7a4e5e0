package layout

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** compose-foundation size(dp). */
object SizeModifiers {
    @JvmStatic fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
