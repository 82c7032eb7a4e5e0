package l

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/* Minified compose-animation names, joined to the public API that builds the same transitions. */

/** Fade(alpha, animationSpec) */
class F_2(val alpha: Float, val spec: FiniteAnimationSpec<Float>)

/** Slide(slideOffset, animationSpec) */
class L_2(val offset: (IntSize) -> IntOffset, val spec: FiniteAnimationSpec<IntOffset>)

/** TransitionData(fade, slide, changeSize, hold, effectsMap) with its default mask. */
class N_2(val fade: F_2?, val slide: L_2?, val changeSize: Any?, val hold: Boolean, val effects: Any?, val mask: Int)

/** EnterTransitionImpl(data) */
fun D_2(data: N_2): EnterTransition = listOfNotNull(
    data.fade?.let { fadeIn(it.spec, it.alpha) }, data.slide?.let { slideIn(it.spec, it.offset) },
).fold(EnterTransition.None) { all, one -> all + one }

/** ExitTransitionImpl(data) */
fun E_2(data: N_2): ExitTransition = listOfNotNull(
    data.fade?.let { fadeOut(it.spec, it.alpha) }, data.slide?.let { slideOut(it.spec, it.offset) },
).fold(ExitTransition.None) { all, one -> all + one }
