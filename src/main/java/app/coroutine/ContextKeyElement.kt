package app.coroutine

import kotlin.coroutines.CoroutineContext

// Context key that keeps the outermost base key, unwrapping a base that is itself a ContextKeyElement.
class ContextKeyElement(baseKey: CoroutineContext.Key<*>, val valueCallback: (CoroutineContext.Element) -> Any?) : CoroutineContext.Key<CoroutineContext.Element> {
    /**
     * baseKey.key was itself unwrapped when it was built, so one level collapses any chain to its
     * root.
     */
    val key: CoroutineContext.Key<*> =
            if (baseKey is ContextKeyElement) {
                baseKey.key
            } else {
                baseKey
            }

}
