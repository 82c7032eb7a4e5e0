package app.node;


/** compose-ui DelegatableNode; its node is the Modifier.Node (ModifierNode) that implements it. */
public interface DelegatableNode {
}
