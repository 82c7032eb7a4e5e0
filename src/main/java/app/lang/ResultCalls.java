package app.lang;

import kotlin.ResultKt;

/**
 * kotlin's Result.throwOnFailure for Kotlin state machines that hold a step's result as a plain
 * value (Kotlin source cannot call the stdlib's internal extension on such a value).
 */
public final class ResultCalls {
    /** throwOnFailure: rethrows the exception of a failed result; any other value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
