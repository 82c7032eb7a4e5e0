@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package P
import app.compose.LoweredContent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Minified compose-runtime ComposableLambdaImpl(key, tracked, block), built as (tracked, key, block). */
open class b_2 private constructor(private val impl: ComposableLambdaImpl) : ComposableLambda by impl {
    constructor(tracked: Boolean, key: Int, block: Any) : this(ComposableLambdaImpl(key, tracked, block))

    /** Swaps in the block of a new composition, as ComposableLambdaImpl.update does. */
    fun update(block: Any) = impl.update(block)

    // The list items' and rows' arities, called on the implementation itself: the delegation goes
    // through a cast to the function type, which checks the first arity it finds (two).
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = LoweredContent.invoke(impl, p1, c, changed)

    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? = LoweredContent.invoke(impl, p1, p2, c, changed)
}
