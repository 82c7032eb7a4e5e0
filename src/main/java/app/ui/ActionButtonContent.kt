/*
 * Renders the inside of an action button: text chosen from caseIndex and the active flag, and for
 * one case an icon or spinner placed before the text inside the caller's row.
 */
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
 * Each case reads active as its own state: an update on offer (0), busy (1), running (2 and 4),
 * or battery optimization already ignored (3).
 */
internal class ActionButtonContent(@JvmField val active: Boolean, @JvmField val caseIndex: Int) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // An index outside 0 to 4 falls back to the same pair of labels as case 0.
        when (caseIndex) {
            0 -> Text(if (active) "立即更新" else "知道了")
            // While active it shows a 14dp spinner with a 2dp stroke, otherwise a 15dp refresh
            // icon; either is followed by a 4dp gap and a 12sp label.
            1 -> { if (active) CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp) else Icon(Icons.Filled.Refresh, null, Modifier.size(15.dp)); Spacer(Modifier.width(4.dp)); Text("拉模型", fontSize = 12.sp) }
            2 -> Text(if (active) "停止" else "启动")
            3 -> Text(if (active) "重新检查电池优化" else "申请忽略电池优化")
            4 -> Text(if (active) "重启网关" else "启动网关")
            else -> Text(if (active) "立即更新" else "知道了")
        }
    }
}
