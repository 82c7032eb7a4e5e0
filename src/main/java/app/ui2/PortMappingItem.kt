package app.ui2

import gateway.ui.TextTable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import gateway.ui.SettingSection

internal class PortMappingItem(
    private val enabled: Boolean,
    private val value: String,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // `value` is shown as the value. `enabled` only picks the on or off label.
        SettingSection(
            title = "端口映射",
            subtitle = "OpenAI 兼容端点",
            content = { TextTable(value, if (enabled) "已开启" else "未开启", true) },
        )
    }
}
