/*
 * Supplies the rect a parent handler should show. The child's requested rect is computed at call
 * time from the node, its coordinates and the provider, then mapped by this node's responder.
 */
package scroll;

import app.node.NodeRect;
import kotlin.jvm.functions.Function0;
import app.node.NodeCoordinator;

/** The parentRect lambda of BringIntoViewResponderNode.bringChildIntoView: the child's rect as the responder maps it for the parent. */
public final class ParentRect implements Function0<NodeRect> {
    public final BringIntoViewNode node;
    public final NodeCoordinator coordinates;
    public final Function0 rectProvider;

    public ParentRect(BringIntoViewNode node, NodeCoordinator coordinates, Function0 rectProvider) {
        this.node = node;
        this.coordinates = coordinates;
        this.rectProvider = rectProvider;
    }

    @Override
    public NodeRect invoke() {
        NodeRect rect = BringIntoViewNode.computeRequestRect(node, coordinates, rectProvider);
        // A null request rect stays null rather than reaching the responder.
        return rect == null ? null : node.responder.calculateRectForParent(rect);
    }
}
