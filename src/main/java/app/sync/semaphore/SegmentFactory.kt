package app.sync.semaphore

object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Builds a segment for id linked after prev; third argument always 0.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
