package app.node;

/**
 * compose-ui NodeCoordinator, the LayoutCoordinates of a layout node's modifier nodes:
 * localToRoot, localBoundingBoxOf, tail, layoutNode.
 */
public interface NodeCoordinator {
    long localToRoot(long relativeToLocal);

    NodeRect localBoundingBoxOf(NodeCoordinator sourceCoordinates, boolean clipBounds);

    ModifierNode getTail();

    LayoutNode getLayoutNode();
}
