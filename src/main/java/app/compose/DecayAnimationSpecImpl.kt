package app.compose

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec

/** animation-core DecayAnimationSpecImpl(floatDecaySpec) (private there), made as generateDecayAnimationSpec makes it. */
class DecayAnimationSpecImpl(floatDecaySpec: FloatDecayAnimationSpec) : DecayAnimationSpec<Float> by floatDecaySpec.generateDecayAnimationSpec()
