package app.node;


/** compose-ui TraversableNode: traverseKey. */
public interface TraversableNode extends DelegatableNode {
    Object getTraverseKey();
}
