/*
 * Picks one titled SettingSection for a lazy-list item by kind and fills it with the matching
 * SettingsContentLambda block, so section titles live here and controls live there. Section kinds
 * map to content kinds as 0 to 1, 1 to 2, 2 to 4 and 3 to 5. Any other kind draws background block
 * 7.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.gateway.GatewayConfig
import gateway.ui.SettingSection

/** Lazy list item with one settings section; [kind] selects the section. */
class SettingsItemsLambda(
    private val kind: Int,
    private val onChange: (GatewayConfig) -> Unit,
    private val settings: GatewayConfig
) {
    /**
     * Shorthand for kind 3, the quick-setup section.
     */
    constructor(onChange: (GatewayConfig) -> Unit, settings: GatewayConfig) : this(3, onChange, settings)

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // itemScope is not read; only kind decides which section is drawn.
        when (kind) {
            0 -> SettingSection(
                "思考注入",
                "独立开关，与人物注入互不影响"
            ) { SettingsContentLambda(1, onChange, settings)() }

            1 -> SettingSection(
                "路由策略",
                "不改功能，只把开关摊开"
            ) { SettingsContentLambda(2, onChange, settings)() }

            2 -> SettingSection(
                "界面强调色",
                "选中后立即生效"
            ) { SettingsContentLambda(4, onChange, settings)() }

            3 -> SettingSection(
                "快速设置",
                "不想逐项调，就一键套用推荐组合"
            ) { SettingsContentLambda(onChange, settings)() }

            else -> SettingSection(
                "界面背景",
                "浅色玻璃；不用应用图标当背景"
            ) { SettingsContentLambda(7, onChange, settings)() }
        }
    }
}
