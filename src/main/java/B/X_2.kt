package B

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec

/** Minified compose-animation SplineBasedFloatDecayAnimationSpec(density). */
typealias X_2 = SplineBasedFloatDecayAnimationSpec
