package app.node;


/**
 * compose-ui Modifier.Node: node (itself), isAttached, kindSet, aggregateChildKindSet,
 * parent, child, shouldAutoInvalidate, and the coordinator that places it.
 */
public abstract class ModifierNode implements DelegatableNode {
    public ModifierNode node = this;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierNode parent;
    public ModifierNode child;
    public NodeCoordinator coordinator;

    public boolean shouldAutoInvalidate() {
        return true;
    }
}
