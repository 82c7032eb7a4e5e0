/*
 * Holds a hot shared flow of Interaction events: collectors read it through getFlow, while
 * emitValue sends from a coroutine and publish sends from plain code.
 */
package app.events;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventFlowHolder implements FlowProvider {
    /**
     * No replay, 16 buffered slots, oldest dropped when full: emit never has to wait, tryEmit
     * always succeeds, and events sent while no one collects are lost.
     */
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    public final Object emitValue(Interaction value, Continuation continuation) {
        Object result = flow.emit(value, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void publish(Interaction value) {
        flow.tryEmit(value);
    }
}
