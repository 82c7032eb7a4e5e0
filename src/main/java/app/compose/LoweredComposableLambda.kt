@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/** compose-runtime ComposableLambdaImpl(key, tracked, block), built as (tracked, key, block). */
open class LoweredComposableLambda private constructor(private val impl: ComposableLambdaImpl) : ComposableLambda by impl {
    constructor(tracked: Boolean, key: Int, block: Any) : this(ComposableLambdaImpl(key, tracked, block))

    /** Swaps in the block of a new composition, as ComposableLambdaImpl.update does. */
    fun update(block: Any) = impl.update(block)

    // The list items' and rows' arities, called on the implementation itself: the delegation goes
    // through a cast to the function type, which checks the first arity it finds (two).
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = LoweredContent.invoke(impl, p1, c, changed)

    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? = LoweredContent.invoke(impl, p1, p2, c, changed)


    companion object {
        /** rememberComposableLambda(key, tracked = true, block): one lambda per call site, its block updated on each composition */
        @JvmStatic
        fun remember(key: Int, block: Any, composer: Composer): LoweredComposableLambda {
            val slot = composer.rememberedValue()
            val lambda = if (slot === Composer.Empty) LoweredComposableLambda(true, key, block).also { composer.updateRememberedValue(it) } else slot as LoweredComposableLambda
            lambda.update(block)
            return lambda
        }
    }
}
