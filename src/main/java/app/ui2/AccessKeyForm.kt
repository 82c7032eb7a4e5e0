/*
 * Builds the dialog for editing an access key by driving Compose's Composer directly. An instance
 * of kind 0 emits a scrolling column that holds a title, label and key text fields, an
 * allowed-models section, an enabled switch and a row with cancel and save buttons. Any other kind
 * emits only a rounded surface whose content is a new kind-0 instance. The text fields and the
 * switch write through remembered StateUpdateAction objects bound to keyState or modelFilter, so
 * the form reads and writes the edited key through that shared MutableState. Each layout node
 * follows the same sequence: startReusableNode, then createNode or useNode, then measure policy,
 * composition locals, key hash and modifier, and finally an endNode matched in nested order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import app.compose.LoweredScroll
import app.compose.LoweredLazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.LayoutOutlines
import app.compose.LoweredModifiers
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredSwitch
import app.compose.LoweredComposableLambda
import app.compose.LoweredRuntime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.packedSurface
import app.compose.LoweredSurface
import app.compose.LoweredText
import app.compose.LoweredTextField
import app.compose.LoweredButtons
import app.ui.StateUpdateAction
import lists.ModelListItems
import app.gateway.AccessKey
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.weight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.text.font.FontWeight
import app.compose.LoweredLayouts.columnMeasurePolicy
import app.compose.LoweredLayouts.rowMeasurePolicy
import androidx.compose.ui.materialize

/**
 * Dialog for creating or editing an access key. Kind 0 is the form itself,
 * any other kind wraps the form in a surface.
 */
class AccessKeyForm(
    val editingKey: AccessKey?,
    val models: ArrayList<String>,
    val keyState: MutableState<Any?>,
    val modelFilter: MutableState<Any?>,
    val filteredModels: ArrayList<String>,
    val onDismiss: () -> Unit,
    val onSave: (AccessKey) -> Unit,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 emits the form's own nodes. Any other kind emits only a surface whose content is a
     * fresh kind-0 AccessKeyForm built from the same fields, so everything inside the surface
     * comes from the kind-0 path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Only bits 0x02 and 0x01 of changed are tested. The first branch needs 0x02 set,
                // 0x01 clear and composer.skipping true.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Scroll is applied before padding, so the 18f padding sits inside the
                    // scrolling area and moves with the content. The scroll state is obtained
                    // through the composer.
                    val columnModifier = LoweredModifiers.padding(
                        LoweredScroll.verticalScroll(modifier, LoweredScroll.rememberScrollState(composer)), 18f
                    )
                    val spacing = Arrangement.spacedBy(10.dp)
                    val start = Alignment.Start
                    // Children of the outer column are spaced 10 dp apart and aligned to the start
                    // edge. The node below receives this policy through the SetMeasurePolicy
                    // updater.
                    val columnPolicy = columnMeasurePolicy(spacing, start, composer, 6)
                    // The key hash, the composition locals and the materialized modifier are
                    // captured before the node is started. They are then applied right after the
                    // node is created or reused.
                    val columnHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // While the composer is inserting, a new layout node is created. Otherwise the
                    // existing node at this position is reused, and the updaters below only write
                    // values into it.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    LoweredRuntime.updaterSet(composer, setLocalMap, columnLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written on insertion, or when the stored slot value differs from
                    // the current hash. An unchanged position therefore skips this write.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    LoweredRuntime.updaterSet(composer, setModifier, columnMaterialized)
                    // 弹窗头
                    LoweredText.Text(if (editingKey == null) "新建访问密钥" else "编辑访问密钥", null, 0L, PackedUnits.sp(19), null,
                        FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
                    // Reading keyState.value during composition subscribes this content to the
                    // state, so every write by a field updater recomposes the form. The cast
                    // throws if the state holds null or anything other than an AccessKey.
                    val label = (keyState.value as AccessKey).label
                    val fillMaxWidth: Modifier = LoweredModifiers.FillWholeMaxWidth
                    // A single radius of 12 is shared by the three text fields and both buttons.
                    // Each of them builds its own RoundedCornerShape from it.
                    val cornerRadius = 12f
                    val labelShape = RoundedCornerShape(cornerRadius.dp)
                    // The remembered updater sits in its own replace group, so its slot keeps a
                    // fixed place among the surrounding calls.
                    composer.startReplaceGroup(1989167874)
                    var rememberedLabelChange = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written. Comparing against
                    // it is how the first composition is told apart from later ones throughout
                    // this method.
                    val empty = Composer.Empty
                    // Built only when the slot equals Composer.Empty. Nothing else is compared, so once
                    // stored it is never replaced. Each field passes its own number to
                    // StateUpdateAction.
                    if (rememberedLabelChange == empty) {
                        rememberedLabelChange = StateUpdateAction(keyState, 18)
                        composer.updateRememberedValue(rememberedLabelChange)
                    }
                    // This cast assumes StateUpdateAction can be called with a String. The same
                    // class is cast to a Boolean callback for the switch further down.
                    val onLabelChange = rememberedLabelChange as (String) -> Unit
                    composer.endReplaceGroup()
                    // The field is controlled: it shows the label held in keyState. Typed text
                    // appears only after onLabelChange has written it back into the state and the
                    // form recomposes.
                    LoweredTextField.OutlinedTextField(label, onLabelChange, fillMaxWidth, false, false, null, KeyScreenKeys.noteLabelContent, null,
                        null, null, null, null, null, false, null, null, null, true, 0, 0, null, labelShape, null,
                        composer, 1573296, 12582912, 0, 6160312)
                    // 密钥字段
                    val keyValue = (keyState.value as AccessKey).key
                    val keyShape = RoundedCornerShape(cornerRadius.dp)
                    composer.startReplaceGroup(1989179776)
                    var rememberedKeyChange = composer.rememberedValue()
                    if (rememberedKeyChange == empty) {
                        rememberedKeyChange = StateUpdateAction(keyState, 19)
                        composer.updateRememberedValue(rememberedKeyChange)
                    }
                    val onKeyChange = rememberedKeyChange as (String) -> Unit
                    composer.endReplaceGroup()
                    // The key field is the only text field with trailing content, ScreenContentPiece
                    // built on the same keyState.
                    LoweredTextField.OutlinedTextField(keyValue, onKeyChange, fillMaxWidth, false, false, null, KeyScreenKeys.keyLabelContent, null, null,
                        LoweredComposableLambda.remember(791744375, ScreenContentPiece(keyState, 5), composer), null, null, null, false, null,
                        null, null, true, 0, 0, null, keyShape, null, composer, 806879664, 12582912, 0, 6159800)
                    LoweredText.Text("允许的模型（不选=全部）", null, 0L, PackedUnits.sp(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131062)
                    // The branch depends on models, not on filteredModels. With no models at all,
                    // a hint replaces both the filter and the list. A filter that matches nothing
                    // still shows the filter and an empty list. Each branch has its own replace
                    // group key, so switching between them replaces the old content.
                    if (models.isEmpty()) {
                        composer.startReplaceGroup(1535635445)
                        val hintSize = PackedUnits.sp(11)
                        LoweredText.Text("还没有暴露模型，先去接口页配置。", null, PackedColors.Color(4290007817L), hintSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                        composer.endReplaceGroup()
                    } else {
                        // This group is closed by the endReplaceGroup() after the list. The endNode()
                        // just before it closes the list column opened below.
                        composer.startReplaceGroup(1535817043)
                        // modelFilter must hold a String. It is read during composition like
                        // keyState, so each filter edit recomposes the form.
                        val filterState = modelFilter
                        val filter = filterState.value as String
                        val filterShape = RoundedCornerShape(cornerRadius.dp)
                        composer.startReplaceGroup(1989206735)
                        var rememberedFilterChange = composer.rememberedValue()
                        if (rememberedFilterChange == empty) {
                            // This updater writes to modelFilter rather than keyState, so typing a
                            // filter leaves the access key unchanged.
                            rememberedFilterChange = StateUpdateAction(filterState, 20)
                            composer.updateRememberedValue(rememberedFilterChange)
                        }
                        val onFilterChange = rememberedFilterChange as (String) -> Unit
                        composer.endReplaceGroup()
                        LoweredTextField.OutlinedTextField(filter, onFilterChange, fillMaxWidth, false, false, null, KeyScreenKeys.searchModelContent,
                            null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, filterShape,
                            null, composer, 1573296, 12582912, 0, 6160312)
                        // The list fills the width and its height is capped at 220, so a long
                        // model list scrolls inside the form instead of growing it.
                        val listModifier = LoweredModifiers.heightIn(fillMaxWidth, 0.0f, 220f, 1)
                        val listPolicy = columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                        val listHash = composer.compoundKeyHash
                        val listLocalMap = composer.currentCompositionLocalMap
                        val listMaterialized = composer.materialize(listModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        LoweredRuntime.updaterSet(composer, setMeasurePolicy, listPolicy)
                        LoweredRuntime.updaterSet(composer, setLocalMap, listLocalMap)
                        if (composer.inserting || composer.rememberedValue() != listHash) {
                            LayoutOutlines.setCompositeKeyHash(listHash, composer, listHash, setCompositeKeyHash)
                        }
                        LoweredRuntime.updaterSet(composer, setModifier, listMaterialized)
                        composer.startReplaceGroup(-362961200)
                        val filtered = filteredModels
                        // The list content is rebuilt when composer.changedInstance(filtered) reports a change
                        // or the slot is empty, so a new filtered list replaces the old rows.
                        val listChanged = composer.changedInstance(filtered)
                        var rememberedItems = composer.rememberedValue()
                        if (listChanged || rememberedItems == empty) {
                            rememberedItems = ModelListItems(filtered, 2, keyState)
                            composer.updateRememberedValue(rememberedItems)
                        }
                        val listContent = rememberedItems as (LazyListScope) -> Unit
                        composer.endReplaceGroup()
                        // The lazy column takes its rows from listContent, which was built over
                        // filteredModels and keyState.
                        LoweredLazyColumn.LazyColumn(null, null, null, false, null, null, null, false, listContent, composer, 0, 255)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    val centerVertically = Alignment.CenterVertically
                    // This row holds the enabled label and the switch. Its children are placed
                    // from the start edge and centered vertically, and it uses the plain Modifier
                    // with no decoration.
                    val enabledRowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val enabledRowHash = composer.compoundKeyHash
                    val enabledRowLocalMap = composer.currentCompositionLocalMap
                    val enabledRowMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, enabledRowPolicy)
                    LoweredRuntime.updaterSet(composer, setLocalMap, enabledRowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != enabledRowHash) {
                        LayoutOutlines.setCompositeKeyHash(enabledRowHash, composer, enabledRowHash, setCompositeKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, enabledRowMaterialized)
                    val rowScope = RowScopeInstance
                    val enabledLabelSize = PackedUnits.sp(13)
                    // A weight of 1 with fill lets the label take all the width the switch leaves,
                    // which pushes the switch to the row's end.
                    LoweredText.Text("启用", rowScope.weight(modifier, 1.0f, true), 0L, enabledLabelSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131060)
                    val enabled = (keyState.value as AccessKey).enabled
                    composer.startReplaceGroup(-362901661)
                    var rememberedEnabledChange = composer.rememberedValue()
                    if (rememberedEnabledChange == empty) {
                        rememberedEnabledChange = StateUpdateAction(keyState, 21)
                        composer.updateRememberedValue(rememberedEnabledChange)
                    }
                    // The switch reports a Boolean, so this StateUpdateAction is cast to (Boolean)
                    // -> Unit instead of the String callback used by the text fields.
                    val onEnabledChange = rememberedEnabledChange as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    LoweredSwitch.Switch(enabled, onEnabledChange, null, null, false, null, null, composer,
                        48)
                    // Closing the enabled row here makes the buttons row a sibling inside the
                    // outer column rather than a child of the enabled row.
                    composer.endNode()
                    // The buttons are spaced 8 dp apart and aligned to the top of the row.
                    val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val buttonsHash = composer.compoundKeyHash
                    val buttonsLocalMap = composer.currentCompositionLocalMap
                    val buttonsMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, buttonsPolicy)
                    LoweredRuntime.updaterSet(composer, setLocalMap, buttonsLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                        LayoutOutlines.setCompositeKeyHash(buttonsHash, composer, buttonsHash, setCompositeKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, buttonsMaterialized)
                    // Both buttons get weight 1 with fill, so they split the row's width equally.
                    val dismissModifier = rowScope.weight(modifier, 1.0f, true)
                    val dismissShape = RoundedCornerShape(cornerRadius.dp)
                    val dismissLabel = KeyScreenKeys.cancelContent
                    // onDismiss is passed straight through to the button without a remembered
                    // wrapper.
                    LoweredButtons.OutlinedButton(this.onDismiss, dismissModifier, false, dismissShape, null, null, null, null, null,
                        dismissLabel, composer, 805306368, 500)
                    composer.startReplaceGroup(-362889504)
                    val saveChanged = composer.changed(onSave)
                    var rememberedSave = composer.rememberedValue()
                    // Unlike the field updaters, the save action is rebuilt whenever
                    // composer.changed(onSave) reports a change. A new onSave therefore replaces the
                    // stored action instead of being ignored.
                    if (saveChanged || rememberedSave == empty) {
                        rememberedSave = ButtonAction(onSave, 5, keyState)
                        composer.updateRememberedValue(rememberedSave)
                    }
                    // ButtonAction is built with both onSave and keyState. The save button
                    // therefore works from the same state that the fields write to.
                    val saveAction = rememberedSave as () -> Unit
                    composer.endReplaceGroup()
                    LoweredButtons.Button(saveAction, rowScope.weight(modifier, 1.0f, true), false, RoundedCornerShape(cornerRadius.dp), null, null,
                        null, null, null, KeyScreenKeys.saveContent, composer, 805306368, 500)
                    // The first endNode() closes the buttons row, the second the outer column. They
                    // must stay in this order after the save button.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                // The wrapper kind applies the same skip test as the form.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = RoundedCornerShape(22.dp)
                    // The surface color is read from the current color scheme composition local,
                    // so it follows the theme in effect where the dialog is composed.
                    val surfaceColor = composer.consume(LocalColorScheme).packedSurface
                    // The surface fills the width and its height is capped at 620. Content taller
                    // than that scrolls within the inner column, which carries the vertical
                    // scroll.
                    val surfaceModifier = LoweredModifiers.heightIn(
                        LoweredModifiers.FillWholeMaxWidth, 0.0f, 620f, 1
                    )
                    // The content is a remembered composable lambda wrapping a new kind-0
                    // AccessKeyForm. That form shares every field with this instance, including
                    // the same MutableState objects.
                    LoweredSurface.Surface(surfaceModifier, shape, surfaceColor, 0L, 6f, 0.0f, null,
                        LoweredComposableLambda.remember(-1668878445,
                            AccessKeyForm(editingKey, models, keyState, modelFilter, filteredModels, onDismiss,
                                onSave, 0),
                            composer),
                        composer, 12607494, 104)
                }
            }
        }
    }
}
