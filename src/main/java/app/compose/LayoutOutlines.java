package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Pieces of a lowered layout call that its callers share. */
public final class LayoutOutlines {
    /** The compositeKeyHash write of a layout: remembers the hash and applies it to the node through the setter. */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** Emits a layout's content into the open node, then closes the node when isNode is set. */
    public static void emitContent(int changed, Function2 content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        }
    }
}
