package d3;

import app.modifier.StateRef;

/** Minified compose-ui ModifierLocalMap: contains and get. */
public abstract class a_2 {
    public abstract boolean contains(StateRef key);

    public abstract Object get(StateRef key);
}
