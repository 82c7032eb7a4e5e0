package r0;

import androidx.compose.runtime.collection.MutableVector;
import T.p_2;
import android.view.View;
import androidx.compose.ui.internal.InlineClassHelperKt;

/** Minified compose-ui DelegatableNode functions. */
public final class f {
    /** addLayoutNodeChildren: the head node of each child of node's layout node, last child first. */
    public static void addLayoutNodeChildren(MutableVector vector, p_2 node) {
        D_2 layoutNode = requireLayoutNode(node);
        for (int i = layoutNode.children.size() - 1; i >= 0; i--) {
            vector.add(layoutNode.children.get(i).nodes.head);
        }
    }

    /** pop: the last node of the vector, removed, or null when there is none. */
    public static p_2 pop(MutableVector vector) {
        return vector == null || !vector.isNotEmpty() ? null : (p_2) vector.removeAt(vector.getSize() - 1);
    }

    /** requireLayoutCoordinates */
    public static Z_2 requireLayoutCoordinates(m_2 node) {
        if (!((p_2) node).node.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        Z_2 coordinates = coordinator(node);
        if (!coordinates.getTail().isAttached) {
            InlineClassHelperKt.throwIllegalStateException("LayoutCoordinates is not attached.");
        }
        return coordinates;
    }

    /** requireLayoutNode */
    public static D_2 requireLayoutNode(m_2 node) {
        return coordinator(node).getLayoutNode();
    }

    /** requireView */
    public static View requireView(m_2 node) {
        if (!((p_2) node).node.isAttached) {
            InlineClassHelperKt.throwIllegalStateException("Cannot get View because the Modifier node is not currently attached.");
        }
        View owner = requireLayoutNode(node).owner;
        if (owner == null) {
            InlineClassHelperKt.throwIllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    private static Z_2 coordinator(m_2 node) {
        Z_2 coordinator = ((p_2) node).node.coordinator;
        if (coordinator == null) {
            InlineClassHelperKt.throwIllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator;
    }
}
