package app.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** material3 Checkbox for Kotlin callers that pass the composer. */
public final class LoweredCheckbox {
    /**
     * Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource); the call has no
     * default mask; the library mask 60 leaves all but checked and onCheckedChange at their defaults.
     */
    public static void Checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors,
                         MutableInteractionSource interactionSource, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource, composer, changed, 60);
    }
}
