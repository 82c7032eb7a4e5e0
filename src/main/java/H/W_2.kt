package H

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Minified compose-runtime SnapshotMutationPolicy; k is structuralEqualityPolicy(). */
interface W_2 : SnapshotMutationPolicy<Any?> {
    companion object {
        @JvmField
        val k: W_2 = object : W_2, SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {}
    }
}
