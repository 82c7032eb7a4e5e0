/*
 * Runs two sibling coroutines in the given scope so both requests proceed side by side. One hands
 * the responder a lazily computed local rect. The other finds the nearest matching parent handler
 * and gives it this node's layout coordinates with the mapped rect from ParentRect. parentOf
 * searches the modifier chain upward, then each parent layout node's chain from its tail, and
 * falls back to a BringIntoViewRequester for the node.
 */
package scroll;

import app.node.NodeRect;
import app.node.DelegatableNodes;
import app.node.ModifierNode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.node.LayoutNode;
import app.node.NodeCoordinator;
import app.node.TraversableNode;
/**
 * The body of BringIntoViewResponderNode.bringChildIntoView's coroutineScope: one coroutine has
 * the responder bring the child's rect into view, the other asks the nearest parent to show parentRect.
 */
public final class BringChildIntoViewBody implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BringIntoViewNode node;
    public final NodeCoordinator coordinates;
    public final Function0 rectProvider;
    public final ParentRect parentRect;

    public BringChildIntoViewBody(BringIntoViewNode node, NodeCoordinator coordinates, Function0 rectProvider, ParentRect parentRect, Continuation<?> completion) {
        this.node = node;
        this.coordinates = coordinates;
        this.rectProvider = rectProvider;
        this.parentRect = parentRect;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // A supplier rather than a value, so the rect is computed when the responder reads it, not
        // when the body starts.
        Function0<NodeRect> localRect = () -> BringIntoViewNode.computeRequestRect(node, coordinates, rectProvider);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> node.responder.bringChildIntoView(localRect, c));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
            // A detached node has no parent to ask, so this coroutine ends at once.
            BringIntoViewHandler parent = node.isAttached ? parentOf(node) : null;
            if (parent == null) {
                return Unit.INSTANCE;
            }
            return parent.bringIntoView(DelegatableNodes.requireLayoutCoordinates(node), parentRect, c);
        });
        // Returns without waiting; both launched coroutines remain children of the scope.
        return Unit.INSTANCE;
    }

    /** findBringIntoViewParent: the nearest ancestor with this node's traverse key, else the view itself. */
    static BringIntoViewHandler parentOf(BringIntoViewNode node) {
        ModifierNode ancestor = node.node.parent;
        for (LayoutNode layoutNode = DelegatableNodes.requireLayoutNode(node); layoutNode != null; ) {
            for (; ancestor != null; ancestor = ancestor.parent) {
                // Traverse keys are compared by reference, so only nodes sharing this exact key
                // object match.
                if (ancestor instanceof BringIntoViewNode && ((TraversableNode) ancestor).getTraverseKey() == node.getTraverseKey()) {
                    return (BringIntoViewHandler) ancestor;
                }
            }
            layoutNode = layoutNode.getParent();
            // Each higher layout node is searched from the tail of its node chain back through
            // parent links.
            ancestor = layoutNode == null ? null : layoutNode.nodes.tail;
        }
        return new BringIntoViewRequester(node);
    }
}
