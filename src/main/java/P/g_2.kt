package P

import androidx.compose.runtime.Composer

/** Minified compose-runtime ComposableLambdaKt. */
object g_2 {
    /** rememberComposableLambda(key, tracked = true, block): one lambda per call site, its block updated on each composition */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): b_2 {
        val slot = composer.rememberedValue()
        val lambda = if (slot === Composer.Empty) b_2(true, key, block).also { composer.updateRememberedValue(it) } else slot as b_2
        lambda.update(block)
        return lambda
    }
}
