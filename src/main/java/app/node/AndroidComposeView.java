package app.node;

import androidx.compose.runtime.collection.MutableVector;

/** compose-ui AndroidComposeView: the listeners to run when changes have been applied. */
public class AndroidComposeView {
    public final MutableVector endApplyChangesListeners = new MutableVector(new Object[16], 0);
}
