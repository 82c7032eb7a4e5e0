package A;

import androidx.compose.runtime.Composer;

/** R8 outlines of lowered compose code. */
public final class k_2 {
    /** Ends the open replace group, starts the next one with key and reads its first slot. */
    public static Object d(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** String concatenation: prefix followed by the number. */
    public static String f(int value, String prefix) {
        return prefix + value;
    }
}
