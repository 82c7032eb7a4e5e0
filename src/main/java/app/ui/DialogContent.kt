/*
 * Builds one of two composable contents, chosen by kind, from three untyped fields whose types
 * depend on kind. Kind 0 emits a column layout node holding a semibold title, then a dimmed
 * subtitle or a padded empty Box, then the caller's content lambda. Any other kind renders the
 * persona block: a switch row for personaEnabled, a one-line summary and an outlined edit button
 * that sets the content state to true through StateSetterLambda. Both branches use the same skip
 * test on changed, and the no-argument invoke passes changed 0, so that path always draws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.packedOnSurface
import app.compose.*
import app.compose.LoweredText
import app.compose.LoweredButtons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.gateway.GatewayConfig
import app.ui2.SettingsKeys
import app.ui2.SettingsUpdater
import gateway.ui.SettingsUi

// 自定义内容：0 为标题、副标题（或留白）加内容组成的列，其余为人物注入设置项；可跳过时跳过重组
class DialogContent(
    @JvmField val title: Any?,
    @JvmField val subtitle: Any?,
    @JvmField val content: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * kind picks the layout. 0 expects title and subtitle as String (subtitle may be null) and
     * content as a composable lambda. Any other value expects a GatewayConfig, a callback and a MutableState
     * state.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Takes the else branch only when the low two bits of changed equal 2 and composer.skipping is true.
                // For example, changed = 2 takes it, while changed = 0 or changed = 3 always draws.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // 列布局节点
                    val modifier = Modifier
                    // Arrangement.Top with Alignment.Start stacks the children from the top,
                    // aligned to the start edge.
                    val measurePolicy = LoweredLayouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    // materialize resolves any composed parts of the modifier against this
                    // composer before it is set on the node.
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode pairs with endNode after the content lambda; everything
                    // emitted in between becomes a child of this column.
                    composer.startReusableNode()
                    // When composer.inserting is true the node is built from factory, otherwise the existing one
                    // is kept. Either way the three properties below are then applied.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier go through
                    // updaterSet on every pass that reaches here, for a new or a reused node
                    // alike.
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written for a new node, or when the stored value differs
                    // from composer.compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, materialized)
                    // The title is 17 sp in FontWeight.SemiBold; title must be a String or the
                    // cast throws.
                    val titleSize = PackedUnits.sp(17)
                    LoweredText.Text(
                        title as String, null, 0L, titleSize, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 199680, 0, 131030,
                    )
                    // A null subtitle selects the padded Box branch; a non-null value that is not
                    // a String makes the cast throw.
                    val subtitleText = subtitle as String?
                    if (subtitleText != null) {
                        // Each subtitle branch opens with its own constant and closes with
                        // composer.endReplaceGroup(). Keep them paired so the two branches never share state.
                        composer.startReplaceGroup(994812987)
                        val subtitleSize = PackedUnits.sp(11)
                        // The color is the current LocalColorScheme's packedOnSurface passed
                        // through PackedColors.copy with 0.6f, the same derivation used for the
                        // persona summary below.
                        val subtitleColor = PackedColors.copy((composer.consume(LocalColorScheme) as ColorScheme).packedOnSurface, 0.6f)
                        LoweredText.Text(
                            subtitleText, modifier.padding(top = 2.dp, bottom = 10.dp),
                            subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3120, 0, 131056,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(995092917)
                        // Without a subtitle, an empty Box with 8 dp top padding keeps a gap
                        // before the content, in place of the subtitle's 2 dp top and 10 dp bottom
                        // padding.
                        LoweredLayouts.Box(modifier.padding(top = 8.dp), composer, 6)
                        composer.endReplaceGroup()
                    }
                    (content as LoweredComposableLambda).invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 3) != 2 || !composer.skipping) {
                    // In this branch title holds a GatewayConfig, subtitle a one-argument callback
                    // and content a MutableState; other types make the casts throw.
                    val cfg = title as GatewayConfig
                    val enabled = cfg.personaEnabled
                    composer.startReplaceGroup(132497492)
                    val callback = subtitle as (Any?) -> Any?
                    val inputsChanged = composer.changed(callback) or composer.changedInstance(cfg)
                    var onToggle = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (inputsChanged || onToggle === empty) {
                        // Rebuilding when the callback or the cfg instance changes keeps the
                        // toggle from acting on an earlier config.
                        onToggle = SettingsUpdater(2, callback, cfg)
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceGroup()
                    SettingsUi.switchRow(
                        "启用人物注入",
                        "名字、年龄、性格、语气、背景会组成 system 提示",
                        enabled,
                        onToggle as (Any?) -> Any?,
                        composer,
                        54,
                    )
                    val modifier = Modifier
                    LoweredLayouts.Spacer(composer, modifier.height(6.dp))
                    val name = cfg.personaName
                    // personaTraits only decides whether a summary is built and never appears in
                    // the text. For example, a blank name, non-blank traits, age 30 and a blank
                    // background give 未命名 · 30岁.
                    val summary = when {
                        // 都为空
                        name.isBlank() && cfg.personaTraits.isBlank() -> {
                            "尚未填写人物资料"
                        }
                        // 格式化
                        else -> buildString {
                            // 姓名
                            append(if (name.isBlank()) "未命名" else name)
                            // 年龄
                            val age = cfg.personaAge
                            // An age of 0 or below is left out.
                            if (age > 0) append(" · ${age}岁")
                            // 背景
                            val bg = cfg.personaBackground
                            if (!bg.isBlank()) append(" · $bg")
                        }
                    }
                    val summarySize = PackedUnits.sp(11)
                    // The summary uses the same dimmed color as the kind 0 subtitle, at 11 sp.
                    LoweredText.Text(
                        summary, null, PackedColors.copy((composer.consume(LocalColorScheme) as ColorScheme).packedOnSurface, 0.6f), summarySize, null, null, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818,
                    )
                    LoweredLayouts.Spacer(composer, modifier.height(4.dp))
                    composer.startReplaceGroup(132523068)
                    // Remembered without keys, so the setter stays bound to the first content
                    // state seen in this slot; StateSetterLambda action 21 writes true to it.
                    var action = composer.rememberedValue()
                    if (action === empty) {
                        action = StateSetterLambda(content as MutableState<*>, 21)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    // The button uses a 12 dp rounded shape and takes its label from
                    // SettingsKeys.editPersonaContent.
                    LoweredButtons.OutlinedButton(
                        action as Function0<*>, null, false, RoundedCornerShape(12.dp), null, null, null, null, null,
                        SettingsKeys.editPersonaContent, composer, 805306374, 502,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /** This content run as a composable, in the current composer. */
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // changed is 0 here, whose low two bits are never 2, so content run this way always draws.
        invoke(androidx.compose.runtime.currentComposer, 0)
    }
}
