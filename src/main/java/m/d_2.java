package m;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

/** Minified compose-animation AnimationSpec functions. */
public final class d_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold) with its default mask: bit 4 leaves the threshold unset */
    public static SpringSpec j(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return AnimationSpecKt.spring(dampingRatio, stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
