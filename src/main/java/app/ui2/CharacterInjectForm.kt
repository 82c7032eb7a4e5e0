/*
 * Renders a character form as a composable function object, and the mode field picks one of two
 * outputs. Any mode other than 0 draws a rounded surface and passes a new instance of this class
 * with mode 0 as its content, so the inner form shares the same five states and both callbacks.
 * Mode 0 builds a padded, scrolling column. It holds a title, a hint, a name and age row, a traits
 * field, tone chips with a tone field, a multi-line background field, and a row with dismiss and
 * save buttons. Each field writes typed text straight into its own MutableState, and save hands
 * all five state objects to NetworkSettingsSaveAction together with onSave.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import app.compose.LoweredScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.LayoutOutlines
import app.compose.LoweredModifiers
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredComposableLambda
import app.compose.LoweredRuntime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.packedSurface
import app.compose.packedOnSurface
import app.compose.LoweredSurface
import app.compose.LoweredText
import app.compose.LoweredTextField
import app.compose.LoweredButtons
import widgets.SettingsWidgets
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.weight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.text.font.FontWeight
import app.compose.LoweredLayouts.columnMeasurePolicy
import app.compose.LoweredLayouts.rowMeasurePolicy
import androidx.compose.ui.materialize

/**
 * Character injection form. Mode 0 draws the form content, any other mode wraps it in a surface.
 */
class CharacterInjectForm(
    val nameState: MutableState<String>,
    val ageState: MutableState<String>,
    val traitsState: MutableState<String>,
    val toneState: MutableState<String>,
    val backgroundState: MutableState<String>,
    val onDismiss: () -> Unit,
    val onSave: (String, String, String, String, String) -> Unit,
    val mode: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composer calls this with a change bitmask. Both branches apply the same skip test to
     * changed, so mode decides only what is emitted, not whether the pass is skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> {
                // Only the low two bits of changed are tested. The skip path needs them to equal 2
                // (binary 10), and composer.skipping must also be true.
                if ((changed and 3) == 2 && composer.skipping) {
                    // When skipped, the nodes and remembered setters from the last pass stay as
                    // they are, and nothing below runs for this pass.
                    composer.skipToGroupEnd()
                } else {
                    // The bare Modifier is the base for the column chain, the name/age row and
                    // every weight modifier, so each of them starts from an empty chain.
                    val modifier = Modifier
                    // Scroll wraps the base first and padding is added after it, so the 18-unit
                    // padding sits inside the scrolling content and scrolls with it. The scroll
                    // state is remembered in the composer, so the scroll position survives
                    // recomposition.
                    val columnModifier = LoweredModifiers.padding(
                        LoweredScroll.verticalScroll(modifier, LoweredScroll.rememberScrollState(composer)),
                        18f,
                    )
                    // The column and both rows share this one spacing of 8, so changing it changes
                    // all three gaps at once.
                    val spacing = 8f
                    // Scrollable column node
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Start, composer, 6)
                    // The key hash and composition locals are read before startReusableNode, at
                    // the position enclosing this column. The row and button-row blocks read
                    // theirs the same way, at their own positions.
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    // materialize turns the modifier chain into a concrete one within this
                    // composition before it is handed to the node.
                    val columnMaterialized = composer.materialize(columnModifier)
                    // All three nodes emitted below share this one constructor reference.
                    val createNode = ComposeUiNode.Constructor
                    // This node is ended by the last endNode() in this branch. The row's and the
                    // button row's nodes are ended by the endNode() calls before it.
                    composer.startReusableNode()
                    // inserting is true the first time this position is composed, so the node is
                    // created then. On later passes useNode picks up the existing node, and only
                    // the updaterSet calls below push values into it.
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    LoweredRuntime.updaterSet(composer, setLocals, columnLocals)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    // The compound key is written on first creation, or when the value read from
                    // rememberedValue() differs from columnKey.
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        LayoutOutlines.setCompositeKeyHash(columnKey, composer, columnKey, setCompoundKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    LoweredRuntime.updaterSet(composer, setModifier, columnMaterialized)
                    // The title at 18 sp in bold weight. It is the column's first child, so it
                    // sits above the hint and the fields.
                    LoweredText.Text(
                        "人物注入", null, 0L, PackedUnits.sp(18), null, FontWeight.Bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030,
                    )
                    // The hint size is 10 sp, smaller than the 18 sp title and the 12 sp tone
                    // caption.
                    val hintSize = PackedUnits.sp(10)
                    // The hint colour is the theme's onSurface at alpha 0.6. It is read through
                    // LocalColorScheme, so it follows the active colour scheme and reads fainter
                    // than the title.
                    LoweredText.Text(
                        "预留资料可以先填，等接口接好后再打开开关。",
                        null, PackedColors.copy(composer.consume(LocalColorScheme).packedOnSurface, 0.6f), hintSize, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                    )
                    // Row with the name and age fields
                    val rowArrangement = Arrangement.spacedBy(spacing.dp)
                    val topAlignment = Alignment.Top
                    // The row aligns its children to the top, so the name and age fields share a
                    // top edge.
                    val rowPolicy = rowMeasurePolicy(rowArrangement, topAlignment, composer, 6)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    // This row is materialized from the empty base modifier, while the button row
                    // further down uses fillWidth.
                    val rowMaterialized = composer.materialize(modifier)
                    // This second reusable node nests inside the column because the column's
                    // endNode has not run yet.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, rowPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        LayoutOutlines.setCompositeKeyHash(rowKey, composer, rowKey, setCompoundKey)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, rowMaterialized)
                    // RowScopeInstance supplies weight for this row and, later, for the two
                    // buttons.
                    val rowScope = RowScopeInstance
                    // Reading value during composition subscribes this pass to nameState, so
                    // typing that writes the state recomposes the field with the new text.
                    val nameValue = nameState.value as String
                    // With weight 1.0 and fill set to true, the name field takes whatever the row
                    // has left after the age field and the gap. For example, a 300-wide row gives
                    // 300 - 88 - 8 = 204 to the name field.
                    val nameModifier = rowScope.weight(modifier, 1.0f, true)
                    val cornerSize = 12f
                    // A new shape object is built on every pass. The corner radius of 12 reaches
                    // all five fields through cornerSize.
                    val nameShape = RoundedCornerShape(cornerSize.dp)
                    composer.startReplaceGroup(1444603151)
                    // rememberedValue returns Composer.Empty only when this group slot has nothing
                    // stored yet. That is how the setter is created once and then reused on every
                    // later pass.
                    var nameChangeSlot = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (nameChangeSlot === empty) {
                        // The lambda captures the state object, not its current text. No changed()
                        // check guards it, so the lambda stored on the first pass stays in use for
                        // as long as this group remains in the composition.
                        nameChangeSlot = { value: String -> nameState.value = value }
                        composer.updateRememberedValue(nameChangeSlot)
                    }
                    val onNameChange = nameChangeSlot as (String) -> Unit
                    // Each startReplaceGroup(...) key above a field is matched by the endReplaceGroup() that
                    // follows its slot lookup. The keys differ per field.
                    composer.endReplaceGroup()
                    // The name field passes true in the slot where the background field passes
                    // false, 6, 3. By that same argument position, the name field is set up as
                    // single-line rather than multi-line.
                    LoweredTextField.OutlinedTextField(
                        nameValue, onNameChange, nameModifier, false, false, null, SettingsKeys.nameLabelContent,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, nameShape,
                        null, composer, 1572912, 12582912, 0, 6160312,
                    )
                    val ageValue = ageState.value as String
                    // The age field has a fixed width of 88 rather than a weight, so only the name
                    // field gets the 1.0 factor in this row.
                    val ageModifier = LoweredModifiers.width(88f)
                    val ageShape = RoundedCornerShape(cornerSize.dp)
                    // Each field's group gets its own key, so the name and age setters sit in
                    // separate remembered slots and cannot be swapped.
                    composer.startReplaceGroup(1444614626)
                    var ageChangeSlot = composer.rememberedValue()
                    if (ageChangeSlot === empty) {
                        // The age is stored as whatever text is typed. No parsing or digit check
                        // happens before the write.
                        ageChangeSlot = { value: String -> ageState.value = value }
                        composer.updateRememberedValue(ageChangeSlot)
                    }
                    val onAgeChange = ageChangeSlot as (String) -> Unit
                    composer.endReplaceGroup()
                    LoweredTextField.OutlinedTextField(
                        ageValue, onAgeChange, ageModifier, false, false, null, SettingsKeys.ageLabelContent,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, ageShape,
                        null, composer, 1573296, 12582912, 0, 6160312,
                    )
                    // This endNode() ends the name and age row. The traits, tone and
                    // background fields come after it, inside the column.
                    composer.endNode()
                    // From here on, until the button row starts, each field is a direct child of
                    // the column.
                    val traitsValue = traitsState.value as String
                    // The traits, tone and background fields share this one fillWidth modifier,
                    // and the button row uses it as its materialized modifier.
                    val fillWidth: Modifier = LoweredModifiers.FillWholeMaxWidth
                    val traitsShape = RoundedCornerShape(cornerSize.dp)
                    composer.startReplaceGroup(1603919058)
                    var traitsChangeSlot = composer.rememberedValue()
                    if (traitsChangeSlot === empty) {
                        traitsChangeSlot = { value: String -> traitsState.value = value }
                        composer.updateRememberedValue(traitsChangeSlot)
                    }
                    val onTraitsChange = traitsChangeSlot as (String) -> Unit
                    composer.endReplaceGroup()
                    // The traits label content comes from SettingsKeys.personalityHintContent.
                    // Otherwise this field uses the same single-line setup as name and age.
                    LoweredTextField.OutlinedTextField(
                        traitsValue, onTraitsChange, fillWidth, false, false, null, SettingsKeys.personalityHintContent,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, traitsShape,
                        null, composer, 1573296, 12582912, 0, 6160312,
                    )
                    // The caption at 12 sp heads the tone chips and the custom tone field below
                    // it.
                    LoweredText.Text(
                        "语气风格", null, 0L, PackedUnits.sp(12), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3078, 0, 131062,
                    )
                    // The tone chips are handed toneState, not traitsState.
                    SettingsWidgets.chipRow(LoweredComposableLambda.remember(-2094070525, ScreenContentPiece(toneState, 6), composer), composer, 6)
                    // The tone field reads and writes the same toneState object that the chip
                    // content above received, so both work on one value.
                    val toneValue = toneState.value as String
                    val toneShape = RoundedCornerShape(cornerSize.dp)
                    composer.startReplaceGroup(1603938769)
                    var toneChangeSlot = composer.rememberedValue()
                    if (toneChangeSlot === empty) {
                        toneChangeSlot = { value: String -> toneState.value = value }
                        composer.updateRememberedValue(toneChangeSlot)
                    }
                    val onToneChange = toneChangeSlot as (String) -> Unit
                    composer.endReplaceGroup()
                    LoweredTextField.OutlinedTextField(
                        toneValue, onToneChange, fillWidth, false, false, null, SettingsKeys.customToneHintContent,
                        null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, toneShape,
                        null, composer, 1573296, 12582912, 0, 6160312,
                    )
                    // The background field follows the same remember-once setter pattern as the
                    // others. Only its line settings and masks differ.
                    val backgroundValue = backgroundState.value as String
                    val backgroundShape = RoundedCornerShape(cornerSize.dp)
                    composer.startReplaceGroup(1603949910)
                    var backgroundChangeSlot = composer.rememberedValue()
                    if (backgroundChangeSlot === empty) {
                        backgroundChangeSlot = { value: String -> backgroundState.value = value }
                        composer.updateRememberedValue(backgroundChangeSlot)
                    }
                    val onBackgroundChange = backgroundChangeSlot as (String) -> Unit
                    composer.endReplaceGroup()
                    // Multi-line field: 6 lines at most, 3 at least
                    LoweredTextField.OutlinedTextField(
                        backgroundValue, onBackgroundChange, fillWidth, false, false, null, SettingsKeys.backgroundContent,
                        null, null, null, null, null, null, false, null, null, null, false, 6, 3, null, backgroundShape,
                        null, composer, 1573296, 905969664, 0, 5504952,
                    )
                    // Row with the dismiss and save buttons
                    val buttonRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), topAlignment, composer, 6)
                    // This follows the same node sequence as the name/age row, but its modifier is
                    // fillWidth, so the weighted buttons split the full inner width. For example,
                    // a 300-wide column gives each button (300 - 8) / 2 = 146.
                    val buttonRowKey = composer.compoundKeyHash
                    val buttonRowLocals = composer.currentCompositionLocalMap
                    val buttonRowMaterialized = composer.materialize(fillWidth)
                    // The third reusable node is a child of the column, because the name/age row
                    // was already ended above.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, buttonRowPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, buttonRowLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonRowKey) {
                        LayoutOutlines.setCompositeKeyHash(buttonRowKey, composer, buttonRowKey, setCompoundKey)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, buttonRowMaterialized)
                    // Dismiss and save use the same rowScope.weight(modifier, 1.0f, true) as the name
                    // field, each with factor 1.0.
                    val dismissModifier = rowScope.weight(modifier, 1.0f, true)
                    val dismissLabel = SettingsKeys.cancelTextDialogContent
                    // onDismiss is passed through unchanged and is not remembered. Pressing
                    // dismiss changes no form state in this code, and the five states keep their
                    // text.
                    LoweredButtons.TextButton(
                        this.onDismiss, dismissModifier, false, null, null, null, null, null, null, dismissLabel,
                        composer, 805306368, 508,
                    )
                    composer.startReplaceGroup(1444675034)
                    // Unlike the field setters, the save action is also rebuilt when changed(onSave)
                    // returns true, so a replaced onSave takes effect.
                    val saveChanged = composer.changed(onSave)
                    var saveSlot = composer.rememberedValue()
                    if (saveChanged || saveSlot === empty) {
                        // The action is given the five state objects rather than their current
                        // strings, so no typed text is fixed into it when it is built.
                        saveSlot = NetworkSettingsSaveAction(onSave, nameState, ageState, traitsState, toneState, backgroundState)
                        composer.updateRememberedValue(saveSlot)
                    }
                    val onSaveClick = saveSlot as () -> Unit
                    composer.endReplaceGroup()
                    // Save is a filled Button, while dismiss is a TextButton. Its click handler is
                    // the remembered onSaveClick, not onSave itself.
                    LoweredButtons.Button(
                        onSaveClick, rowScope.weight(modifier, 1.0f, true), false, null, null, null, null, null, null,
                        SettingsKeys.saveDialogContent, composer, 805306368, 508,
                    )
                    // These two endNode() calls end the button row and then the column, in that
                    // order. Dropping or reordering one unbalances them.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                // This uses the same skip rule as mode 0: the low two bits of changed must equal 2
                // and the composer must be skipping.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The surface corner radius is 22, larger than the fields' 12.
                    val shape = RoundedCornerShape(22.dp)
                    // The surface colour is read from LocalColorScheme on every pass, so the
                    // surface follows the active colour scheme.
                    val surfaceColor = composer.consume(LocalColorScheme).packedSurface
                    // The height range is 0 to 660 on a full-width base, so the surface grows with
                    // the form up to 660. For example, a form 900 tall gets a 660-tall surface,
                    // and the inner column's verticalScroll covers the remaining 240.
                    val surfaceModifier = LoweredModifiers.heightIn(
                        LoweredModifiers.FillWholeMaxWidth,
                        0.0f,
                        660f,
                        1,
                    )
                    // The content is a remembered composable wrapping a new mode-0 instance, so
                    // the inner form receives the same state and callback objects this instance
                    // holds.
                    LoweredSurface.Surface(
                        surfaceModifier, shape, surfaceColor, 0L, 0.0f, 0.0f, null,
                        LoweredComposableLambda.remember(
                            -898149067,
                            CharacterInjectForm(
                                nameState, ageState, traitsState, toneState, backgroundState, onDismiss, onSave, 0,
                            ),
                            composer,
                        ),
                        composer, 12582918, 120,
                    )
                }
            }
        }
    }
}
