package U1;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A static that R8 gave the cached Icons.Filled.KeyboardArrowDown vector (b). */
public final class G_2 {
    public static ImageVector b;
}
