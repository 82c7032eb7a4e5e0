package j3;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Minified kotlinx-coroutines SharedFlowKt. */
public final class x_2 {
    /** MutableSharedFlow$default(replay, extraBufferCapacity, onBufferOverflow, mask): mask 1/2/4 default each to 0/0/SUSPEND. */
    public static w_2 a(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return new w_2(SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay, (mask & 2) != 0 ? 0 : extraBufferCapacity,
                (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow));
    }
}
