package r0;

import T.p_2;
import androidx.compose.ui.Modifier;
import java.util.HashSet;

/** Minified compose-ui BackwardsCompatNode: the modifier element it wraps (s) and the locals it read (u). */
public class c_2 extends p_2 {
    public Modifier.Element s;
    public final HashSet u = new HashSet();
}
