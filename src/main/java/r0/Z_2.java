package r0;

import T.p_2;

/** Minified compose-ui NodeCoordinator (the LayoutCoordinates of a layout node's modifier nodes): tail (N0), layoutNode. */
public interface Z_2 {
    p_2 N0();

    D_2 getLayoutNode();
}
