/*
 * Runs the model fetch as a hand-written coroutine state machine. invoke builds a fresh copy
 * through create and starts it. invokeSuspend either runs to the end, or returns the suspension
 * marker and is called again with the fetch result once withContext resumes it; stage tells which
 * of the two calls it is.
 */
package app.ui2

import app.coroutine.LoweredSuspendLambda
import app.lang.ResultCalls
import androidx.compose.runtime.MutableState
import app.gateway.ApiProfile
import app.gateway.ModelFetchResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The API editor's "拉取模型" (AsyncActionRunner case 2): fetches the edited profile's models
 * (FetchProfileModelsCoroutine) on the IO dispatcher, takes them and the detected protocol into the profile,
 * or shows why none came, and clears the busy flag.
 */
@Suppress("UNCHECKED_CAST")
class LoadModelsContinuation(
    @JvmField val profileState: MutableState<*>,
    @JvmField val errorState: MutableState<String?>,
    @JvmField val busyState: MutableState<Boolean>,
    completion: Continuation<Any?>?,
) : LoweredSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var stage: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = LoadModelsContinuation(profileState, errorState, busyState, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? = (create(scope, completion as Continuation<Any?>) as LoadModelsContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        val state = profileState as MutableState<ApiProfile>
        try {
            var result = o
            when (stage) {
                0 -> {
                    ResultCalls.throwOnFailure(result)
                    // stage is set before the call so that, if withContext suspends, the resumed
                    // invokeSuspend takes the other branch and reads o as the fetch result instead
                    // of fetching again.
                    stage = 1
                    result = app.coroutine.CoroutineCalls.withContext(kotlinx.coroutines.Dispatchers.IO, FetchProfileModelsCoroutine(state, null), this)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                else -> ResultCalls.throwOnFailure(result)
            }
            val fetched = result as ModelFetchResult
            // An empty list leaves the profile unchanged, and a null error shows as 拉取失败：无模型.
            if (fetched.models.isNotEmpty()) state.value = state.value.copy(models = fetched.models, protocol = fetched.protocol)
            else errorState.value = "拉取失败：${fetched.error ?: "无模型"}"
        } catch (error: Throwable) {
            errorState.value = "拉取失败：${error.message}"
        }
        // Reached on success, on an empty list and after a caught error, while the early return on
        // suspension skips it until the resumed call.
        busyState.value = false
        return Unit
    }
}
