package P;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Runs a lowered content lambda of three or four arguments. A ComposableLambda implements every
 * arity, so Kotlin's cast to a function type (which checks the first arity it finds, two) refuses
 * it; a plain cast to the interface does not.
 */
public final class LambdaInvoke {
    public static Object invoke3(Object block, Object p1, Composer composer, int changed) {
        return ((Function3) block).invoke(p1, composer, changed);
    }

    public static Object invoke4(Object block, Object p1, Object p2, Composer composer, int changed) {
        return ((Function4) block).invoke(p1, p2, composer, changed);
    }
}
