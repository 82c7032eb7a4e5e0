package r0;

import T.p_2;
import androidx.compose.ui.Modifier;
import java.util.HashSet;

/** Minified compose-ui BackwardsCompatNode: the modifier element it wraps and the locals it read (readValues). */
public class c_2 extends p_2 {
    public Modifier.Element element;
    public final HashSet readValues = new HashSet();
}
