package m;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

/** Minified compose-animation AnimationSpec functions. */
public final class d_2 {
    /** tween$default: mask bit 2 defaults the delay (0), bit 4 the easing (FastOutSlowIn). */
    public static TweenSpec k(int durationMillis, int delayMillis, Easing easing, int mask) {
        return new TweenSpec(durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold) with its default mask: bit 4 leaves the threshold unset */
    public static SpringSpec j(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(dampingRatio, stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
