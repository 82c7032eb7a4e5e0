/*
 * Asks the Android View that hosts a node to scroll a rectangle onto the screen. The provided rect
 * is shifted into root coordinates, converted to an android.graphics.Rect and passed to
 * requestRectangleOnScreen, and the call returns Unit without suspending.
 */
package scroll;

import app.node.NodeRect;
import app.node.DelegatableNodes;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import android.graphics.Rect;
import android.view.View;

import app.node.NodeCoordinator;
import app.node.DelegatableNode;
public final class BringIntoViewRequester implements BringIntoViewHandler {
    public final DelegatableNode node;

    public BringIntoViewRequester(DelegatableNode node) {
        this.node = node;
    }

    @Override
    public final Object bringIntoView(NodeCoordinator coordinates, Function0 rectProvider, Continuation continuation) {
        View view = DelegatableNodes.requireView(this.node);
        // localToRoot(0L) maps the origin of coordinates, giving the offset used to translate the
        // local rect.
        long offset = coordinates.localToRoot(0L);
        NodeRect targetRect = (NodeRect) rectProvider.invoke();
        NodeRect newRect = targetRect != null ? targetRect.translate(offset) : null;
        if (newRect != null) {
            // The int casts truncate toward zero, so a left edge of 10.7 becomes 10 and -0.5
            // becomes 0.
            Rect rect = new Rect((int) newRect.left, (int) newRect.top, (int) newRect.right, (int) newRect.bottom);
            view.requestRectangleOnScreen(rect, false);
        }
        return Unit.INSTANCE;
    }
}
