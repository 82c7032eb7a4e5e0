package r0;

/** Minified compose-ui TraversableNode: traverseKey. */
public interface p0_2 extends m_2 {
    Object getTraverseKey();
}
