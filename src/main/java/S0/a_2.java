package S0;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;

/** Minified androidx-core ContextCompat. */
public final class a_2 {
    /** startForegroundService */
    public static void b(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
