package r0;

import T.p_2;

/**
 * Minified compose-ui NodeCoordinator, the LayoutCoordinates of a layout node's modifier nodes:
 * localToRoot, localBoundingBoxOf, tail, layoutNode.
 */
public interface Z_2 {
    long localToRoot(long relativeToLocal);

    Z.d_2 localBoundingBoxOf(Z_2 sourceCoordinates, boolean clipBounds);

    p_2 getTail();

    D_2 getLayoutNode();
}
