package app.node;

import android.view.View;
import java.util.ArrayList;

/** compose-ui LayoutNode: parent, its chain of modifier nodes, its children and the view that owns it. */
public class LayoutNode {
    public NodeChain nodes;
    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public View owner;

    public LayoutNode getParent() {
        return parent;
    }
}
