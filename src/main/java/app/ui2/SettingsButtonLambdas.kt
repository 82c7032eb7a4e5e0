/*
 * Draws one of thirty fixed pieces of settings content through a single Function3 class, where the
 * constructor index picks the branch. The companion object builds one shared instance for each
 * index from 0 to 29. invoke expects a Composer and a changed-flags number. It skips when the
 * composer allows it and otherwise dispatches on index. Most branches emit one text, some put an
 * icon and spacer before it, and indexes 16 and 24 build a two-line column node through
 * sectionHeader. Index 5 delegates to SectionCard, and the else branch delegates to
 * CommonWidgets.FeatureRow.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import app.compose.LayoutOutlines
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredIcon
import app.compose.LoweredRuntime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.LoweredText
import components.CommonWidgets
import gateway.ui.SectionCard
import app.compose.LoweredLayouts.Spacer
import app.compose.LoweredLayouts.columnMeasurePolicy

/**
 * Shared composable content for buttons, list items and section headers; [index] selects which one is drawn.
 */
class SettingsButtonLambdas(
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Every path ends by returning Unit, so callers learn nothing from the result. All of the
     * drawing happens as content emitted into the composer passed as composerArg.
     */
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        // composerArg must be a Composer or this cast throws; scope is never read.
        val composer = composerArg as Composer
        // changedArg must be a Number; null or any other type throws before anything is drawn.
        val changed = (changedArg as Number).toInt()
        // Nothing changed and the composer allows skipping: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skipping needs the masked value to equal exactly 16. For example, changed = 16 gives
            // 16 and 0x11 = 16, so drawing can be skipped, while changed = 17 gives 17 and always
            // draws. Returning right after skipToGroupEnd matters, because running a branch as
            // well would emit content the composer was told to skip over.
            composer.skipToGroupEnd()
            return Unit
        }
        // index is fixed per instance, so each companion field always draws the same branch.
        // Indexes 0 to 28 have their own branches, while 29 or any other value, including a
        // negative one, falls through to else.
        when (index) {
            0 -> {
                // Icon, a 4.dp spacer and the label are emitted as siblings in this order, so the
                // enclosing layout places the icon first.
                LoweredIcon.Icon(Icons.Filled.Add, null, Modifier.size(16.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                LoweredText.Text("添加", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            // Indexes 1 through 4 each emit a single text with the same argument values as index
            // 0's label; only the string differs.
            1 -> LoweredText.Text("全选", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            2 -> LoweredText.Text("清空", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            3 -> LoweredText.Text("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            4 -> LoweredText.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            // Delegates the whole body to SectionCard with the shared content lambda,
            // passing no modifier.
            5 -> SectionCard(null, SectionContentLambdas.content, composer, 48, 1)

            // Index 6 shows the same string as index 0's label but with no icon or spacer, and
            // index 7 repeats index 4's string.
            6 -> LoweredText.Text("添加", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            7 -> LoweredText.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            8 -> LoweredText.Text("保存接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            // Index 9 uses a 15.dp edit icon instead of the 16.dp add icon. Its text passes
            // PackedUnits.sp(12) in the fourth argument, and its trailing numbers differ from the
            // plain text calls.
            9 -> {
                LoweredIcon.Icon(Icons.Filled.Edit, null, Modifier.size(15.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                LoweredText.Text("编辑", null, 0L, PackedUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }

            // Index 10 reverses the usual order, with text first and then a drop-down icon with a
            // null modifier, so the icon follows the label.
            10 -> {
                LoweredText.Text("从平台模板选择", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                LoweredIcon.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
            }

            11 -> {
                LoweredIcon.Icon(Icons.Filled.Add, null, Modifier.size(16.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                LoweredText.Text("新建", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            // Index 12 draws exactly what index 9 draws, but the two are separate branches, so
            // editing one leaves the other unchanged.
            12 -> {
                LoweredIcon.Icon(Icons.Filled.Edit, null, Modifier.size(15.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                LoweredText.Text("编辑", null, 0L, PackedUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }

            13 -> LoweredText.Text("重新生成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            14 -> LoweredText.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            15 -> LoweredText.Text("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            // Indexes 16 and 24 both go through sectionHeader, which wraps the two strings in one
            // column node.
            16 -> sectionHeader(composer, "模型与降级", "选中的模型统一映射到网关；失败按下面顺序换下一个。")

            17 -> LoweredText.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            18 -> LoweredText.Text("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            19 -> LoweredText.Text("编辑人物资料", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            // Indexes 20 and 21 differ from the other text branches. They pass a 1 where the
            // others pass 0 near the end, and their trailing numbers are 3072 and 122878 rather
            // than 0 and 131070.
            20 -> LoweredText.Text("固化当前顺序", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878)

            21 -> LoweredText.Text("按优先级排序", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878)

            22 -> LoweredText.Text("复制", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            23 -> LoweredText.Text("管理接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            24 -> sectionHeader(composer, "设置与运行", "端口、超时、重试、局域网与日志")

            25 -> LoweredText.Text("检查更新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            26 -> LoweredText.Text("用户协议与隐私说明", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            27 -> LoweredText.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            28 -> LoweredText.Text("我知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            else -> CommonWidgets.FeatureRow("完全免费", "没有隐藏收费，也不存在付费版", FeatureRowLambdas.icon, composer, 438)
        }
        // Reached after every branch. The value of the when expression is discarded.
        return Unit
    }

    // Column node holding a title line and a smaller subtitle line
    private fun sectionHeader(
        composer: Composer,
        title: String,
        subtitle: String,
    ) {
        // Plain Modifier with no elements. materialize still runs on it below, so the node always
        // receives a resolved modifier.
        val modifier = Modifier
        // The measure policy and materialized modifier are obtained before startReusableNode() and only applied to
        // the node afterwards.
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        // The factory is only used when composer.inserting is true; on later passes the existing
        // node is reused instead.
        val factory = ComposeUiNode.Constructor
        // startReusableNode() and endNode() bracket this node: everything registered between them, including both
        // text lines, belongs to it, so the two calls must stay paired on every path.
        composer.startReusableNode()
        // Exactly one of createNode(factory) or useNode() runs before the measure policy, local map and modifier
        // are set.
        if (composer.inserting) {
            // First composition at this position, so a new node is built from factory.
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The policy was built with Arrangement.Top and Alignment.Start, so the children stack
        // downward in emission order and the title sits above the subtitle.
        LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composer.inserting is set or when rememberedValue() differs from the compoundKeyHash value
        // captured before startReusableNode() was called.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            // compositeKeyHash is passed twice, once as the value and once as the key argument,
            // with setCompositeKeyHash as the setter applied to the node.
            LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier is the last property set, after the measure policy, the locals and the key
        // hash, and before any child is emitted.
        LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, materialized)
        // Title at 18 sp and SemiBold, and subtitle at 11 sp, each with its own fixed packed
        // color. Both are emitted between startReusableNode and endNode, so they become children
        // of this column.
        LoweredText.Text(title, null, PackedColors.Color(4279249485L), PackedUnits.sp(18), null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
        LoweredText.Text(subtitle, null, PackedColors.Color(4283063672L), PackedUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
        // Closes the header node; anything emitted after this line no longer belongs to it.
        composer.endNode()
    }

    /**
     * invoke reads no instance state besides index, so each of these instances can be reused
     * wherever its content is needed.
     */
    companion object {
        @JvmField
        val addButton: SettingsButtonLambdas = SettingsButtonLambdas(0)

        @JvmField
        val selectAllButton: SettingsButtonLambdas = SettingsButtonLambdas(1)

        @JvmField
        val clearButton: SettingsButtonLambdas = SettingsButtonLambdas(2)

        @JvmField
        val saveTextButton: SettingsButtonLambdas = SettingsButtonLambdas(3)

        @JvmField
        val cancelTextButton: SettingsButtonLambdas = SettingsButtonLambdas(4)

        /**
         * Index 5 draws SectionCard with SectionContentLambdas.content rather than a button label.
         */
        @JvmField
        val sectionItem: SettingsButtonLambdas = SettingsButtonLambdas(5)

        @JvmField
        val addOutlinedButton: SettingsButtonLambdas = SettingsButtonLambdas(6)

        @JvmField
        val cancelOutlinedButton: SettingsButtonLambdas = SettingsButtonLambdas(7)

        @JvmField
        val saveEndpointButton: SettingsButtonLambdas = SettingsButtonLambdas(8)

        /**
         * editButton and editEntryButton (index 12) produce identical output.
         */
        @JvmField
        val editButton: SettingsButtonLambdas = SettingsButtonLambdas(9)

        @JvmField
        val platformTemplateButton: SettingsButtonLambdas = SettingsButtonLambdas(10)

        @JvmField
        val newButton: SettingsButtonLambdas = SettingsButtonLambdas(11)

        @JvmField
        val editEntryButton: SettingsButtonLambdas = SettingsButtonLambdas(12)

        @JvmField
        val regenerateButton: SettingsButtonLambdas = SettingsButtonLambdas(13)

        @JvmField
        val editorCancelButton: SettingsButtonLambdas = SettingsButtonLambdas(14)

        @JvmField
        val editorSaveButton: SettingsButtonLambdas = SettingsButtonLambdas(15)

        /**
         * Index 16 draws a title and subtitle header through sectionHeader, not a button.
         */
        @JvmField
        val modelFallbackHeader: SettingsButtonLambdas = SettingsButtonLambdas(16)

        @JvmField
        val dialogCancelButton: SettingsButtonLambdas = SettingsButtonLambdas(17)

        @JvmField
        val dialogSaveButton: SettingsButtonLambdas = SettingsButtonLambdas(18)

        @JvmField
        val editPersonaButton: SettingsButtonLambdas = SettingsButtonLambdas(19)

        @JvmField
        val freezeOrderButton: SettingsButtonLambdas = SettingsButtonLambdas(20)

        @JvmField
        val sortByPriorityButton: SettingsButtonLambdas = SettingsButtonLambdas(21)

        @JvmField
        val copyButton: SettingsButtonLambdas = SettingsButtonLambdas(22)

        @JvmField
        val manageEndpointsButton: SettingsButtonLambdas = SettingsButtonLambdas(23)

        /**
         * Index 24 is the second sectionHeader user, with its own title and subtitle strings.
         */
        @JvmField
        val settingsRuntimeHeader: SettingsButtonLambdas = SettingsButtonLambdas(24)

        @JvmField
        val checkUpdateButton: SettingsButtonLambdas = SettingsButtonLambdas(25)

        @JvmField
        val termsButton: SettingsButtonLambdas = SettingsButtonLambdas(26)

        @JvmField
        val noticeCancelButton: SettingsButtonLambdas = SettingsButtonLambdas(27)

        @JvmField
        val noticeConfirmButton: SettingsButtonLambdas = SettingsButtonLambdas(28)

        /**
         * Index 29 has no case of its own and reaches else. An index added later without its own
         * branch would draw this same feature row.
         */
        @JvmField
        val freeFeatureItem: SettingsButtonLambdas = SettingsButtonLambdas(29)
    }
}
