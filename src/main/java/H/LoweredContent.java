package H;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Invokes a lowered content lambda that takes a scope (a Function3 of scope, composer, changed).
 * A ComposableLambda is every FunctionN at once, which a Kotlin function-type cast (it checks one
 * arity) refuses, so the call is made here.
 */
public final class LoweredContent {
    public static Object invoke(Object content, Object scope, Composer composer, int changed) {
        return ((Function3) content).invoke(scope, composer, changed);
    }
}
