@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p

import androidx.compose.foundation.gestures.DefaultFlingBehavior

/** Minified compose-foundation DefaultFlingBehavior(flingDecay), what ScrollableDefaults.flingBehavior() remembers. */
typealias m_2 = DefaultFlingBehavior
