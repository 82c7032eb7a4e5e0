/*
 * Draws one of two panels, an access-key card or the port, timeout, retries and LAN form, by
 * emitting layout nodes directly through the Composer. Every node is opened with
 * startReusableNode, created or reused, given its measure policy, locals, key hash when needed and
 * modifier, filled with children and closed by endNode, so openings and closings must stay paired
 * in the order written. Each callback handed to a child widget sits in its own replace group and
 * is rebuilt only when its compared inputs change or its slot is still Composer.Empty. Those
 * callbacks receive the shared MutableState fields and the onConfigChange and onMessage lambdas,
 * through which edits leave the panel.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.LayoutOutlines
import app.compose.LoweredModifiers
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredSwitch
import app.compose.LoweredRuntime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.packedOnSurface
import app.compose.LoweredText
import app.compose.LoweredButtons
import app.gateway.AccessKey
import app.gateway.GatewayConfig
import app.ui.ActionCallback
import app.ui.StateUpdateAction
import gateway.ui.FilterChip
import gateway.ui.LabeledField
import app.common.Texts
import gateway.ui.SwitchRow
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.weight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.text.font.FontWeight
import app.compose.LoweredLayouts.Spacer
import app.compose.LoweredLayouts.columnMeasurePolicy
import app.compose.LoweredLayouts.rowMeasurePolicy
import androidx.compose.ui.materialize

/**
 * One class serves two panels, chosen by kind. Kind 0 is an access-key card whose payload is an
 * AccessKey. Kind 1 is the port, timeout and retries form whose payload is the retries state. Each
 * secondary constructor fixes the kind and payload pair, so the payload casts in invoke hold only
 * when they go through those constructors. firstState and secondState hold the edited key and the
 * key dialog's visibility for kind 0, the port and timeout texts for kind 1.
 */
@Suppress("UNCHECKED_CAST")
class ConfigPanel private constructor(
    val kind: Int,
    private val payload: Any,
    private val settings: GatewayConfig,
    private val onConfigChange: (GatewayConfig) -> Unit,
    private val onMessage: (String) -> Unit,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<String>,
) : Function2<Composer, Int, Unit> {

    /**
     * The entry becomes the payload and is compared by instance in the toggle, edit and action
     * groups below, so handing in a new AccessKey object rebuilds all three callbacks even if its
     * fields are equal.
     */
    constructor(
        entry: AccessKey,
        settings: GatewayConfig,
        onConfigChange: (GatewayConfig) -> Unit,
        onMessage: (String) -> Unit,
        editingKey: MutableState<String>,
        showDialog: MutableState<String>,
    ) : this(0, entry, settings, onConfigChange, onMessage, editingKey, showDialog)

    /**
     * The parameter order differs from the stored order: retriesState goes into payload while
     * portState and timeoutState fill firstState and secondState, so swapping the first two
     * arguments here would swap the port and timeout fields on screen.
     */
    constructor(
        settings: GatewayConfig,
        onConfigChange: (GatewayConfig) -> Unit,
        onMessage: (String) -> Unit,
        portState: MutableState<String>,
        timeoutState: MutableState<String>,
        retriesState: MutableState<String>,
    ) : this(1, retriesState, settings, onConfigChange, onMessage, portState, timeoutState)

    /**
     * Both branches test only the low two bits of changed: changed = 2 gives 2 and 3 = 2 and may
     * skip, while changed = 0 or 1 gives 0 or 1 and always composes the full tree.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // rememberedValue returns this sentinel for a slot never written, and each remember block
        // compares against it by identity to build its callback on the first pass.
        val empty = Composer.Empty
        val modifier = Modifier
        // rowScope is used only for weight modifiers, and each one is applied to a direct child of
        // a row node opened below.
        val rowScope = RowScopeInstance
        // kind is fixed at construction, so one instance always draws the same branch, and every
        // kind other than 0 takes the form branch.
        when (kind) {
            0 -> {
                // When bits 3 of changed equal 2 and composer.skipping holds, only composer.skipToGroupEnd() runs
                // and no node is emitted.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Outer column node
                    val columnArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start
                    val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 0)
                    // The key hash, locals and materialized modifier are read before
                    // startReusableNode opens the node, then written onto that node by the setters
                    // that follow.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(modifier)
                    // nodeFactory and the four setters fetched below are reused for the header
                    // row, text column and chip row; the button row and the kind-1 branch fetch
                    // them again.
                    val nodeFactory = ComposeUiNode.Constructor
                    // Each node follows the same sequence: composer.startReusableNode(), then
                    // composer.createNode(nodeFactory) when composer.inserting is true or composer.useNode() otherwise,
                    // then measure policy, locals, key hash and modifier. Every node below repeats
                    // this order, and each is closed by a later composer.endNode().
                    composer.startReusableNode()
                    // inserting is true the first time this group is composed, so a fresh node is
                    // created; on later passes useNode steps onto the node already in place and
                    // the setters below target it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    LoweredRuntime.updaterSet(composer, setLocals, columnLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when composer.inserting is true or the value read from
                    // composer.rememberedValue() differs from columnHash.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    LoweredRuntime.updaterSet(composer, setModifier, columnModifier)

                    // Header row: texts and switch
                    val centerAlignment = Alignment.CenterVertically
                    // CenterVertically lines the weighted text column and the trailing switch up
                    // against each other in the header row.
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, rowPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        LayoutOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, rowModifier)

                    // Weighted text column
                    val textColumnWeight = rowScope.weight(modifier, 1.0f, true)
                    val textColumnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 0)
                    val textColumnHash = composer.compoundKeyHash
                    val textColumnLocals = composer.currentCompositionLocalMap
                    // The weight modifier rather than the plain one is materialized here, so the
                    // row-scope weight reaches this node through SetModifier.
                    val textColumnModifier = composer.materialize(textColumnWeight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, textColumnPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, textColumnLocals)
                    if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                        LayoutOutlines.setCompositeKeyHash(textColumnHash, composer, textColumnHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, textColumnModifier)

                    val entry = payload as AccessKey
                    val key = entry.key
                    // The key is used only for this title; a key that is empty or whitespace only,
                    // such as three spaces, shows the fixed placeholder title instead.
                    LoweredText.Text(
                        if (key.isBlank()) "未命名密钥" else key,
                        null,
                        0L,
                        PackedUnits.sp(15),
                        null,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        131030,
                    )

                    val labelSize = PackedUnits.sp(11)
                    // The label colour is the scheme's packed onSurface copied with alpha 0.62;
                    // reading it through consume ties this composition to LocalColorScheme, so a
                    // scheme change recomposes the label.
                    val labelColor = PackedColors.copy(composer.consume(LocalColorScheme).packedOnSurface, 0.62f)
                    LoweredText.Text(
                        entry.label,
                        null,
                        labelColor,
                        labelSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        3072,
                        3120,
                        120818,
                    )
                    // Closes only the weighted text column; the header row stays open so the
                    // switch below becomes its second child.
                    composer.endNode()

                    // A new ActionCallback is built when config, update or entry reports a change,
                    // or when the value read back equals empty. Otherwise the stored instance is
                    // reused and cast back to (Boolean) -> Unit.
                    composer.startReplaceGroup(-1580441395)
                    val config = settings
                    val configChanged = composer.changedInstance(config)
                    val update = onConfigChange
                    // Kotlin's or does not short-circuit, so all three checks run on every pass;
                    // each changed call compares against its own slot, and skipping one would
                    // shift the slots read by the checks after it.
                    val toggleInvalid = configChanged or composer.changed(update) or composer.changedInstance(entry)
                    var toggle = composer.rememberedValue()
                    if (toggleInvalid || toggle === empty) {
                        // The callback captures entry, config and update, so the switch acts on
                        // the values current at the last rebuild; the three checks above keep that
                        // capture current.
                        toggle = ActionCallback(entry, config, update, 1)
                        composer.updateRememberedValue(toggle)
                    }
                    // The cast holds because this replace group's slot is written only with the
                    // ActionCallback above.
                    val onToggle = toggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // The switch shows entry.enabled and reports flips through onToggle; what it
                    // shows changes only when a new entry reaches this panel.
                    LoweredSwitch.Switch(entry.enabled, onToggle, null, null, false, null, null, composer, 0)
                    // Closes the header row, so the spacer and chip row that follow become
                    // children of the outer column.
                    composer.endNode()

                    Spacer(composer, LoweredModifiers.height(modifier, 8f))

                    // Model chips row
                    val chipSpacing = 6f
                    val chipArrangement = Arrangement.spacedBy(chipSpacing.dp)
                    val topAlignment = Alignment.Top
                    // spacedBy puts a 6f gap between the count chip and the model chip, and
                    // chipSpacing is reused for the spacer after the row.
                    val chipRowPolicy = rowMeasurePolicy(chipArrangement, topAlignment, composer, 6)
                    val chipRowHash = composer.compoundKeyHash
                    val chipRowLocals = composer.currentCompositionLocalMap
                    val chipRowModifier = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, chipRowPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, chipRowLocals)
                    if (composer.inserting || composer.rememberedValue() != chipRowHash) {
                        LayoutOutlines.setCompositeKeyHash(chipRowHash, composer, chipRowHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, chipRowModifier)

                    val modes = entry.allowedModels
                    // An empty allowedModels yields the single chip "全部模型". Three entries yield "3
                    // 个模型" followed by chips built from modes.take(1).
                    FilterChip(if (modes.isEmpty()) "全部模型" else "${modes.size} 个模型", 0L, composer, 0, 2)
                    // composer.startReplaceGroup(...) and composer.endReplaceGroup() surround the if. They run whether or
                    // not modes is empty, so keep them outside the condition.
                    composer.startReplaceGroup(-1580428187)
                    if (modes.isNotEmpty()) {
                        // take(1) caps the loop at one chip, so a list of five models shows the
                        // count chip plus a chip for the first model only, two chips in all.
                        for (mode in modes.take(1)) {
                            // The as String cast throws ClassCastException if allowedModels holds
                            // an element of another type.
                            FilterChip(Texts.ellipsize(12, mode as String), 0L, composer, 0, 2)
                        }
                    }
                    composer.endReplaceGroup()
                    // Closes the chip row; the outer column stays open for the spacer and the
                    // button row.
                    composer.endNode()

                    Spacer(composer, LoweredModifiers.height(modifier, chipSpacing))

                    // Action buttons row
                    val buttonRowPolicy = rowMeasurePolicy(Arrangement.Start, topAlignment, composer, 0)
                    val buttonRowHash = composer.compoundKeyHash
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val buttonRowModifier = composer.materialize(modifier)
                    val buttonNodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, buttonRowPolicy)
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, buttonRowLocals)
                    val buttonKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != buttonRowHash) {
                        LayoutOutlines.setCompositeKeyHash(buttonRowHash, composer, buttonRowHash, buttonKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, buttonRowModifier)

                    // ConfigActionCallback is rebuilt only when entry reports a change or the slot is
                    // empty. firstState and secondState are passed in but not compared.
                    composer.startReplaceGroup(-1580417618)
                    val editInvalid = composer.changedInstance(entry)
                    var edit = composer.rememberedValue()
                    if (editInvalid || edit === empty) {
                        // Only entry is compared, so if a caller passes different editingKey or
                        // showDialog objects while entry stays the same, the remembered callback
                        // keeps the earlier ones.
                        edit = ConfigActionCallback(entry, firstState, secondState, 3)
                        composer.updateRememberedValue(edit)
                    }
                    val onEditClick = edit as () -> Unit
                    composer.endReplaceGroup()
                    LoweredButtons.OutlinedButton(
                        onEditClick,
                        rowScope.weight(modifier, 1.0f, true),
                        false,
                        RoundedCornerShape(12.dp),
                        null,
                        null,
                        null,
                        null,
                        null,
                        KeyScreenKeys.editContent,
                        composer,
                        805306368,
                        500,
                    )

                    composer.startReplaceGroup(-1580401879)
                    // The four checks run in a fixed order, update, config, entry, then notify,
                    // each against its own slot; reordering them would compare values against
                    // slots that hold others.
                    val actionChanged = composer.changed(update) or composer.changedInstance(config) or composer.changedInstance(entry)
                    val notify = onMessage
                    val actionInvalid = actionChanged or composer.changed(notify)
                    var action = composer.rememberedValue()
                    if (actionInvalid || action === empty) {
                        // The action captures update, config, notify and entry, so the icon button
                        // acts on the values current at the last rebuild.
                        action = ActionCallback(update, config, notify, entry, 3)
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as () -> Unit
                    composer.endReplaceGroup()
                    LoweredButtons.IconButton(onAction, null, false, null, null, ConfigPanelContents.secondaryButton, composer, 196608, 30)
                    // The first endNode() closes the button row and the second closes the outer
                    // column opened at the start of kind 0. Both are needed for the node count to
                    // balance.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row of text fields
                    val fieldSpacing = 8f
                    // Three fields of weight 1 share this row equally, with 8f gaps between them
                    // from spacedBy.
                    val fieldRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(fieldSpacing.dp), Alignment.Top, composer, 6)
                    val fieldRowHash = composer.compoundKeyHash
                    val fieldRowLocals = composer.currentCompositionLocalMap
                    val fieldRowModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, fieldRowPolicy)
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, fieldRowLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != fieldRowHash) {
                        LayoutOutlines.setCompositeKeyHash(fieldRowHash, composer, fieldRowHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, fieldRowModifier)

                    // Reading firstState.value here, like the timeout and retries reads below,
                    // happens during composition, so writing any of the three states recomposes
                    // this panel.
                    val port = firstState.value
                    val portWeight = rowScope.weight(modifier, 1.0f, true)
                    // No input is compared, so the setter is built only while the slot is still
                    // Composer.Empty and then keeps the firstState it captured, even if another
                    // state object is passed later.
                    composer.startReplaceGroup(8791625)
                    var portSetter = composer.rememberedValue()
                    if (portSetter === empty) {
                        portSetter = StateUpdateAction(firstState, 27)
                        composer.updateRememberedValue(portSetter)
                    }
                    val onPortChange = portSetter as (String) -> Unit
                    composer.endReplaceGroup()
                    LabeledField("端口", port, portWeight, onPortChange, composer, 3078)

                    val timeout = secondState.value
                    val timeoutWeight = rowScope.weight(modifier, 1.0f, true)
                    composer.startReplaceGroup(8794540)
                    var timeoutSetter = composer.rememberedValue()
                    if (timeoutSetter === empty) {
                        timeoutSetter = StateUpdateAction(secondState, 28)
                        composer.updateRememberedValue(timeoutSetter)
                    }
                    val onTimeoutChange = timeoutSetter as (String) -> Unit
                    composer.endReplaceGroup()
                    LabeledField("超时秒", timeout, timeoutWeight, onTimeoutChange, composer, 3078)

                    // The retries state comes from payload, not from a field, so the cast relies
                    // on the second secondary constructor having put it there.
                    val retriesState = payload as MutableState<String>
                    val retries = retriesState.value
                    val retriesWeight = rowScope.weight(modifier, 1.0f, true)
                    composer.startReplaceGroup(8797450)
                    var retriesSetter = composer.rememberedValue()
                    if (retriesSetter === empty) {
                        retriesSetter = StateUpdateAction(retriesState, 29)
                        composer.updateRememberedValue(retriesSetter)
                    }
                    val onRetriesChange = retriesSetter as (String) -> Unit
                    composer.endReplaceGroup()
                    LabeledField("重试", retries, retriesWeight, onRetriesChange, composer, 3078)
                    // Closes the field row; kind 1 opens no outer node, so the spacers, LAN switch
                    // and save button that follow are siblings in whatever layout hosts this
                    // panel.
                    composer.endNode()

                    Spacer(composer, LoweredModifiers.height(modifier, fieldSpacing))

                    val config = settings
                    val allowLan = config.allowLan
                    composer.startReplaceGroup(-369027353)
                    val update = onConfigChange
                    // A new config instance or a new update lambda rebuilds the LAN toggle,
                    // because SettingsUpdater captures both.
                    val lanInvalid = composer.changed(update) or composer.changedInstance(config)
                    var lanToggle = composer.rememberedValue()
                    if (lanInvalid || lanToggle === empty) {
                        lanToggle = SettingsUpdater(8, update, config)
                        composer.updateRememberedValue(lanToggle)
                    }
                    val onLanChange = lanToggle as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    SwitchRow(
                        "允许局域网访问",
                        "关闭=只监听 127.0.0.1，更省电更安全",
                        allowLan,
                        onLanChange,
                        composer,
                        54,
                    )

                    Spacer(composer, LoweredModifiers.height(modifier, fieldSpacing))

                    composer.startReplaceGroup(-369023091)
                    // The save action is rebuilt when config, update or onMessage reports a change.
                    // The three text states and payload are passed in but not compared.
                    val saveInvalid = composer.changedInstance(config) or composer.changed(update) or composer.changed(onMessage)
                    var save = composer.rememberedValue()
                    if (saveInvalid || save === empty) {
                        // The action receives the three state holders rather than their strings,
                        // so typing into a field does not rebuild it; only config, update or
                        // onMessage changes do.
                        save = NetworkSettingsSaveAction(
                            settings,
                            onConfigChange,
                            onMessage,
                            firstState,
                            secondState,
                            payload as MutableState<String>,
                        )
                        composer.updateRememberedValue(save)
                    }
                    val onSave = save as () -> Unit
                    composer.endReplaceGroup()
                    // FillWholeMaxWidth stretches the save button across the panel, while the
                    // kind-0 edit button gets its width from row weight instead.
                    LoweredButtons.OutlinedButton(
                        onSave,
                        LoweredModifiers.FillWholeMaxWidth,
                        false,
                        RoundedCornerShape(12.dp),
                        null,
                        null,
                        null,
                        null,
                        null,
                        ListKeys.saveContent,
                        composer,
                        805306416,
                        500,
                    )
                }
            }
        }
    }
}
