package app.sync.semaphore

internal object SegmentFactoryAlt : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Same construction as SegmentFactory, but visible only inside this module.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
