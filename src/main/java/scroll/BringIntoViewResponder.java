/*
 * Maps a child's rect for the parent, and suspends through the continuation while bringing a
 * supplied rect into view.
 */
package scroll;

import app.node.NodeRect;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** compose-foundation BringIntoViewResponder. */
public interface BringIntoViewResponder {
    NodeRect calculateRectForParent(NodeRect localRect);

    Object bringChildIntoView(Function0 localRect, Continuation continuation);
}
