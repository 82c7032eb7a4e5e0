package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3 NavigationBar and NavigationBarItem in their lowered form, for callers that pass the
 * composer. The calls have no default masks: a null or zero argument stands for the parameter's default.
 */
object LoweredNavigationBar {
    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun NavigationBar(
        modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Int, windowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int,
    ) = composer.runComposable {
        val container = Color(containerColor.toULong())
        androidx.compose.material3.NavigationBar(
            modifier ?: Modifier, container, if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
            tonalElevation.dp, windowInsets ?: NavigationBarDefaults.windowInsets,
        ) { LoweredContent.invoke(content, this, currentComposer, 0) }
    }

    /** RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors, interactionSource) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun NavigationBarItem(
        scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, enabled: Boolean, label: Any?,
        alwaysShowLabel: Boolean, colors: NavigationBarItemColors, interactionSource: MutableInteractionSource?, composer: Composer,
        changed: Int,
    ) = composer.runComposable {
        scope.NavigationBarItem(
            selected, onClick, { (icon as (Composer, Int) -> Any?)(currentComposer, 0) }, modifier ?: Modifier, true,
            label?.let { { (it as (Composer, Int) -> Any?)(currentComposer, 0) } }, alwaysShowLabel, colors, interactionSource,
        )
    }
}
