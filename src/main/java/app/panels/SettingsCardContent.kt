package app.panels

import app.compose.runComposable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.gateway.GatewayConfig

/**
 * The keys tab's info card: how many keys are on, and whether the gateway checks clients (it does
 * once any key is set, as app.gateway.ModelUtils does).
 */
@Suppress("UNUSED_PARAMETER")
class SettingsCardContent(private val config: GatewayConfig, kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        val checked = config.gatewayKey.isNotBlank() || config.accessKeys.any { it.key.isNotBlank() }
        Text("已启用 ${config.enabledAccessKeys().size} / ${config.accessKeys.size} 个密钥", fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text(
            if (checked) "客户端请求头带 Authorization: Bearer <Key>，停用的 Key 会被拒绝。" else "未设置密钥：网关不校验客户端。",
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 11.sp,
        )
    }
}
