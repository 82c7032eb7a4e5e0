package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Minified body of repeatOnLifecycle's coroutineScope: runs [block] each time [lifecycle] reaches [state]. */
fun F_2(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { lifecycle.repeatOnLifecycle(state, block) }
