package r0;

import android.view.View;
import java.util.ArrayList;

/** Minified compose-ui LayoutNode: parent, its chain of modifier nodes, its children and the view that owns it. */
public class D_2 {
    public H.t_2 nodes;
    public D_2 parent;
    public final ArrayList<D_2> children = new ArrayList<>();
    public View owner;

    public D_2 getParent() {
        return parent;
    }
}
