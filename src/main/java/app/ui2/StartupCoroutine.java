/*
 * Coroutine body with no captured state whose result is FilterChip.defaultResult. create always
 * builds a new instance with arity 2, and invoke runs that instance's body directly with Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import gateway.ui.FilterChip;
import kotlin.ResultKt;

public final class StartupCoroutine extends SuspendLambda implements Function2 {

    public StartupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StartupCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in as the resume value is rethrown before defaultResult is called.
        ResultKt.throwOnFailure(result);
        return FilterChip.defaultResult();
    }
}
