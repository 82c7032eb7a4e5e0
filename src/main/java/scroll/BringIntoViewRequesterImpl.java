/*
 * Asks each registered modifier, a suspend function of the rect, to bring the rect into view, one
 * at a time, waiting for each before the next. A call whose continuation is its own
 * HandlerContinuation with the high label bit set is a resume: it rethrows a failed result, steps
 * past the handler that suspended and carries on.
 */
package scroll;

import app.node.NodeRect;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * compose-foundation BringIntoViewRequesterImpl: bringIntoView asks each of its modifiers in turn,
 * each a suspend function of the rect, to bring rect into view; HandlerContinuation keeps its place
 * while one suspends.
 */
public final class BringIntoViewRequesterImpl {
    public final MutableVector modifiers = new MutableVector(new Object[16], 0);

    public Object bringIntoView(NodeRect rect, Continuation completion) {
        HandlerContinuation state;
        if (completion instanceof HandlerContinuation && (((HandlerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (HandlerContinuation) completion;
            state.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(state.result);
            state.index++;
        } else {
            state = new HandlerContinuation(this, completion);
            state.rect = rect;
            // The backing array and size are captured once, so modifiers appended during a
            // suspension are not seen by this pass.
            state.array = modifiers.getContent();
            state.count = modifiers.getSize();
        }
        for (; state.index < state.count; state.index++) {
            state.label = 1;
            if (((Function2) state.array[state.index]).invoke(state.rect, state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
