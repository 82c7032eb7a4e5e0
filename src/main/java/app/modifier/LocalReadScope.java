package app.modifier;

/** compose-ui ModifierLocalReadScope: the current value of a modifier local. */
public interface LocalReadScope {
    Object readLocal(StateRef key);
}
