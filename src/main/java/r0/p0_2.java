package r0;

/** Minified compose-ui TraversableNode: traverseKey (m). */
public interface p0_2 extends m_2 {
    Object m();
}
