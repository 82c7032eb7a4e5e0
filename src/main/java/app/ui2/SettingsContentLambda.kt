/*
 * Renders the body of one settings block, choosing it by an integer kind. Some kinds only wrap
 * another kind: 1 nests the level chips of 0, 4 puts the accent chips of 3 inside a ChipRow, and
 * any kind above 6 does the same for the background chips of 6. Each control reads its current
 * value from the GatewayConfig snapshot it was given. It hands user input to an action object
 * built from that snapshot and onChange, so updates leave through the caller's callback rather
 * than being stored here.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gateway.GatewayConfig
import gateway.ui.Chip
import gateway.ui.ChipRow
import gateway.ui.SettingToggle

/** Body of one settings block; [kind] selects which block is drawn. */
class SettingsContentLambda(
    private val kind: Int,
    private val onChange: (GatewayConfig) -> Unit,
    private val settings: GatewayConfig
) {
    /**
     * Shorthand for kind 5, the quick-setup block.
     */
    constructor(onChange: (GatewayConfig) -> Unit, settings: GatewayConfig) : this(5, onChange, settings)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Thinking level chips
                for ((key, label) in listOf(
                    "LIGHT" to "轻度",
                    "DEEP" to "深度",
                    "HEAVY" to "重度",
                    "CUSTOM" to "自定义"
                )) {
                    // Exact string match, so a thinkingLevel outside these four keys leaves every
                    // chip unselected.
                    val selected = settings.thinkingLevel == key
                    // The action is remembered per onChange, settings and key. Each chip therefore
                    // gets its own object, and a new config snapshot replaces it instead of
                    // leaving it bound to stale settings. The trailing 0 is shared by all level
                    // chips, while accent chips pass 1 and background chips 2.
                    val onClick = remember(onChange, settings, key) { StringSettingAction(onChange, settings, key, 0) }
                    Chip(label, selected, null, onClick)
                }
            }
            1 -> {
                SettingToggle(
                    "启用思考注入",
                    "只影响发给上游的系统提示，不改变你的问题",
                    settings.thinkingEnabled,
                    remember(onChange, settings) { SettingsUpdater(0, onChange, settings) }
                )

                // Level chips and the prompt field or hint below them appear only while thinking
                // injection is on. Turning it off hides them without touching thinkingLevel.
                if (settings.thinkingEnabled) {
                    Spacer(Modifier.height(8.dp))
                    ChipRow { SettingsContentLambda(0, onChange, settings)() }

                    val level = settings.thinkingLevel
                    // CUSTOM swaps the fixed hint for an editable prompt field, whose edits go to
                    // the updater built with code 1.
                    if (level == "CUSTOM") {
                        Spacer(Modifier.height(6.dp))
                        OutlinedTextField(
                            value = settings.thinkingCustomPrompt,
                            onValueChange = remember(onChange, settings) { SettingsUpdater(1, onChange, settings) },
                            modifier = Modifier.fillMaxWidth(),
                            label = PromptLabels.customPrompt,
                            maxLines = 4,
                            minLines = 2,
                            shape = RoundedCornerShape(12.dp)
                        )
                    } else {
                        // Anything not LIGHT or DEEP falls through to the last hint, so HEAVY and
                        // any unrecognised level show the same text.
                        val hint = if (level == "LIGHT") {
                            "轻度：先想一下再答，只给结论。"
                        } else if (level == "DEEP") {
                            "深度：分析需求、解法、优缺点并自我核对。"
                        } else {
                            "重度：多轮推演、反例、边界、事实核验与自我反驳。"
                        }
                        Text(
                            hint,
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                            fontSize = 10.sp
                        )
                    }
                }
            }
            2 -> {
                // Each of these three toggles reads one Boolean field and writes through its own
                // updater code, 3, 4 and 5 in order.
                SettingToggle(
                    "失败自动降级",
                    "404 / 429 / 5xx / 连接失败时按顺序换模型",
                    settings.autoFallback,
                    remember(onChange, settings) { SettingsUpdater(3, onChange, settings) }
                )
                SettingToggle(
                    "多模型轮询",
                    "每次请求轮流换首选模型，分摊免费额度",
                    settings.rotateModels,
                    remember(onChange, settings) { SettingsUpdater(4, onChange, settings) }
                )
                SettingToggle(
                    "连接预热",
                    "定时轻量探测，保持连接池（不耗 token）",
                    settings.prewarm,
                    remember(onChange, settings) { SettingsUpdater(5, onChange, settings) }
                )
                // One strategy drives both toggles below. FASTEST lights only the first and
                // SMART only the second; any other mode leaves both off.
                val mode = settings.strategy
                // The checked state is derived from strategy rather than stored, and any change
                // goes to the updater built with code 6.
                SettingToggle(
                    "自动选最快",
                    "按实测延迟排序备选，而不是固定顺序",
                    mode == "FASTEST",
                    remember(onChange, settings) { SettingsUpdater(6, onChange, settings) }
                )
                SettingToggle(
                    "智能调度",
                    "按成功率 / 延迟 / 错误冷却自动选接口；额度不足会冷却后自动切回",
                    mode == "SMART",
                    remember(onChange, settings) { SettingsUpdater(7, onChange, settings) }
                )
            }
            // Selection compares accentStyle the same way as the level chips. An unlisted color
            // marks no chip.
            3 -> {
                // Accent color chips
                for ((key, label) in listOf(
                    "BLUE" to "云蓝",
                    "GREEN" to "青绿",
                    "VIOLET" to "紫罗兰",
                    "AMBER" to "琥珀"
                )) {
                    val selected = settings.accentStyle == key
                    val onClick = remember(onChange, settings, key) { StringSettingAction(onChange, settings, key, 1) }
                    Chip(label, selected, null, onClick)
                }
            }
            // Wraps the accent chips of kind 3 in a ChipRow, which is how the accent section in
            // SettingsItemsLambda reaches them.
            4 -> ChipRow { SettingsContentLambda(3, onChange, settings)() }
            5 -> {
                Text(
                    "智能调度 + 珍珠白背景 + 不设置频率上限，之后仍可逐项修改。",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
                Spacer(Modifier.height(8.dp))
                // The preset is applied by a ButtonAction built with code 7 from the current
                // snapshot and callback. The button label comes from QuickSetupSingletons.
                Button(
                    onClick = remember(onChange, settings) { ButtonAction(onChange, 7, settings) },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    content = QuickSetupSingletons.applyButtonContent
                )
            }
            // Bare chips with no row around them; kinds 7 and above supply the ChipRow.
            6 -> {
                // Background style chips
                for ((key, label) in listOf(
                    "PEARL" to "珍珠白",
                    "MIST" to "薄荷",
                    "SAND" to "暖沙",
                    "LILAC" to "薰衣草",
                    "SKY" to "晴空"
                )) {
                    // As with the other groups, an unlisted backgroundStyle marks no chip.
                    val selected = settings.backgroundStyle == key
                    val onClick = remember(onChange, settings, key) { StringSettingAction(onChange, settings, key, 2) }
                    Chip(label, selected, null, onClick)
                }
            }
            else -> ChipRow { SettingsContentLambda(6, onChange, settings)() }
        }
    }
}
