package app.node;

/** compose-ui DelegatingNode: delegate, the first of the nodes it delegates to. */
public abstract class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;
}
