package app.ui2

import androidx.compose.runtime.MutableState
import app.gateway.GatewayConfig

/**
 * The "拉模型" load of the APIs tab (AsyncActionRunner case 2). Stand-in until that tab joins the
 * build: it loads nothing and clears the busy flag.
 */
class LoadModelsContinuation(
    @JvmField val configState: MutableState<GatewayConfig>,
    @JvmField val errorState: MutableState<String?>,
    @JvmField val busyState: MutableState<Boolean>,
    completion: E1.d_2?,
) : G1.i_2(2, completion), N1.n_2 {
    override fun create(value: Any?, completion: E1.d_2): E1.d_2 = LoadModelsContinuation(configState, errorState, busyState, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? = (create(scope, completion as E1.d_2) as LoadModelsContinuation).invokeSuspend(A1.H_2.a)

    override fun invokeSuspend(o: Any?): Any? {
        j0.c_2.Y(o)
        busyState.value = false
        return A1.H_2.a
    }
}
