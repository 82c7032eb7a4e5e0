/*
 * Suspend lambda that runs tap detection inside a pointer-input scope, handing detectTapGestures a
 * PressStateLambda built on the shared press state. invoke makes a fresh copy through create, then
 * steps it with invokeSuspend.
 */
package app.ui

import app.coroutine.LoweredSuspendLambda
import app.lang.ResultCalls
import androidx.compose.runtime.MutableState
import app.model.PressStateLambda
import app.compose.LoweredGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// 卡片按压的指针输入协程
class PressGestureCoroutine(
    @JvmField val pressState: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : LoweredSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var stage: Int = 0
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // Each copy keeps the same pressState but gets its own stage and scope.
        val coroutine = PressGestureCoroutine(pressState, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scopeArg: Any?, completion: Any?): Any? =
        (create(scopeArg as PointerInputScope, completion as Continuation<Any?>) as PressGestureCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.stage) {
            // stage is set to 1 before the call, so a resume after suspension lands in the next
            // branch, which only rethrows a failure and returns Unit; any other stage throws.
            0 -> { ResultCalls.throwOnFailure(result); val pointerScope = this.scope as PointerInputScope; val pressHandler = PressStateLambda(pressState, null, 7); this.stage = 1; if (LoweredGestures.detectTapGestures(pointerScope, pressHandler, null, this, 11) === suspended) return suspended }
            1 -> ResultCalls.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
