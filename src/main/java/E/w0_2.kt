package E

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

/** Minified material3 NavigationBarItemColors, built from seven packed colors. */
@Suppress("FunctionName")
fun w0_2(
    selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long, disabledIcon: Long,
    disabledText: Long,
) = NavigationBarItemColors(
    Color(selectedIcon.toULong()), Color(selectedText.toULong()), Color(indicator.toULong()), Color(unselectedIcon.toULong()),
    Color(unselectedText.toULong()), Color(disabledIcon.toULong()), Color(disabledText.toULong()),
)

/** selectedIconColor */
val NavigationBarItemColors.a: Long get() = selectedIconColor.value.toLong()

/** selectedTextColor */
val NavigationBarItemColors.b: Long get() = selectedTextColor.value.toLong()

/** selectedIndicatorColor */
val NavigationBarItemColors.c: Long get() = selectedIndicatorColor.value.toLong()

/** unselectedIconColor */
val NavigationBarItemColors.d: Long get() = unselectedIconColor.value.toLong()

/** unselectedTextColor */
val NavigationBarItemColors.e: Long get() = unselectedTextColor.value.toLong()

/** disabledIconColor */
val NavigationBarItemColors.f: Long get() = disabledIconColor.value.toLong()

/** disabledTextColor */
val NavigationBarItemColors.g: Long get() = disabledTextColor.value.toLong()
