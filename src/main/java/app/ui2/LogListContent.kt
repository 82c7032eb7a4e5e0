/*
 * Shows the given log lines newest first in one of two layouts chosen by preview. Calling takeLast
 * before reversed keeps the latest lines and puts the newest at the top. The full layout also
 * shows a button that clears logs through state.AppState.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class LogListContent(
    private val preview: Int,
    private val lines: List<String>,
) {
    @Composable
    operator fun invoke() {
        // Preview 0 is the compact view: the last 6 lines, height capped at 160dp. Any other value
        // shows the last 80 lines, capped at 360dp.
        when (preview) {
            0 -> {
                if (lines.isEmpty()) {
                    // An empty list shows a dimmed placeholder instead of the Column. The full
                    // layout does the same below.
                    Text(text = "暂无日志", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 12.sp)
                } else {
                    Column(Modifier.fillMaxWidth().heightIn(max = 160.dp)) {
                        lines.takeLast(6).reversed().forEach { Text(text = it, fontSize = 11.sp, lineHeight = 16.sp) }
                    }
                }
            }
            else -> {
                Row {
                    // The clear button is shown even when the list is empty.
                    TextButton(onClick = { state.AppState.clearLogs() }) {
                        Text("清空")
                    }
                }
                if (lines.isEmpty()) {
                    Text(text = "暂无日志", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 12.sp)
                } else {
                    Column(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                        lines.takeLast(80).reversed().forEach { Text(text = it, fontSize = 11.sp, lineHeight = 16.sp) }
                    }
                }
            }
        }
    }
}
