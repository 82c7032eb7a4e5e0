package app.compose;

import androidx.compose.runtime.Composer;

/** A composer call sequence that lowered compose code repeats between remembered values. */
public final class GroupOutlines {
    /**
     * Ends the open replace group (endNode when isNode), starts the replace group key and returns
     * its first remembered value (Composer.rememberedValue).
     */
    public static Object nextReplaceGroup(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
