package r0;

/** Minified compose-ui LayoutAwareModifierNode: onPlaced. */
public interface v_2 extends m_2 {
    void onPlaced(Z_2 coordinates);
}
