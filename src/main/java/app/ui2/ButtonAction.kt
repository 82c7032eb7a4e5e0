package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.gateway.AccessKey
import app.gateway.GatewayConfig

/**
 * Three buttons' clicks of the tab bodies, chosen by kind. Kind 5 saves the access key the form
 * holds; kind 7 applies the quick setup its button describes (智能调度 + 珍珠白背景 + 不设置频率上限);
 * kind 8 opens the built-in website.
 */
class ButtonAction(private val callback: Function1<*, *>, private val kind: Int, private val value: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> (callback as (AccessKey) -> Unit)((value as MutableState<*>).value as AccessKey)
            7 -> (callback as (GatewayConfig) -> Unit)(
                (value as GatewayConfig).copy(strategy = "SMART", backgroundStyle = "PEARL", requestsPerMinute = 0, requestsPerHour = 0, requestsPerDay = 0),
            )
            else -> runCatching {
                (value as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
