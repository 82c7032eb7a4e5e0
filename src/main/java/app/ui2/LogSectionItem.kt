/*
 * Wraps LogListContent in a SettingSection. Kind 0 gives the compact recent-log card, and any
 * other kind gives the full run log with its clear button. The scope argument is not used.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import gateway.ui.SettingSection

internal class LogSectionItem(
    private val kind: Int,
    private val lines: List<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                SettingSection("最近日志", "最新 6 条") { LogListContent(0, lines)() }
            }
            else -> {
                SettingSection("运行日志", "最近 80 条，含上游状态码与降级过程") { LogListContent(1, lines)() }
            }
        }
    }
}
