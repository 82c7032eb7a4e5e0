/*
 * Draws one of four composable bodies chosen by kind: a navigation bar built from tabs and a
 * selected index, a header that can expand into per-route health statistics from ApiHealthTracker,
 * a two-line title and subtitle column, or a list of model names that marks the one equal to
 * config.model. Each branch first tests the low bits of changed and composer.skipping, then either
 * calls skipToGroupEnd or emits layout nodes by hand. For each node it creates or reuses the node,
 * sets the measure policy, locals, key hash and modifier, emits the children and calls endNode.
 * Shared UI state comes in as MutableIntState or MutableState<Boolean> and is handed on to inner
 * lambdas. Every startReusableNode and startReplaceGroup must be matched by its end call on the
 * same path.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.*
import app.compose.LoweredNavigationBar
import app.compose.LoweredText
import app.compose.packedOnSurface
import app.compose.LoweredButtons
import androidx.compose.runtime.MutableIntState
import app.gateway.ApiHealthTracker
import app.gateway.GatewayConfig
import app.widgets.ToggleLabel
import gateway.ui.FilterChip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Which branch runs depends on kind, and data and extra are cast to that branch's types. Kind 0
 * takes a List<NavTab> and a MutableIntState, kind 1 a GatewayConfig and a MutableState<Boolean>, kind 2 two Strings,
 * and any other kind an ArrayList<String> and a GatewayConfig. A mismatch throws at the cast.
 */
class GatewayScreen(
    @JvmField val data: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Every branch ends either by emitting its content or by calling composer.skipToGroupEnd(), so
     * a recomposition never leaves the group neither filled nor skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // rowScope is used only to build weight modifiers for children placed inside the row nodes
        // below.
        val rowScope = RowScopeInstance
        // The bare Modifier companion is the base for every materialize and weight call in this
        // method.
        val modifier = Modifier
        when (kind) {
            0 -> {
                // This cast does not check the element type, so a non-NavTab element only fails
                // where it is read.
                val tabs = this.data as List<NavTab>
                // selectedTab is not read here; it is passed together with tabs into ScopedContent
                // (kind 0), which builds the bar's content.
                val selectedTab = this.extra as MutableIntState
                // Content is emitted unless the low two bits of changed equal 2 and composer.skipping
                // also returns true. For example, changed = 6 gives 6 and 3 = 2, so skipping decides;
                // changed = 7 gives 3, so content is always emitted.
                val unchanged = (changed and 3) == 2
                if (!unchanged || !composer.skipping) {
                    val background = PackedColors.Color(4160749567L)
                    LoweredNavigationBar.NavigationBar(null, background, 0L, 8, null,
                            LoweredComposableLambda.remember(720590201, ScopedContent(tabs, 0, selectedTab), composer), composer, 199728)
                } else {
                    // Reached only when the low bits of changed are 2 and composer.skipping is
                    // true; nothing is emitted and the content from the previous composition
                    // stays.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val config = this.data as GatewayConfig
                // expanded decides below whether the statistics list is composed, and the same
                // state object is handed to StateSetterLambda and ToggleLabel.
                val expanded = this.extra as MutableState<Boolean>
                val unchanged = (changed and 3) == 2
                if (!unchanged || !composer.skipping) {
                    val centerVertically = Alignment.CenterVertically
                    // Header row: note text followed by the toggle button
                    val headerPolicy = LoweredLayouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    // The key hash, the locals map and the materialized modifier are captured
                    // before startReusableNode and then written into the node by the updaterSet
                    // calls that follow it.
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Opens the header row node, which is closed by the endNode() right after the
                    // TextButton; the note text and the button are its two children.
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from ComposeUiNode.Constructor; on
                    // recomposition useNode() takes the node already at this position instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, headerPolicy)
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, headerLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion or when the remembered value
                    // differs from the current compoundKeyHash, so an unchanged hash causes no
                    // write.
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        LayoutOutlines.setCompositeKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, headerModifier)
                    val noteSize = PackedUnits.sp(11)
                    // The muted note color is the scheme's onSurface copied at 0.6 alpha, read
                    // from LocalColorScheme; the same recipe is used for the other secondary texts
                    // below.
                    val noteColor = PackedColors.copy((composer.consume(LocalColorScheme) as ColorScheme).packedOnSurface, 0.6f)
                    // Weight 1.0 with fill set to true gives the note all the width the button
                    // leaves, which pushes the button to the row's end.
                    LoweredText.Text("记录只在本机内存中，重启后重新学习。", rowScope.weight(modifier, 1.0f, true), noteColor, noteSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131056)
                    // The replace group gives the remembered click handler a fixed slot position;
                    // its start and end calls must stay paired around the remember logic.
                    composer.startReplaceGroup(2088330459)
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // Built only when the slot read by composer.rememberedValue() holds Composer.Empty; otherwise
                        // the earlier value is cast and used as it is.
                        remembered = StateSetterLambda(expanded, 25)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast relies on the slot holding the StateSetterLambda stored above; any
                    // other value in that slot would throw here.
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    LoweredButtons.TextButton(onClick, null, false, null, null, null, null, null, null,
                            LoweredComposableLambda.remember(-1370535513, ToggleLabel(expanded, 6), composer), composer, 805306374, 510)
                    composer.endNode()
                    // Statistics are composed only while expanded.value is true, and reading the
                    // state during composition makes this group recompose when it changes.
                    if (expanded.value) {
                        // now is read once, so the remaining cooldown of every row is measured
                        // against the same instant.
                        val now = System.currentTimeMillis()
                        val pairs = mutableListOf<Triple<String, String, String>>()
                        // There is one entry per enabled API and selected model, so an API with no
                        // selected models adds nothing. Statistics are keyed by api.id, while
                        // displayName is used only for the title.
                        for (api in config.usableEndpoints()) {
                            for (modelId in api.selectedModels) {
                                pairs.add(Triple(api.displayName, modelId, ApiHealthTracker.routeKey(api.id, modelId)))
                            }
                        }
                        // This replace group wraps the optional empty-state text so that its
                        // presence or absence does not shift the slots of the rows after it.
                        composer.startReplaceGroup(132795371)
                        if (pairs.isEmpty()) {
                            LoweredText.Text("还没有启用中的接口+模型。", null, 0L, PackedUnits.sp(11), null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
                        }
                        composer.endReplaceGroup()
                        // Only the first 30 pairs are drawn: with 45 pairs, pairs 31 to 45 are
                        // dropped. When pairs is empty the loop body never runs and only the
                        // message above shows.
                        for ((title, model, key) in pairs.take(30)) {
                            val record = ApiHealthTracker.keyStats[key]
                            // remain is the cooldown left in milliseconds, never below 0. A
                            // cooldownUntil of 10,500 with now at 10,000 gives 500, while a past
                            // cooldownUntil or a missing record gives 0.
                            val remain = ((record?.cooldownUntil ?: 0L) - now).coerceAtLeast(0L)
                            val fillWidth = Modifier.fillMaxWidth()
                            // Full-width row holding a weighted column with the two text lines
                            val rowPolicy = LoweredLayouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                            val rowHash = composer.compoundKeyHash
                            val rowLocals = composer.currentCompositionLocalMap
                            // The row spans the full width, so the weighted column inside it can
                            // stretch across the space the row leaves free.
                            val rowModifier = composer.materialize(fillWidth)
                            val rowFactory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            val setPolicy = ComposeUiNode.SetMeasurePolicy
                            LoweredRuntime.updaterSet(composer, setPolicy, rowPolicy)
                            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                            LoweredRuntime.updaterSet(composer, setLocals, rowLocals)
                            val setHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowHash) {
                                LayoutOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                            }
                            val setModifier = ComposeUiNode.SetModifier
                            LoweredRuntime.updaterSet(composer, setModifier, rowModifier)
                            // The weight is built on the bare Modifier rather than on fillWidth,
                            // so the column takes the row's remaining width and nothing more.
                            val weighted = rowScope.weight(modifier, 1.0f, true)
                            val columnPolicy = LoweredLayouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                            val columnHash = composer.compoundKeyHash
                            val columnLocals = composer.currentCompositionLocalMap
                            val columnModifier = composer.materialize(weighted)
                            composer.startReusableNode()
                            // The column reuses the row's node factory and the same ComposeUiNode
                            // setters.
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            LoweredRuntime.updaterSet(composer, setPolicy, columnPolicy)
                            LoweredRuntime.updaterSet(composer, setLocals, columnLocals)
                            if (composer.inserting || composer.rememberedValue() != columnHash) {
                                LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                            }
                            LoweredRuntime.updaterSet(composer, setModifier, columnModifier)
                            LoweredText.Text("$title · $model", null, 0L, PackedUnits.sp(11), null, null, null, 0L, null, null,
                                    0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822)
                            // A missing record gives a fixed placeholder; otherwise the line holds
                            // the success and failure counts, the healthScore result to two
                            // decimals, and a cooldown part only while remain is positive.
                            val summary = if (record == null) {
                                "暂无记录"
                            } else {
                                val score = ApiHealthTracker.healthScore(key)
                                // remain / 1000 is integer division, so 1,999 ms shows as 1s and
                                // any value from 1 to 999 ms shows as 0s while still adding the
                                // suffix.
                                val cooling = if (remain > 0) " · 冷却 ${remain / 1000}s" else ""
                                "成功 ${record.success} / 失败 ${record.failure} · 评分 ${String.format("%.2f", score)}$cooling"
                            }
                            val summarySize = PackedUnits.sp(10)
                            LoweredText.Text(summary, null, PackedColors.copy((composer.consume(LocalColorScheme) as ColorScheme).packedOnSurface, 0.6f), summarySize, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                            // One endNode() for each composer.startReusableNode() made in this iteration, the row
                            // and then the nested column.
                            composer.endNode()
                            composer.endNode()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Lays out data as a bold 22 sp title over extra as a muted 11 sp subtitle inside a
            // single column node; both casts to String happen only when content is emitted.
            2 -> {
                val unchanged = (changed and 3) == 2
                if (!unchanged || !composer.skipping) {
                    val columnPolicy = LoweredLayouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, columnModifier)
                    val titleSize = PackedUnits.sp(22)
                    val titleWeight = FontWeight.Bold
                    LoweredText.Text(this.data as String, null, 0L, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199680, 0, 131030)
                    val subtitleSize = PackedUnits.sp(11)
                    val subtitleColor = PackedColors.copy((composer.consume(LocalColorScheme) as ColorScheme).packedOnSurface, 0.6f)
                    LoweredText.Text(this.extra as String, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    // Closes the column opened for the title and subtitle; with no other node in
                    // this branch, start and end stay balanced.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // The cast checks only for ArrayList, not the element type, so a non-String
                // element would fail only when it is read as a model name.
                val items = this.data as ArrayList<String>
                val config = this.extra as GatewayConfig
                val unchanged = (changed and 3) == 2
                if (!unchanged || !composer.skipping) {
                    // Empty and non-empty lists use different replace group keys, so switching
                    // between the hint and the list replaces the slots instead of reusing them.
                    if (items.isEmpty()) {
                        composer.startReplaceGroup(-2119131906)
                        val hintSize = PackedUnits.sp(12)
                        LoweredText.Text("还没有模型。去「接口」添加平台并拉取模型。", null,
                                PackedColors.copy((composer.consume(LocalColorScheme) as ColorScheme).packedOnSurface, 0.6f), hintSize, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2118874172)
                        // spacedBy(4.dp) puts 4 dp between consecutive model rows and no space
                        // before the first one or after the last.
                        val columnPolicy = LoweredLayouts.columnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start, composer, 6)
                        val columnHash = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        val columnModifier = composer.materialize(modifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                        LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != columnHash) {
                            LayoutOutlines.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                        }
                        LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, columnModifier)
                        // The loop runs inside its own replace group, so a change in the number of
                        // models stays contained within this group.
                        composer.startReplaceGroup(-847710972)
                        for (model in items) {
                            // One row per model, with a badge on the default one
                            val centerVertically = Alignment.CenterVertically
                            val rowPolicy = LoweredLayouts.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                            val rowHash = composer.compoundKeyHash
                            val rowLocals = composer.currentCompositionLocalMap
                            // Unlike the statistics rows, these rows are materialized from the
                            // bare Modifier without fillMaxWidth.
                            val rowModifier = composer.materialize(modifier)
                            val rowFactory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowFactory)
                            } else {
                                composer.useNode()
                            }
                            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
                            val setRowHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowHash) {
                                LayoutOutlines.setCompositeKeyHash(rowHash, composer, rowHash, setRowHash)
                            }
                            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, rowModifier)
                            val modelSize = PackedUnits.sp(13)
                            LoweredText.Text(model, rowScope.weight(modifier, 1.0f, true), 0L, modelSize, null, null, null, 0L, null,
                                    null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120820)
                            composer.startReplaceGroup(-913315433)
                            // The badge is shown when the model name equals config.model; if items
                            // holds that name twice, each copy gets a badge, and if no name
                            // matches, none does.
                            if (model == config.model) {
                                FilterChip("默认", 0L, composer, 6, 2)
                            }
                            composer.endReplaceGroup()
                            // Closes this model's row node before the next iteration opens a new
                            // one.
                            composer.endNode()
                        }
                        // These three calls mirror, in reverse order, the startReplaceGroup, startReusableNode and startReplaceGroup calls made
                        // before the loop: endReplaceGroup for each replace group and endNode for the node.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
