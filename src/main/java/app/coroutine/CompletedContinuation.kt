@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import kotlinx.coroutines.CancelHandler

// State of a continuation that has completed, together with its cancellation data.
internal data class CompletedContinuation(
    val result: Any?,
    val cancelHandler: CancelHandler? = null,
    val onCancellation: ((Any?, Any?, Any?) -> Any?)? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null,
)
