package app.modifier;

import androidx.compose.ui.internal.InlineClassHelperKt;

public final class SingleEntryLocalMap extends d3.a_2 {
    public LocalProvider entry;

    @Override
    public final boolean contains(StateRef key) {
        // Keys match by identity, not equals; entry must be set before any lookup.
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
