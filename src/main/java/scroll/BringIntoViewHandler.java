package scroll;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import app.node.NodeCoordinator;
/**
 * Implemented by a node that may suspend and by a requester that asks the View directly.
 */
public interface BringIntoViewHandler {
    // Brings the rect supplied by rectProvider, relative to coordinates, into view.
    Object bringIntoView(NodeCoordinator coordinates, Function0 rectProvider, Continuation continuation);
}
