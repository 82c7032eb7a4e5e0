/*
 * Draws the model settings area in one of three modes, fixed by the constructor that is used. Mode
 * 2 shows the website row with open and check buttons. Mode 1 shows a numbered column of selected
 * models with move and order buttons, followed by a chip strip of fetched but unselected models.
 * Mode 0 renders the chips inside that strip. Mode 1 creates the mode 0 instance with the same
 * config, update callback and selected list, so a chip click goes through ModelAddAction and its
 * new config reaches the same onUpdate. Layout nodes are emitted directly through ComposeUiNode,
 * with the measure policy, locals, key hash and modifier set in that order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.Texts
import app.common.Widgets
import gateway.ui.FilterChip
import app.gateway.GatewayConfig
import app.ui.AsyncActionRunner
import kotlinx.coroutines.CoroutineScope
import app.compose.LoweredButtons.Button
import app.compose.LoweredButtons.IconButton
import app.compose.LoweredButtons.OutlinedButton
import app.compose.LoweredLayouts.Spacer
import app.compose.LoweredLayouts.columnMeasurePolicy
import app.compose.LoweredLayouts.rowMeasurePolicy

/**
 * Model list content. Mode 0 shows the chips of models that can be added, mode 1 the ordered
 * model list with its actions, mode 2 the website row.
 */
class ModelListContent private constructor(
    val mode: Int,
    val callback: (Any?) -> Unit,
    val itemsOrContext: Any?,
    val modelsOrScope: Any?,
    val configOrState: Any?,
    val messageOrState: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Mode 2 constructor. The callback slot holds onMessage, the context goes into itemsOrContext,
     * the scope into modelsOrScope, and the checking and result states into the last two slots,
     * matching the casts in the else branch.
     */
    constructor(
        checkingState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        onMessage: (Any?) -> Unit,
        context: Context,
        scope: CoroutineScope,
    ) : this(2, onMessage, context, scope, checkingState, resultState)

    /**
     * Mode 1 constructor. The selected list goes in itemsOrContext and the fetched list in
     * modelsOrScope, and both are read back under those casts.
     */
    constructor(
        selectedModels: ArrayList<String>,
        fetchedModels: List<String>,
        config: GatewayConfig,
        onUpdate: (Any?) -> Unit,
        onMessage: (Any?) -> Unit,
    ) : this(1, onUpdate, selectedModels, fetchedModels, config, onMessage)

    /**
     * Mode 0 constructor. The candidates go in itemsOrContext, and the selected list goes in
     * modelsOrScope, which each chip's ModelAddAction uses as the base fallback order.
     */
    constructor(
        candidates: ArrayList<String>,
        config: GatewayConfig,
        onUpdate: (Any?) -> Unit,
        selectedModels: ArrayList<String>,
        onMessage: (Any?) -> Unit,
    ) : this(0, onUpdate, candidates, selectedModels, config, onMessage)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // RowScopeInstance provides weight() for the hand-built rows, where each weighted child
        // shares the free width of its row.
        val weightScope = RowScopeInstance
        when (mode) {
            0 -> {
                val composer = composerArg as Composer
                // The chip list is skipped when the flags masked with 3 equal 2 and the composer
                // allows skipping.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the first 24 candidates become chips, so 30 candidates give 24 chips.
                    // Each label is passed through Texts.ellipsize with 18.
                    for (model in (itemsOrContext as ArrayList<String>).take(24)) {
                        val label = Texts.ellipsize(18, model)
                        composer.startReplaceableGroup(-1676048628)
                        val config = configOrState as GatewayConfig
                        val models = modelsOrScope as ArrayList<String>
                        val onMessage = messageOrState as (Any?) -> Unit
                        // The chip handler is rebuilt when the config, the model, the callback,
                        // the selected list or the message callback changes. A different model
                        // landing in the same slot on recomposition therefore gets a fresh
                        // ModelAddAction.
                        val invalid = composer.changedInstance(config) or
                            composer.changed(model) or
                            composer.changed(callback) or
                            composer.changedInstance(models) or
                            composer.changed(onMessage)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ModelAddAction(config, callback, models, model, onMessage)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceableGroup()
                        // Chips are drawn unselected, because false is passed in the selection
                        // position, and the remembered ModelAddAction is their click handler.
                        Widgets.ModelChip(label, false, null, onClick as () -> Unit, composer, 48)
                    }
                }
            }
            1 -> {
                val composer = composerArg as Composer
                // This is the inverse of the skip test: the body runs unless the flags masked with
                // 3 equal 2 and skipping is allowed.
                if (((changedArg as Number).toInt() and 3) != 2 || !composer.skipping) {
                    composer.startReplaceableGroup(132579945)
                    val models = itemsOrContext as ArrayList<String>
                    // An empty selection shows a hint at 60% opacity. The column below is still
                    // emitted, only without rows, and the candidate strip can still appear.
                    if (models.isEmpty()) {
                        val fontSize = 12.sp
                        Text(
                            "还没有可用模型。去「接口」拉取并勾选。",
                            null, composer.consume(LocalColorScheme).onSurface.copy(alpha = 0.6f), fontSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3078, 0, 131058
                        )
                    }
                    composer.endReplaceableGroup()

                    // Column holding one row per selected model.
                    val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(2.dp), Alignment.Start, composer, 6)
                    // Each node follows the same steps: read the key hash and locals, materialize
                    // the modifier, create the node when inserting or reuse it otherwise, then set
                    // the policy, locals, key hash and modifier. The matching endNode closes the
                    // column after the rows.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(Modifier)
                    val columnFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val columnKeyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered copy, so an unchanged node does not get a repeated apply.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, columnKeyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)
                    composer.startReplaceableGroup(2088143137)
                    val onUpdate = callback
                    val config = configOrState as GatewayConfig
                    // Each model gets its own row node, and endNode closes it before the next
                    // index starts.
                    models.forEachIndexed { index, model ->
                        val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowModifier = composer.materialize(Modifier.fillMaxWidth())
                        val rowFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        val rowKeyHashSetter = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            composer.updateRememberedValue(rowKeyHash)
                            composer.apply(rowKeyHash, rowKeyHashSetter)
                        }
                        Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                        // The shown position is one-based, so index 0 displays "1".
                        val position = (index + 1).toString()
                        val positionSize = 11.sp
                        val accent = Color(0xFF0B3D91)
                        Text(
                            position, Modifier.width(18.dp), accent, positionSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3504, 0, 131056
                        )
                        val nameSize = 13.sp
                        // The name has weight 1 with fill, so it takes whatever width the number,
                        // badge, tag and buttons leave.
                        Text(
                            model, with(weightScope) { Modifier.weight(1f, true) }, 0L, nameSize,
                            null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                            composer, 3072, 3120, 120820
                        )
                        // collectMaxQuotaByModel() is recomputed for every row and looked up by
                        // model name. A missing entry counts as 0 and shows no badge, while a
                        // value of 3 shows "3P" followed by a 4 dp gap.
                        val priority: Int? = config.collectMaxQuotaByModel()[model]
                        val value = priority ?: 0
                        composer.startReplaceableGroup(136391786)
                        if (value > 0) {
                            val priorityText = "${value}P"
                            val prioritySize = 9.sp
                            Text(
                                priorityText, null, Color(0xFF0B3D91), prioritySize,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 3456, 0, 131058
                            )
                            Spacer(composer, Modifier.width(4.dp))
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(136399112)
                        // The tag appears only on the row whose model equals config.model.
                        if (model == config.model) {
                            FilterChip("默认", 0L, composer, 6, 2)
                        }
                        composer.endReplaceableGroup()
                        composer.startReplaceableGroup(136403127)
                        // The move handler captures the index, so it is rebuilt when a row changes
                        // position, the list or config changes, or the callback is replaced.
                        val upInvalid = composer.changedInstance(models) or
                            composer.changed(onUpdate) or
                            composer.changedInstance(config) or
                            composer.changed(index)
                        var moveUp = composer.rememberedValue()
                        if (upInvalid || moveUp === Composer.Empty) {
                            // The second argument is 0 here and 1 for the down button, which is
                            // the only difference between the two move handlers.
                            moveUp = MoveModelAction(index, 0, onUpdate, models, config)
                            composer.updateRememberedValue(moveUp)
                        }
                        composer.endReplaceableGroup()
                        // Enabled only when index > 0, so the first row cannot move up.
                        IconButton(moveUp as () -> Unit, null, index > 0, null, null, SettingsKeys.moveUpContent, composer, 196608, 26)
                        composer.startReplaceableGroup(136414359)
                        val downInvalid = composer.changedInstance(models) or
                            composer.changed(onUpdate) or
                            composer.changedInstance(config) or
                            composer.changed(index)
                        var moveDown = composer.rememberedValue()
                        if (downInvalid || moveDown === Composer.Empty) {
                            moveDown = MoveModelAction(index, 1, onUpdate, models, config)
                            composer.updateRememberedValue(moveDown)
                        }
                        composer.endReplaceableGroup()
                        // Enabled only when index < lastIndex. With three models, rows 0 and 1 can
                        // move down and row 2 cannot.
                        IconButton(moveDown as () -> Unit, null, index < models.lastIndex, null, null, SettingsKeys.moveDownContent, composer, 196608, 26)
                        composer.startReplaceableGroup(136425075)
                        // This handler captures the row's model name, config, selected list and
                        // update callback, and it is rebuilt when any of them changes.
                        val removeInvalid = composer.changedInstance(config) or
                            composer.changedInstance(models) or
                            composer.changed(onUpdate) or
                            composer.changed(model)
                        var remove = composer.rememberedValue()
                        if (removeInvalid || remove === Composer.Empty) {
                            remove = AsyncActionRunner(model, config, models, onUpdate, 5)
                            composer.updateRememberedValue(remove)
                        }
                        composer.endReplaceableGroup()
                        IconButton(remove as () -> Unit, null, false, null, null, SettingsKeys.unexposedContent, composer, 196608, 30)
                        composer.endNode()
                    }
                    composer.endReplaceableGroup()
                    // Closes the column node that was opened before the rows.
                    composer.endNode()

                    val spacing = 8
                    // An 8 dp gap separates the list from the action row, and the same 8 dp spaces
                    // the two buttons.
                    Spacer(composer, Modifier.height(spacing.dp))
                    // Row with the two list actions.
                    val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
                    val buttonsKeyHash = composer.compoundKeyHash
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsModifier = composer.materialize(Modifier)
                    val buttonsFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonsFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(buttonsPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(buttonsLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val buttonsKeyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                        composer.updateRememberedValue(buttonsKeyHash)
                        composer.apply(buttonsKeyHash, buttonsKeyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(buttonsModifier, ComposeUiNode.SetModifier)
                    composer.startReplaceableGroup(2088211446)
                    // The first button's handler captures the update callback, config and selected
                    // list, and it is rebuilt only when one of them changes.
                    val firstInvalid = composer.changed(onUpdate) or
                        composer.changedInstance(config) or
                        composer.changedInstance(models)
                    var firstAction = composer.rememberedValue()
                    if (firstInvalid || firstAction === Composer.Empty) {
                        firstAction = ConfigActionCallback(onUpdate, config, models, 4)
                        composer.updateRememberedValue(firstAction)
                    }
                    composer.endReplaceableGroup()
                    // Both buttons carry weight 1 with fill, so they split the row width equally.
                    val firstModifier = with(weightScope) { Modifier.weight(1f, true) }
                    val corner = 12
                    Button(
                        firstAction as () -> Unit, firstModifier, false, RoundedCornerShape(corner.dp),
                        null, null, null, null, null, SettingsKeys.freezeOrderContent, composer, 805306368, 500
                    )
                    composer.startReplaceableGroup(2088220955)
                    val onMessage = messageOrState as (Any?) -> Unit
                    // The outlined button's handler also captures onMessage, so a new message
                    // callback rebuilds it as well.
                    val secondInvalid = composer.changedInstance(models) or
                        composer.changedInstance(config) or
                        composer.changed(onUpdate) or
                        composer.changed(onMessage)
                    var secondAction = composer.rememberedValue()
                    if (secondInvalid || secondAction === Composer.Empty) {
                        secondAction = AsyncActionRunner(models, onUpdate, config, onMessage, 6)
                        composer.updateRememberedValue(secondAction)
                    }
                    composer.endReplaceableGroup()
                    OutlinedButton(
                        secondAction as () -> Unit, with(weightScope) { Modifier.weight(1f, true) }, false,
                        RoundedCornerShape(corner.dp), null, null, null, null, null,
                        SettingsKeys.sortByPriorityContent, composer, 805306368, 500
                    )
                    composer.endNode()

                    // Fetched models that are not selected yet.
                    val candidates = (modelsOrScope as List<String>).filterTo(ArrayList()) { !models.contains(it) }
                    // The hint and chip strip appear only when something is left to add. Otherwise
                    // nothing is emitted after the button row.
                    if (candidates.isNotEmpty()) {
                        Spacer(composer, Modifier.height(10.dp))
                        val hintSize = 11.sp
                        Text(
                            "从已拉取的模型里添加",
                            null, composer.consume(LocalColorScheme).onSurface.copy(alpha = 0.65f), hintSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3078, 0, 131058
                        )
                        Spacer(composer, Modifier.height(6.dp))
                        // The strip's content is a mode 0 ModelListContent wrapped as a composable
                        // lambda. It passes the onMessage cast above, so every chip reports
                        // through the same message callback as the outlined button.
                        Widgets.ChipFlow(
                            composableLambda(
                                composer,
                                317582422,
                                true,
                                ModelListContent(candidates, configOrState as GatewayConfig, callback, models, onMessage)
                            ),
                            composer,
                            6
                        )
                    }
                } else {
                    // When skipped, the previously emitted list, buttons and chips stay as they
                    // were.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The hint depends only on whether the built-in site address is blank. When it
                    // is not blank, the text says the site is built in and that version and
                    // notices are checked at startup.
                    val hint = if (!"https://site.example".isBlank())
                        "官网已内置。启动时会自动检查版本与公告。"
                    else
                        "当前版本未内置官网，发布版会自动检查。"
                    val hintSize = 11.sp
                    Text(
                        hint, null, composer.consume(LocalColorScheme).onSurface.copy(alpha = 0.6f), hintSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3072, 0, 131058
                    )
                    val spacing = 8
                    Spacer(composer, Modifier.height(spacing.dp))
                    // The open and check buttons share one row, with 8 dp spacing and equal
                    // weight.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(Modifier)
                    val rowFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val rowKeyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, rowKeyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)
                    composer.startReplaceableGroup(8889339)
                    // In mode 2 the callback slot holds the message callback and itemsOrContext
                    // holds the Context, and both buttons use them.
                    val onMessage = callback
                    val context = itemsOrContext as Context
                    // The open handler depends only on the message callback and the context, so it
                    // survives changes to the scope and states.
                    val openInvalid = composer.changed(onMessage) or composer.changedInstance(context)
                    var openAction = composer.rememberedValue()
                    if (openInvalid || openAction === Composer.Empty) {
                        openAction = ButtonAction(onMessage, 8, context)
                        composer.updateRememberedValue(openAction)
                    }
                    composer.endReplaceableGroup()
                    val openModifier = with(weightScope) { Modifier.weight(1f, true) }
                    val corner = 12
                    Button(
                        openAction as () -> Unit, openModifier, false, RoundedCornerShape(corner.dp),
                        null, null, null, null, null, ListKeys.openSiteContent, composer, 805306368, 500
                    )
                    composer.startReplaceableGroup(8905218)
                    // The scope comes from modelsOrScope, and the check handler is rebuilt if the
                    // message callback, the scope or the context changes.
                    val scope = modelsOrScope as CoroutineScope
                    val checkInvalid = composer.changed(onMessage) or
                        composer.changedInstance(scope) or
                        composer.changedInstance(context)
                    var checkAction = composer.rememberedValue()
                    if (checkInvalid || checkAction === Composer.Empty) {
                        // The check button reuses ModelAddAction in mode 1, which launches
                        // WebsiteCheckTask in this scope. The checking and result states are taken
                        // from the last two slots in the same order the mode 2 constructor stored
                        // them.
                        checkAction = ModelAddAction(
                            configOrState as MutableState<Any?>,
                            messageOrState as MutableState<Any?>,
                            onMessage,
                            context,
                            scope
                        )
                        composer.updateRememberedValue(checkAction)
                    }
                    composer.endReplaceableGroup()
                    OutlinedButton(
                        checkAction as () -> Unit, with(weightScope) { Modifier.weight(1f, true) }, false,
                        RoundedCornerShape(corner.dp), null, null, null, null, null,
                        ListKeys.checkUpdateContent, composer, 805306368, 500
                    )
                    // Closes the button row node.
                    composer.endNode()
                }
            }
        }
        // Every mode returns Unit.
        return Unit
    }
}
