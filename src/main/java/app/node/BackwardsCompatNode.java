package app.node;

import androidx.compose.ui.Modifier;
import java.util.HashSet;

/** compose-ui BackwardsCompatNode: the modifier element it wraps and the locals it read (readValues). */
public class BackwardsCompatNode extends ModifierNode {
    public Modifier.Element element;
    public final HashSet readValues = new HashSet();
}
