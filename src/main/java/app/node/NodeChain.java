package app.node;

/** compose-ui NodeChain: a layout node's modifier nodes, from head to tail. */
public final class NodeChain {
    public ModifierNode head;
    public ModifierNode tail;
}
