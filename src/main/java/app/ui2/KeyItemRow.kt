@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import androidx.compose.ui.Modifier
import app.compose.LayoutOutlines
import app.compose.LoweredModifiers
import app.compose.PackedUnits
import app.compose.LoweredCheckbox
import app.compose.LoweredRuntime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.LoweredText
import app.gateway.AccessKey
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.LoweredLayouts.rowMeasurePolicy
import androidx.compose.ui.materialize

/**
 * One selectable model row: a checkbox plus the model name, toggled by clicking the row.
 */
class KeyItemRow(val models: ArrayList<String>, val keyState: MutableState<Any?>) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When bits 0x30 of changed are both clear, dirty gains 32 or 16 depending on
        // composer.changed(index). Otherwise changed is used as is.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // The first branch needs 0x80 and 0x10 set, 0x01 clear, and composer.skipping true.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within models, or this throws.
            val modelId = this.models[index]
            val centerVertically = Alignment.CenterVertically
            val fillMaxWidth: Modifier = LoweredModifiers.FillWholeMaxWidth
            composer.startReplaceGroup(490091140)
            val modelChanged = composer.changed(modelId)
            var rememberedClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The click action is rebuilt only when composer.changed(modelId) reports a change or the
            // stored value equals Composer.Empty. Otherwise the stored lambda is reused, so the row keeps
            // acting on the model it was built for.
            if (modelChanged || rememberedClick == empty) {
                rememberedClick = StateValueAction(modelId, keyState, 2)
                composer.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.endReplaceGroup()
            val rowModifier = LoweredModifiers.padding(
                LoweredModifiers.clickable(7, onClick, fillMaxWidth, null, false), 4f, 0.0f, 2
            )
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, materialized)
            // Selection is recomputed from keyState on every pass. keyState must hold an
            // AccessKey, or the cast throws.
            val selected = (keyState.value as AccessKey).allowedModels.contains(modelId)
            composer.startReplaceGroup(699231139)
            val modelChangedAgain = composer.changed(modelId)
            var rememberedCheck = composer.rememberedValue()
            // The checkbox gets its own action with the same rebuild rule. Clicking the row and
            // ticking the box both reach keyState, through StateValueAction and BooleanToggleAction.
            if (modelChangedAgain || rememberedCheck == empty) {
                rememberedCheck = BooleanToggleAction(modelId, keyState, 1)
                composer.updateRememberedValue(rememberedCheck)
            }
            val onCheckedChange = rememberedCheck as (Boolean) -> Unit
            composer.endReplaceGroup()
            LoweredCheckbox.Checkbox(selected, onCheckedChange, null, false, null, null, composer, 0)
            LoweredText.Text(modelId, null, 0L, PackedUnits.sp(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 3072, 3120, 120822)
            composer.endNode()
        }
    }
}
