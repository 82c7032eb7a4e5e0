/*
 * One segment of a kotlinx Segment list, identified by id and linked to prev, owning an
 * AtomicReferenceArray of segmentSize slots. onCancellation writes the cancelled marker into a
 * slot, then reports the slot cleaned to the Segment base.
 */
package app.sync.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // Mark the slot as cancelled before releasing it.
        // The index must lie below segmentSize, or AtomicReferenceArray throws
        // IndexOutOfBoundsException.
        this.slots.set(index, SemaphoreConstants.cancelled);
        // Lets the Segment base count this slot among the getNumberOfSlots() slots it tracks as
        // cleaned.
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
