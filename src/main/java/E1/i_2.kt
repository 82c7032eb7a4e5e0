package E1

import kotlin.coroutines.CoroutineContext

/** Minified kotlin CoroutineContext. */
interface i_2 : CoroutineContext {
    companion object {
        /** The given context under this name. */
        fun of(context: CoroutineContext): i_2 = context as? i_2 ?: object : i_2, CoroutineContext by context {}
    }
}
