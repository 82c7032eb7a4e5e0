package scroll;

import r0.Z_2;

/**
 * Implemented by a node that may suspend and by a requester that asks the View directly.
 */
public interface BringIntoViewHandler {
    // Brings the rect supplied by rectProvider, relative to coordinates, into view.
    Object bringIntoView(Z_2 coordinates, N1.a_2 rectProvider, G1.c_2 continuation);
}
