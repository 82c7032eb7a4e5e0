package s0;

import androidx.compose.runtime.collection.MutableVector;

/** Minified compose-ui AndroidComposeView: the listeners to run when changes have been applied. */
public class u_2 {
    public final MutableVector endApplyChangesListeners = new MutableVector(new Object[16], 0);
}
