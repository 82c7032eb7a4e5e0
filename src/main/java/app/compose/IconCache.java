package app.compose;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Built material-icons vectors kept for reuse, as material-icons keeps each in a private field: Filled.Home, Lock, Settings and Star. */
public final class IconCache {
    public static ImageVector homeIcon;
    public static ImageVector lockIcon;
    public static ImageVector settingsIcon;
    public static ImageVector starIcon;
}
