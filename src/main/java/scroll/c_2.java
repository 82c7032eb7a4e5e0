package scroll;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Minified compose-foundation BringIntoViewRequesterImpl: a (bringIntoView) asks each of its
 * modifiers in turn, each a suspend function of the rect, to bring rect into view;
 * HandlerContinuation keeps its place while one suspends.
 */
public final class c_2 {
    public final J.d_2 modifiers = new J.d_2(new Object[16]);

    public Object a(Z.d_2 rect, G1.c_2 completion) {
        HandlerContinuation state;
        if (completion instanceof HandlerContinuation && (((HandlerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (HandlerContinuation) completion;
            state.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(state.result);
            state.index++;
        } else {
            state = new HandlerContinuation(this, completion);
            state.rect = rect;
            state.array = modifiers.content;
            state.count = modifiers.h;
        }
        for (; state.index < state.count; state.index++) {
            state.label = 1;
            if (((Function2) state.array[state.index]).invoke(state.rect, state) == F1.a_2.COROUTINE_SUSPENDED) {
                return F1.a_2.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
