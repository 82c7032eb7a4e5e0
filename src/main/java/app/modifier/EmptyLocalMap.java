package app.modifier;

public final class EmptyLocalMap extends d3.a_2 {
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
