package r0;

/** Minified compose-ui LayoutAwareModifierNode: onPlaced (O). */
public interface v_2 extends m_2 {
    void O(Z_2 coordinates);
}
