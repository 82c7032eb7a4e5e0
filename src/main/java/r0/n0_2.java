package r0;

import T.p_2;

/** Minified compose-ui TailModifierNode, the last node of every layout node's chain. */
public final class n0_2 extends p_2 {
}
