package T;

/**
 * Minified compose-ui Modifier.Node: node (f_2, itself), isAttached (r), kindSet (h),
 * aggregateChildKindSet (i), parent (j), child (k), shouldAutoInvalidate (p0), and the coordinator
 * that places it.
 */
public abstract class p_2 implements r0.m_2 {
    public p_2 f_2 = this;
    public boolean r;
    public int h;
    public int i;
    public p_2 j;
    public p_2 k;
    public r0.Z_2 coordinator;

    public boolean p0() {
        return true;
    }
}
