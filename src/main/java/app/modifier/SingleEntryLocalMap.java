/*
 * Local map for one provided entry, matched by identity (==) rather than equals. get of any other
 * key throws IllegalStateException, and entry must be set before use.
 */
package app.modifier;

import app.node.ModifierLocalMap;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class SingleEntryLocalMap extends ModifierLocalMap {
    public LocalProvider entry;

    @Override
    public final boolean contains(StateRef key) {
        return key == entry.getKey();
    }

    @Override
    public final Object get(StateRef key) {
        if (key == entry.getKey()) {
            return entry.getValue();
        }
        InlineClassHelperKt.throwIllegalStateException("Check failed.");
        throw null;
    }
}
