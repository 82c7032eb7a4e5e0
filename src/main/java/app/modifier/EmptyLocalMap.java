package app.modifier;

public final class EmptyLocalMap extends d3.a_2 {
    public static final EmptyLocalMap EMPTY = new EmptyLocalMap();

    @Override
    public final boolean n(StateRef key) {
        return false;
    }

    @Override
    public final Object w(StateRef key) {
        // Callers must check n first, which is false for every key.
        throw new IllegalStateException("");
    }
}
