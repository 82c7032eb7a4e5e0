package T

import androidx.compose.ui.Modifier

/** Minified compose-ui Modifier.Companion; a is the companion itself, the empty modifier. */
object n_2 {
    @JvmField
    val a: Modifier = Modifier
}
