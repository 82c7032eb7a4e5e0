/*
 * Forwards material3's four button composables in their lowered form, passing each argument
 * through unchanged and in order, with the composer, changed word and default mask last. Nothing
 * is defaulted or checked here; the library applies whatever the mask marks.
 */
package app.compose;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** material3 Button, OutlinedButton, TextButton and IconButton for Kotlin callers that pass the composer: the lowered calls go straight to the library with their flags. */
public final class LoweredButtons {
    /** Button */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
                         BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content,
                         Composer composer, int changed, int defaults) {
        // In defaults, a set bit i means the parameter at position i takes the library default.
        // For example, 6 (bits 1 and 2) defaults modifier and enabled.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /** OutlinedButton */
    public static void OutlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
                         BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content,
                         Composer composer, int changed, int defaults) {
        // OutlinedButton has the same parameter list and mask layout as Button, so a call can
        // switch between them by the method name alone.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /** TextButton */
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation,
                         BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content,
                         Composer composer, int changed, int defaults) {
        // TextButton keeps the same order too, so the mask example for Button holds here
        // unchanged.
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }

    /** IconButton */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource,
                         Function2 content, Composer composer, int changed, int defaults) {
        // IconButton's list has no shape, elevation, border or padding, so the bits shift: bit 3
        // is colors here rather than shape. Content is a Function2 of (composer, changed), with no
        // scope.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
