/*
 * Runs the press handler as a resumable coroutine. invoke makes a fresh copy bound to the gesture
 * scope and starts it. Its first step sets the state to true and awaits release. Whether it
 * resumes later or returns at once, the state then goes back to false.
 */
package app.model;

import kotlin.ResultKt;
import androidx.compose.foundation.gestures.PressGestureScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

/** The onPress of a card's tap detector (kind 7): the state is true from the press until its release or cancel. */
public final class PressStateLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MutableState pressState;
    public final int kind;
    /**
     * stage is the resume point: 0 before the first run and 1 after waiting on release. Any other
     * value means resume came before invoke.
     */
    public int stage;
    public Object scope;

    public PressStateLambda(MutableState pressState, Continuation completion, int kind) {
        super(3, completion);
        this.pressState = pressState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg, Object offset, Object completion) {
        // A new instance per press keeps each gesture's stage and scope apart from the instance
        // the detector holds.
        PressStateLambda coroutine = new PressStateLambda(pressState, (Continuation) completion, kind);
        coroutine.scope = scopeArg;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (stage) {
            case 0: {
                ResultKt.throwOnFailure(result);
                pressState.setValue(Boolean.TRUE);
                stage = 1;
                // stage is set before this call so that a later resume enters case 1. If the call
                // returns without suspending, the break falls through to clearing the state.
                Object released = ((PressGestureScope) scope).tryAwaitRelease(this);
                if (released == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return released;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        pressState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
