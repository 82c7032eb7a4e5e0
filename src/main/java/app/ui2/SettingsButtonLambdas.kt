@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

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
import E.O1_2
import components.CommonWidgets
import gateway.ui.SectionCard

/**
 * Shared composable content for buttons, list items and section headers; [index] selects which one is drawn.
 */
class SettingsButtonLambdas(
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Any> {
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
            composer.skipToGroupEnd()
            return Unit
        }
        // Indices 0 to 28 each have a branch; 29 and any other value, negative or past 29, fall
        // through to the feature row in the else branch.
        when (index) {
            0 -> {
                // Icon, spacer and label here match index 11; change both together to keep them
                // identical.
                E.j0_2.a(Icons.Filled.Add, null, Modifier.size(16.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                O1_2.b("添加", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            1 -> O1_2.b("全选", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            2 -> O1_2.b("清空", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            3 -> O1_2.b("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            4 -> O1_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            // Delegates the whole body to SectionCard with the shared content lambda,
            // passing no modifier.
            5 -> SectionCard(null, SectionContentLambdas.content, composer, 48, 1)

            6 -> O1_2.b("添加", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            7 -> O1_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            8 -> O1_2.b("保存接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            9 -> {
                // Same icon, 4 spacer and 12-size label as index 12.
                E.j0_2.a(Icons.Filled.Edit, null, Modifier.size(15.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                O1_2.b("编辑", null, 0L, a.a_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }

            10 -> {
                O1_2.b("从平台模板选择", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                // The label comes before the icon here, the reverse of the branches that start
                // with an icon.
                E.j0_2.a(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
            }

            11 -> {
                E.j0_2.a(Icons.Filled.Add, null, Modifier.size(16.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                O1_2.b("新建", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            12 -> {
                E.j0_2.a(Icons.Filled.Edit, null, Modifier.size(15.dp), 0L, composer, 432, 8)
                Spacer(composer, Modifier.width(4.dp))
                O1_2.b("编辑", null, 0L, a.a_2.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
            }

            13 -> O1_2.b("重新生成", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            14 -> O1_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            15 -> O1_2.b("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            // Header drawn through sectionHeader; index 24 uses the same layout with other text.
            16 -> sectionHeader(composer, "模型与降级", "选中的模型统一映射到网关；失败按下面顺序换下一个。")

            17 -> O1_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            18 -> O1_2.b("保存", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            19 -> O1_2.b("编辑人物资料", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            20 -> O1_2.b("固化当前顺序", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878)

            21 -> O1_2.b("按优先级排序", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 6, 3072, 122878)

            22 -> O1_2.b("复制", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            23 -> O1_2.b("管理接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            24 -> sectionHeader(composer, "设置与运行", "端口、超时、重试、局域网与日志")

            25 -> O1_2.b("检查更新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            26 -> O1_2.b("用户协议与隐私说明", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            27 -> O1_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            28 -> O1_2.b("我知道了", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

            else -> CommonWidgets.FeatureRow("完全免费", "没有隐藏收费，也不存在付费版", FeatureRowLambdas.icon, composer, 438)
        }
        // Every branch, including the skip path, returns Unit.
        return Unit
    }

    // Column node holding a title line and a smaller subtitle line
    private fun sectionHeader(
        composer: Composer,
        title: String,
        subtitle: String,
    ) {
        val modifier = Modifier
        // The measure policy and materialized modifier are obtained before startReusableNode() and only applied to
        // the node afterwards.
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val factory = ComposeUiNode.Constructor
        // startReusableNode() and endNode() bracket this node: everything registered between them, including both
        // text lines, belongs to it, so the two calls must stay paired on every path.
        composer.startReusableNode()
        // Exactly one of createNode(factory) or useNode() runs before the measure policy, local map and modifier
        // are set.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        H.d_2.Q(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        H.d_2.Q(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composer.inserting is set or when rememberedValue() differs from the compoundKeyHash value
        // captured before startReusableNode() was called.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            k1.c_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        H.d_2.Q(composer, ComposeUiNode.SetModifier, materialized)
        // The title is drawn before the subtitle, so the subtitle always sits below it.
        O1_2.b(title, null, a0.O_2.d(4279249485L), a.a_2.G(18), null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
        O1_2.b(subtitle, null, a0.O_2.d(4283063672L), a.a_2.G(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
        composer.endNode()
    }

    companion object {
        /**
         * One shared instance per index; the fields use 0 to 29 consecutively, and freeFeatureItem
         * at 29 relies on the else branch.
         */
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

        @JvmField
        val sectionItem: SettingsButtonLambdas = SettingsButtonLambdas(5)

        @JvmField
        val addOutlinedButton: SettingsButtonLambdas = SettingsButtonLambdas(6)

        @JvmField
        val cancelOutlinedButton: SettingsButtonLambdas = SettingsButtonLambdas(7)

        @JvmField
        val saveEndpointButton: SettingsButtonLambdas = SettingsButtonLambdas(8)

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

        @JvmField
        val freeFeatureItem: SettingsButtonLambdas = SettingsButtonLambdas(29)
    }
}
