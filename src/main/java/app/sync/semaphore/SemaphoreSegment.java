package app.sync.semaphore;

import d2.x_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import l3.r_2;

/**
 * A fixed-size block of slots whose capacity always equals SemaphoreConstants.segmentSize, read
 * once at construction.
 */
public final class SemaphoreSegment extends r_2 {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override
    public final int f() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void g(int i, CoroutineContext context) {
        // Mark the slot as cancelled before releasing it.
        x_2 cancelledMarker = SemaphoreConstants.cancelled;
        // Index i must lie below segmentSize, or AtomicReferenceArray throws
        // IndexOutOfBoundsException.
        this.slots.set(i, cancelledMarker);
        h();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.c + ", hashCode=" + hashCode() + ']';
    }
}
