package m

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec

/** Minified compose-animation DecayAnimationSpecImpl(floatDecaySpec) (private there), made as generateDecayAnimationSpec makes it. */
class y_2(floatDecaySpec: FloatDecayAnimationSpec) : DecayAnimationSpec<Float> by floatDecaySpec.generateDecayAnimationSpec()
