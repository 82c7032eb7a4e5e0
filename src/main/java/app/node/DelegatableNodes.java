/*
 * Helpers that walk from a modifier node to its coordinator, layout node and owning view,
 * reporting through throwIllegalStateException when a node is detached or a link is missing. Two
 * vector helpers together act as a stack over layout children.
 */
package app.node;

import androidx.compose.runtime.collection.MutableVector;
import android.view.View;
import androidx.compose.ui.internal.InlineClassHelperKt;

/** compose-ui DelegatableNode functions. */
public final class DelegatableNodes {
    /** addLayoutNodeChildren: the head node of each child of node's layout node, last child first. */
    public static void addLayoutNodeChildren(MutableVector vector, ModifierNode node) {
        LayoutNode layoutNode = requireLayoutNode(node);
        // Children are pushed in reverse because pop takes from the end, so the first child comes
        // out first. For children A, B, C the heads go in as C, B, A, and pop yields A.
        for (int i = layoutNode.children.size() - 1; i >= 0; i--) {
            vector.add(layoutNode.children.get(i).nodes.head);
        }
    }

    /** pop: the last node of the vector, removed, or null when there is none. */
    public static ModifierNode pop(MutableVector vector) {
        // A null or empty vector yields null rather than failing, so a caller can loop until null.
        return vector == null || !vector.isNotEmpty() ? null : (ModifierNode) vector.removeAt(vector.getSize() - 1);
    }

    /** requireLayoutCoordinates */
    public static NodeCoordinator requireLayoutCoordinates(DelegatableNode node) {
        if (!((ModifierNode) node).node.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        NodeCoordinator coordinates = coordinator(node);
        if (!coordinates.getTail().isAttached) {
            InlineClassHelperKt.throwIllegalStateException("LayoutCoordinates is not attached.");
        }
        return coordinates;
    }

    /** requireLayoutNode */
    public static LayoutNode requireLayoutNode(DelegatableNode node) {
        return coordinator(node).getLayoutNode();
    }

    /** requireView */
    public static View requireView(DelegatableNode node) {
        if (!((ModifierNode) node).node.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.");
        }
        View owner = requireLayoutNode(node).owner;
        if (owner == null) {
            InlineClassHelperKt.throwIllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    private static NodeCoordinator coordinator(DelegatableNode node) {
        // The coordinator is read through node.node, which for a ModifierNode is the node itself.
        NodeCoordinator coordinator = ((ModifierNode) node).node.coordinator;
        if (coordinator == null) {
            InlineClassHelperKt.throwIllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator;
    }
}
