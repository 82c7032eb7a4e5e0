@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package P

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Minified compose-runtime ComposableLambdaImpl(key, tracked, block), built as (tracked, key, block). */
open class b_2 private constructor(private val impl: ComposableLambdaImpl) : ComposableLambda by impl {
    constructor(tracked: Boolean, key: Int, block: Any) : this(ComposableLambdaImpl(key, tracked, block))

    /** Swaps in the block of a new composition, as ComposableLambdaImpl.update does. */
    fun update(block: Any) = impl.update(block)
}
