/*
 * Tuning values and slot markers for semaphore segments. maxSpinCycles and segmentSize are read
 * from system properties, defaulting to 100 and 16 and limited to 1 through Integer.MAX_VALUE. The
 * four Symbol objects are distinct markers, cancelled being the one
 * SemaphoreSegment.onCancellation stores.
 */
package app.sync.semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol permit = new Symbol("PERMIT");
    public static final Symbol taken = new Symbol("TAKEN");
    public static final Symbol broken = new Symbol("BROKEN");
    public static final Symbol cancelled = new Symbol("CANCELLED");
    /**
     * Every SemaphoreSegment holds exactly this many slots, and its getNumberOfSlots() reports the same value.
     */
    public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
}
