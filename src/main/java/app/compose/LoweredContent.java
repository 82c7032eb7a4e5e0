package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Invokes a lowered content lambda that takes a scope (a Function3 of scope, composer, changed).
 * A ComposableLambda is every FunctionN at once, which a Kotlin function-type cast (it checks one
 * arity) refuses, so the call is made here.
 */
public final class LoweredContent {
    public static Object invoke(Object content, Object scope, Composer composer, int changed) {
        return ((Function3) content).invoke(scope, composer, changed);
    }

    /** The same for a lowered content lambda that takes a scope and an index (a Function4 of scope, index, composer, changed). */
    public static Object invoke(Object content, Object scope, Object index, Composer composer, int changed) {
        return ((Function4) content).invoke(scope, index, composer, changed);
    }
}
