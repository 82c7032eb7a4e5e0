package app.modifier;

import androidx.compose.ui.Modifier;

/** compose-ui ModifierLocalProvider: a modifier element that provides a value for its key. */
public interface LocalProvider extends Modifier.Element {
    StateRef getKey();

    Object getValue();
}
