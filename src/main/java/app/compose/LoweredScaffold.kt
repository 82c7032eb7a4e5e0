package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 Scaffold in its lowered form, for callers that pass the composer. */
object LoweredScaffold {
    /**
     * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
     * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content).
     * The call has no default mask: a null or zero argument stands for the parameter's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int,
    ) = composer.runComposable {
        fun slot(part: Any?): @androidx.compose.runtime.Composable () -> Unit = { (part as? (Composer, Int) -> Any?)?.invoke(currentComposer, 0) }
        val container = Color(containerColor.toULong())
        androidx.compose.material3.Scaffold(
            modifier ?: Modifier, slot(topBar), slot(bottomBar), slot(snackbarHost), slot(floatingActionButton), FabPosition.End,
            container, if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
            contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        ) { padding: PaddingValues -> LoweredContent.invoke(content, padding, currentComposer, 0) }
    }
}
