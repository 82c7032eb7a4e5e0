package app.modifier;

import app.node.ModifierLocalMap;

public final class EmptyLocalMap extends ModifierLocalMap {
    public static final EmptyLocalMap EMPTY = new EmptyLocalMap();

    @Override
    public final boolean contains(StateRef key) {
        return false;
    }

    @Override
    public final Object get(StateRef key) {
        // Callers must check contains first, which is false for every key.
        throw new IllegalStateException("");
    }
}
