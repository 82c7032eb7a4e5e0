package app.events;

import androidx.compose.foundation.interaction.Interaction;

import j3.w_2;
import j3.x_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class EventFlowHolder implements FlowProvider {
    /**
     * DROP_OLDEST means a full buffer discards its oldest value instead of suspending the emitter.
     */
    public final w_2 flow = x_2.a(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    public final Object emitValue(Interaction value, G1.c_2 continuation) {
        Object result = flow.emit(value, continuation);
        // The suspension marker must pass through unchanged so the caller can resume later.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void publish(Interaction value) {
        flow.o(value);
    }
}
