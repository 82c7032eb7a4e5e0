package scroll;

import app.node.NodeRect;
import app.node.DelegatableNodes;
import androidx.compose.ui.geometry.OffsetKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;

import scroll.ParentRect;
import app.node.ModifierNode;
import scroll.TraverseKey;
import scroll.BringIntoViewResponder;
import app.node.NodeCoordinator;
import app.node.TraversableNode;
import app.node.LayoutAwareModifierNode;
public final class BringIntoViewNode extends ModifierNode implements BringIntoViewHandler, LayoutAwareModifierNode, TraversableNode {
    /**
     * getTraverseKey() returns this one shared TRAVERSE_KEY for every node.
     */
    public static final TraverseKey TRAVERSE_KEY = new TraverseKey(4);
    public boolean needsBringIntoView;
    public BringIntoViewResponder responder;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onPlaced(NodeCoordinator coordinates) {
        // Set once coordinates arrive; until then computeRequestRect returns null.
        this.needsBringIntoView = true;
    }

    @Override
    public final Object getTraverseKey() {
        return TRAVERSE_KEY;
    }

    @Override
    public final Object bringIntoView(NodeCoordinator coordinates, Function0 rectProvider, Continuation continuation) {
        ParentRect parentRect = new ParentRect(this, coordinates, rectProvider);
        Object result = CoroutineScopeKt.coroutineScope(new BringChildIntoViewBody(this, coordinates, rectProvider, parentRect, null), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any completed result is
        // replaced with Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Returns null unless node.isAttached and needsBringIntoView are both set, the getTail() node of coordinates
     * has r set, and rectProvider yields a rect.
     */
    public static final NodeRect computeRequestRect(BringIntoViewNode node, NodeCoordinator coordinates, Function0 rectProvider) {
        if (node.isAttached && node.needsBringIntoView) {
            NodeCoordinator rootCoordinates = DelegatableNodes.requireLayoutCoordinates(node);
            NodeCoordinator attachedCoordinates = coordinates.getTail().isAttached ? coordinates : null;
            if (attachedCoordinates != null) {
                NodeRect parentRect = (NodeRect) rectProvider.invoke();
                if (parentRect != null) {
                    NodeRect bounds = rootCoordinates.localBoundingBoxOf(attachedCoordinates, false);
                    // bounds.left and bounds.top are packed into one long by OffsetKt.Offset before being
                    // applied to parentRect.
                    return parentRect.translate(OffsetKt.Offset(bounds.left, bounds.top));
                }
            }
        }
        return null;
    }
}
