package app.node;

import app.modifier.StateRef;

/** compose-ui ModifierLocalMap: contains and get. */
public abstract class ModifierLocalMap {
    public abstract boolean contains(StateRef key);

    public abstract Object get(StateRef key);
}
