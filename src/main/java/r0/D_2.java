package r0;

import java.util.ArrayList;

/** Minified compose-ui LayoutNode: parent (s), its chain of modifier nodes (A) and its children. */
public class D_2 {
    public H.t_2 A;
    public D_2 parent;
    public final ArrayList<D_2> children = new ArrayList<>();

    public D_2 s() {
        return parent;
    }
}
