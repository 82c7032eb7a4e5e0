package r0;

/** Minified compose-ui DelegatableNode; its node is the Modifier.Node (T.p_2) that implements it. */
public interface m_2 {
}
