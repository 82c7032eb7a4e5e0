package app.compose;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animation-core animate*AsState for Kotlin callers that pass the composer. */
public final class LoweredAnimation {
    /** animateFloatAsState(targetValue, animationSpec, label), visibilityThreshold and finishedListener at their defaults */
    public static State animateFloatAsState(float targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed, int mask) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed, mask);
    }
}
