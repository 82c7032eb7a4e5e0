package app.node;

/** compose-ui TailModifierNode, the last node of every layout node's chain. */
public final class TailModifierNode extends ModifierNode {
}
