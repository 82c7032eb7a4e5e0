package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

/** compose-ui colours as their packed Long values (Color is a value class), for lowered callers and Java. */
object PackedColors {
    /** Color.Transparent */
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified */
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()

    /** Color.Black */
    @JvmField val Black: Long = Color.Black.value.toLong()

    /** Color(argb: Long) */
    @JvmStatic fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** Color(argb: Int) */
    @JvmStatic fun Color(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    /** Color.copy(alpha) */
    @JvmStatic fun copy(color: Long, alpha: Float): Long = androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** ColorScheme.surface, packed */
val ColorScheme.packedSurface: Long get() = surface.value.toLong()

/** ColorScheme.onSurface, packed */
val ColorScheme.packedOnSurface: Long get() = onSurface.value.toLong()

/** NavigationBarItemColors(selectedIconColor, selectedTextColor, selectedIndicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor) from packed colours */
fun PackedNavigationBarItemColors(
    selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long, disabledIcon: Long,
    disabledText: Long,
) = NavigationBarItemColors(
    Color(selectedIcon.toULong()), Color(selectedText.toULong()), Color(indicator.toULong()), Color(unselectedIcon.toULong()),
    Color(unselectedText.toULong()), Color(disabledIcon.toULong()), Color(disabledText.toULong()),
)

/** selectedIconColor, packed */
val NavigationBarItemColors.packedSelectedIconColor: Long get() = selectedIconColor.value.toLong()

/** selectedTextColor, packed */
val NavigationBarItemColors.packedSelectedTextColor: Long get() = selectedTextColor.value.toLong()

/** selectedIndicatorColor, packed */
val NavigationBarItemColors.packedSelectedIndicatorColor: Long get() = selectedIndicatorColor.value.toLong()

/** unselectedIconColor, packed */
val NavigationBarItemColors.packedUnselectedIconColor: Long get() = unselectedIconColor.value.toLong()

/** unselectedTextColor, packed */
val NavigationBarItemColors.packedUnselectedTextColor: Long get() = unselectedTextColor.value.toLong()

/** disabledIconColor, packed */
val NavigationBarItemColors.packedDisabledIconColor: Long get() = disabledIconColor.value.toLong()

/** disabledTextColor, packed */
val NavigationBarItemColors.packedDisabledTextColor: Long get() = disabledTextColor.value.toLong()
