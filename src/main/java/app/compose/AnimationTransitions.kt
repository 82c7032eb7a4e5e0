package app.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/* compose-animation's internal transition pieces, each joined to the public API that builds the same transition. */

/** Fade(alpha, animationSpec) */
class Fade(val alpha: Float, val spec: FiniteAnimationSpec<Float>)

/** Slide(slideOffset, animationSpec) */
class Slide(val offset: (IntSize) -> IntOffset, val spec: FiniteAnimationSpec<IntOffset>)

/** TransitionData(fade, slide, changeSize, hold, effectsMap) with its default mask. */
class TransitionData(val fade: Fade?, val slide: Slide?, val changeSize: Any?, val hold: Boolean, val effects: Any?, val mask: Int)

/** EnterTransitionImpl(data) */
fun EnterTransitionImpl(data: TransitionData): EnterTransition = listOfNotNull(
    data.fade?.let { fadeIn(it.spec, it.alpha) }, data.slide?.let { slideIn(it.spec, it.offset) },
).fold(EnterTransition.None) { all, one -> all + one }

/** ExitTransitionImpl(data) */
fun ExitTransitionImpl(data: TransitionData): ExitTransition = listOfNotNull(
    data.fade?.let { fadeOut(it.spec, it.alpha) }, data.slide?.let { slideOut(it.spec, it.offset) },
).fold(ExitTransition.None) { all, one -> all + one }

/** The offset lambda of slideInVertically: the height mapped by [offsetY], no x offset. */
class SlideInVerticallyOffset(val kind: Int, val offsetY: (Any?) -> Any?) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize) = IntOffset(0, offsetY(size.height) as Int)
}
