package app.coroutine

// State of a continuation that has completed, together with its cancellation data.
data class CompletedContinuation(
    val result: Any?,
    val cancelHandler: g3.i_2? = null,
    val onCancellation: N1.o_2? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null,
)
