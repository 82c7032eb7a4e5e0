package T;

/**
 * Minified compose-ui Modifier.Node: node (itself), isAttached, kindSet, aggregateChildKindSet,
 * parent, child, shouldAutoInvalidate, and the coordinator that places it.
 */
public abstract class p_2 implements r0.m_2 {
    public p_2 node = this;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
    public p_2 parent;
    public p_2 child;
    public r0.Z_2 coordinator;

    public boolean shouldAutoInvalidate() {
        return true;
    }
}
