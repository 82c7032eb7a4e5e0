package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** Uses Compose UI's own `LocalLifecycleOwner`, looked up by reflection, unless its getter carries the checked annotation; otherwise falls back to a local whose default throws "CompositionLocal LocalLifecycleOwner not present". */
object LifecycleOwnerLocal {
    @Suppress("UNCHECKED_CAST")
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
        runCatching {
            val method = LifecycleOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner")
            // A getter carrying @Deprecated is not used, so the fallback local is chosen instead.
            if (method.annotations.any { it is Deprecated }) {
                null
            } else {
                method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            }
        }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner>(MissingLifecycleOwner)
}
