package k1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline of a layout's compositeKeyHash write. */
public final class c_2 {
    /** Remembers the hash and applies it to the node through the setter. */
    public static void n(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
