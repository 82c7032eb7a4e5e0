/*
 * Coroutine body whose result is whatever FilterChip.load() returns. Each invoke makes a new
 * instance through create and runs its body with Unit, so launches share no state.
 */
package app.ui;

import gateway.ui.FilterChip;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SuspendLoader extends SuspendLambda implements Function2<Object, Object, Object> {

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Arity 2 matches the two-argument invoke, scope plus continuation. The value argument is
      // not kept.
      return new SuspendLoader(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SuspendLoader) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // throwOnFailure rethrows the error if the coroutine was resumed with a failure, before load
      // is called.
      ResultKt.throwOnFailure(result);
      return FilterChip.load();
   }

   public SuspendLoader(int arity, Continuation completion) {
      super(arity, completion);
   }
}
