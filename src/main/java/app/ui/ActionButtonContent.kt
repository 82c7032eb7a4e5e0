package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * For cases 1 and 2, hasUpdate means busy or running rather than an update.
 */
internal class ActionButtonContent(@JvmField val hasUpdate: Boolean, @JvmField val caseIndex: Int) {
    @Composable
    operator fun invoke(paramButtonScope: RowScope) {
        when (caseIndex) {
            0 -> Text(if (hasUpdate) "立即更新" else "知道了")
            // While busy, a 14dp spinner replaces the 15dp icon. The 4dp spacer keeps the label's
            // position the same in both states.
            1 -> { val m = Modifier; if (hasUpdate) CircularProgressIndicator(m.size(14.dp), strokeWidth = 2.dp) else Icon(Icons.Filled.Refresh, null, m.size(15.dp)); Spacer(Modifier.width(4.dp)); Text("拉模型", fontSize = 12.sp) }
            2 -> Text(if (hasUpdate) "停止" else "启动")
            3 -> Text(if (hasUpdate) "重新检查电池优化" else "申请忽略电池优化")
            4 -> Text(if (hasUpdate) "重启网关" else "启动网关")
            else -> Text(if (hasUpdate) "立即更新" else "知道了")
        }
    }
}
