package t3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Minified material-icons getters. */
public final class d_2 {
    /** Icons.Filled.Add */
    public static ImageVector v() {
        return AddKt.getAdd(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Edit */
    public static ImageVector y() {
        return EditKt.getEdit(Icons.Filled.INSTANCE);
    }
}
