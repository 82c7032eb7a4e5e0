@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.ui.unit.sp

/** compose-ui units as their packed Long values (TextUnit is a value class). */
object PackedUnits {
    /** Int.sp, packed */
    @JvmStatic fun sp(value: Int): Long = value.sp.packedValue
}
