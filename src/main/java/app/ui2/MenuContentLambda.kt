/*
 * Fills dropdown menus and draws list header rows as a Compose function of scope, Composer and
 * change flags. Kinds 0 to 3 walk a fixed option list and emit one DropdownMenuItem per entry.
 * Each item gets a label lambda passed through LoweredComposableLambda.remember, and a click
 * action cached in a replace group and rebuilt only when that entry changes. Kind 4 and the else
 * branch build a Row node holding a weighted Column with a title and subtitle, then a Button whose
 * action is cached once. The two states are never read or written here; they are captured by
 * OptionSelectAction, TextOptionSelectAction and ClearInputAction, with a trailing number that
 * differs between the call sites of each class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.LayoutOutlines
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredMenu
import app.compose.LoweredComposableLambda
import app.compose.LoweredRuntime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.LoweredText
import app.compose.LoweredButtons
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.weight
import androidx.compose.ui.text.font.FontWeight
import app.compose.LoweredLayouts.columnMeasurePolicy
import app.compose.LoweredLayouts.rowMeasurePolicy
import androidx.compose.ui.materialize

/**
 * One body per kind: 0 lists AiPresets.providers, 1 providerTypes, 2
 * billingModes, 3 baseUrlSuffixes, 4 the interface-list header, and any
 * other value, negative included, the access-key header. Both states are handed unchanged to every
 * action built here.
 */
class MenuContentLambda(
    @JvmField val selectionState: MutableState<*>,
    @JvmField val visibilityState: MutableState<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * scope is never read. composerArg must be a Composer and changedArg a Number, or the casts throw ClassCastException.
     * Every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // kind is fixed at construction, so one instance always draws the same body; showing
        // another list needs another instance.
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Masking with 0x11 keeps bits 0x10 and 0x01, and only 16 passes. For example,
                // changed=16 gives 16 and may take composer.skipToGroupEnd(), while 17 or 0 fall through and
                // draw the items.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast to List<VendorPreset> is unchecked, and an element of another type
                    // throws when the loop reads it. Items are emitted in list order, and an empty
                    // list emits no items but still returns Unit.
                    for (preset in AiPresets.providers as List<VendorPreset>) {
                        // A fresh ThemedContent(2, preset) is built on every iteration before
                        // remember receives it, and the same key -2048167522 is passed for every
                        // preset.
                        val label = LoweredComposableLambda.remember(-2048167522, app.ui.ThemedContent(2, preset), composer)
                        // Each startReplaceGroup(key) here is followed by endReplaceGroup() before the item is emitted, so
                        // keep the pair together when editing the loop.
                        composer.startReplaceGroup(-1483922083)
                        // composer.changed compares preset with the value stored at this slot by
                        // the previous pass and stores the new one. It therefore has to run on
                        // every iteration, in the same order, to keep the slots aligned.
                        val presetChanged = composer.changed(preset)
                        var onClick = composer.rememberedValue()
                        // A fresh OptionSelectAction is built only when composer.changed reports the
                        // preset changed or the stored value is identical to Composer.Empty. Otherwise
                        // the earlier instance is reused, so the click target keeps its identity
                        // across passes. Only the item is compared, not the two states.
                        if (presetChanged || onClick === Composer.Empty) {
                            onClick = OptionSelectAction(preset, selectionState, visibilityState, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // onClick comes out of the slot typed as Any? and is cast to
                        // Function0<Unit> before it is handed to DropdownMenuItem together with
                        // the label.
                        LoweredMenu.DropdownMenuItem(label, onClick as Function0<Unit>, null, null, null, false, null, null, null, composer, 6)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same per-item pattern as kind 0, but over Strings. Each name goes to
                    // TextLabelContent(name, 1) for the label and is also the value that
                    // composer.changed compares.
                    for (name in providerTypes as List<String>) {
                        val label = LoweredComposableLambda.remember(1300074872, app.ui.TextLabelContent(name, 1), composer)
                        composer.startReplaceGroup(2106213041)
                        val nameChanged = composer.changed(name)
                        var onClick = composer.rememberedValue()
                        if (nameChanged || onClick === Composer.Empty) {
                            // Kind 1 passes 0 as the last argument of TextOptionSelectAction and
                            // kind 2 passes 1, so the two menus build distinct actions from the
                            // same class.
                            onClick = TextOptionSelectAction(name, selectionState, visibilityState, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        LoweredMenu.DropdownMenuItem(label, onClick as Function0<Unit>, null, null, null, false, null, null, null, composer, 6)
                    }
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // billingModes entries are Strings. The remember key and the group key differ
                    // from kind 1's, and TextLabelContent gets 2 instead of 1.
                    for (type in billingModes as List<String>) {
                        val label = LoweredComposableLambda.remember(797329839, app.ui.TextLabelContent(type, 2), composer)
                        composer.startReplaceGroup(2106244947)
                        val typeChanged = composer.changed(type)
                        var onClick = composer.rememberedValue()
                        if (typeChanged || onClick === Composer.Empty) {
                            onClick = TextOptionSelectAction(type, selectionState, visibilityState, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        LoweredMenu.DropdownMenuItem(label, onClick as Function0<Unit>, null, null, null, false, null, null, null, composer, 6)
                    }
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // baseUrlSuffixes holds UrlSuffixOption entries. They go to ThemedContent with
                    // 3 and to OptionSelectAction with 2, where kind 0 used 2 and 1.
                    for (suffix in baseUrlSuffixes as List<UrlSuffixOption>) {
                        val label = LoweredComposableLambda.remember(-1315325802, app.ui.ThemedContent(3, suffix), composer)
                        composer.startReplaceGroup(-1483826013)
                        val suffixChanged = composer.changed(suffix)
                        var onClick = composer.rememberedValue()
                        if (suffixChanged || onClick === Composer.Empty) {
                            onClick = OptionSelectAction(suffix, selectionState, visibilityState, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        LoweredMenu.DropdownMenuItem(label, onClick as Function0<Unit>, null, null, null, false, null, null, null, composer, 6)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row: a weighted column with title and subtitle, then a trailing text button
                    val centerVertically = Alignment.CenterVertically
                    // The row and the column are built as layout nodes directly. A measure policy,
                    // the compound key hash, the current locals and the materialized modifier are
                    // gathered first, then written into the node after it is created or reused.
                    val modifier = Modifier
                    // Children are placed from the start of the row and centered vertically.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    // materialize resolves the modifier against the current composition before it
                    // is stored in the node by the SetModifier update.
                    val rowModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // On first composition composer.inserting is true and a new node is created
                    // from the constructor. On later passes useNode takes the node already at this
                    // position.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // updaterSet writes one property of the current node: here the measure policy,
                    // then the resolved locals.
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    LoweredRuntime.updaterSet(composer, setLocals, rowLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash triggers no write.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        LayoutOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    LoweredRuntime.updaterSet(composer, setModifier, rowModifier)
                    // weight 1 with fill true makes the text column take the width left over after
                    // the trailing button.
                    val weighted = RowScopeInstance.weight(modifier, 1.0f, true)
                    // Column children stack from the top and align to the start edge.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(weighted)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, columnPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, columnModifier)
                    // The title is 18 sp SemiBold and the subtitle below it 11 sp, each with its
                    // own packed color.
                    LoweredText.Text("接口清单", null, PackedColors.Color(4279249485L), PackedUnits.sp(18), null, FontWeight.SemiBold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    LoweredText.Text("一个平台一条，独立地址 / Key / 协议 / 模型 / 额度",
                        null, PackedColors.Color(4283063672L), PackedUnits.sp(11), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058)
                    // Unlike the list rows, nothing is compared here. ClearInputAction is built
                    // only when the cached value under -1277928716 is identical to Composer.Empty, so it
                    // keeps the states it first captured.
                    var onClick = app.compose.GroupOutlines.nextReplaceGroup(composer, true, -1277928716)
                    if (onClick === Composer.Empty) {
                        onClick = ClearInputAction(selectionState, visibilityState, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The cached-action group is closed before the Button is emitted, matching
                    // kinds 0 to 3, where endReplaceGroup comes before each item.
                    composer.endReplaceGroup()
                    // The Button gets the cached action, a 14 dp rounded shape and
                    // ProviderListButtonContent.content as its content; the remaining optional
                    // slots stay null.
                    LoweredButtons.Button(onClick as Function0<Unit>, null, false, RoundedCornerShape(14.dp), null, null, null, null, null,
                        ProviderListButtonContent.content, composer, 805306374, 502)
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                // The layout is identical to kind 4. Only the texts, the cache key 117092815,
                // ClearInputAction kind 2 and the button content differ.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row: a weighted column with title and subtitle, then a trailing text button
                    val centerVertically = Alignment.CenterVertically
                    val modifier = Modifier
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    LoweredRuntime.updaterSet(composer, setLocals, rowLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        LayoutOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    LoweredRuntime.updaterSet(composer, setModifier, rowModifier)
                    val weighted = RowScopeInstance.weight(modifier, 1.0f, true)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(weighted)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, columnPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, columnModifier)
                    LoweredText.Text("访问密钥", null, PackedColors.Color(4279249485L), PackedUnits.sp(18), null, FontWeight.SemiBold,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    LoweredText.Text("发给客户端用；每个 Key 可单独限定模型。",
                        null, PackedColors.Color(4283063672L), PackedUnits.sp(11), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058)
                    var onClick = app.compose.GroupOutlines.nextReplaceGroup(composer, true, 117092815)
                    if (onClick === Composer.Empty) {
                        // As in kind 4, this action is never rebuilt after the first pass, even if
                        // later passes run with other selectionState or visibilityState objects.
                        onClick = ClearInputAction(selectionState, visibilityState, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    LoweredButtons.Button(onClick as Function0<Unit>, null, false, RoundedCornerShape(14.dp), null, null, null, null, null,
                        KeyScreenKeys.newKeyContent, composer, 805306374, 502)
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
