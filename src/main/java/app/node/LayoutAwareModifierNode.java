/*
 * Declares the placement callback a node receives with its coordinator.
 */
package app.node;


/** compose-ui LayoutAwareModifierNode: onPlaced. */
public interface LayoutAwareModifierNode extends DelegatableNode {
    void onPlaced(NodeCoordinator coordinates);
}
