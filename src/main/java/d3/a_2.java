package d3;

import app.modifier.StateRef;

/** Minified compose-ui ModifierLocalMap: contains (n) and get (w). */
public abstract class a_2 {
    public abstract boolean n(StateRef key);

    public abstract Object w(StateRef key);
}
