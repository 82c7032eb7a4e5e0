package app.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import gateway.ui.FilterChip;
import kotlin.ResultKt;

/**
 * Returns FilterChip.defaultResult() without suspending. create always builds a new instance with
 * arity 2, whatever arity the original was given. The scope argument is cast and then unused.
 */
public final class StartupCoroutine extends SuspendLambda implements Function2 {

    public StartupCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return FilterChip.defaultResult();
    }
}
