package P0

import androidx.compose.ui.window.DialogProperties

/** Minified compose-ui DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth). */
@Suppress("FunctionName")
fun w_2(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean) =
    DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = usePlatformDefaultWidth)
