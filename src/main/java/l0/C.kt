package l0

import androidx.compose.ui.input.pointer.PointerInputScope

/** Minified compose-ui PointerInputScope. */
typealias C = PointerInputScope
