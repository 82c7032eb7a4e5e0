package app.sync.semaphore;

import d2.x_2;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles = l3.a_2.l("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final x_2 permit = new x_2("PERMIT", 2);
    public static final x_2 taken = new x_2("TAKEN", 2);
    public static final x_2 broken = new x_2("BROKEN", 2);
    public static final x_2 cancelled = new x_2("CANCELLED", 2);
    /**
     * Every SemaphoreSegment holds exactly this many slots, and its f() reports the same value.
     */
    public static final int segmentSize = l3.a_2.l("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
