package r0;

import T.p_2;

/**
 * Minified compose-ui NodeCoordinator, the LayoutCoordinates of a layout node's modifier nodes:
 * localToRoot (S), localBoundingBoxOf (g), tail (N0), layoutNode.
 */
public interface Z_2 {
    long S(long relativeToLocal);

    Z.d_2 g(Z_2 sourceCoordinates, boolean clipBounds);

    p_2 N0();

    D_2 getLayoutNode();
}
