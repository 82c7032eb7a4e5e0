@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package E

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.NavigationBarItemColors

/** Minified material3 ColorScheme; colors are read packed. */
typealias O_2 = ColorScheme

/** surface */
val ColorScheme.p: Long get() = surface.value.toLong()

/** onSurface */
val ColorScheme.q: Long get() = onSurface.value.toLong()

/** defaultNavigationBarItemColorsCached */
var ColorScheme.R: NavigationBarItemColors?
    get() = defaultNavigationBarItemColorsCached
    set(value) {
        defaultNavigationBarItemColorsCached = value
    }
