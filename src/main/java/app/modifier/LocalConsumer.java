package app.modifier;

import androidx.compose.ui.Modifier;

/** compose-ui ModifierLocalConsumer: a modifier element that reads modifier locals. */
public interface LocalConsumer extends Modifier.Element {
}
