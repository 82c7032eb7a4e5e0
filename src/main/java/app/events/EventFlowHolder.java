package app.events;

import j3.w_2;
import j3.x_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventFlowHolder implements FlowProvider {
    /**
     * DROP_OLDEST means a full buffer discards its oldest value instead of suspending the emitter.
     */
    public final w_2 flow = x_2.a(0, 16, BufferOverflow.DROP_OLDEST, 1);

    @Override
    public final j3.e_2 getFlow() {
        return this.flow;
    }

    public final Object emitValue(ProviderSpec value, G1.c_2 continuation) {
        Object result = flow.emit(value, continuation);
        // The suspension marker must pass through unchanged so the caller can resume later.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void publish(ProviderSpec value) {
        flow.o(value);
    }
}
