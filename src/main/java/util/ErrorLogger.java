package util;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Icons.Filled.List vector of the tab bar. */
public final class ErrorLogger {
    public static ImageVector listIcon;
}
