package k1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Layout node helpers the lowered layouts share. */
public final class NodeUpdates {
    /** The compositeKeyHash write of a layout (the same outline as c_2.n). */
    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        c_2.n(hash, composer, value, setter);
    }

    /** Emits a layout's content into the open node, then closes the node when isNode is set. */
    public static void emitContent(int changed, Function2 content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        }
    }
}
