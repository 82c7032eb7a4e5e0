/*
 * Builds the update notice dialog from a remote release and two flags: whether the update is
 * forced and whether a newer version exists. The outer variant places a rounded surface in the
 * scheme's surface color and embeds another instance of this class with variant 0 as its content.
 * Variant 0 emits a padded column holding a title, then optional version, announcement and
 * changelog text. After those come a row of buttons and, only for forced updates, a closing note.
 * Each optional piece sits in its own replaceable group, so the slot layout stays stable whether
 * or not that piece is shown.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import app.compose.LoweredLayouts
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.weight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import app.compose.PackedUnits
import app.compose.PackedColors
import app.compose.LoweredSurface
import app.compose.LoweredButtons
import app.compose.LoweredText
import app.compose.LoweredComposableLambda
import app.compose.LoweredRuntime

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.compose.packedSurface
import app.compose.LayoutOutlines
import app.gateway.RemoteRelease
import storage.ConfigStore
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Update notice dialog content. Variant 0 lays out the notice column with its buttons,
 * any other variant wraps variant 0 in a rounded surface.
 */
class UpdateNoticeContent(
    private val forced: Boolean,
    private val hasNewerVersion: Boolean,
    private val currentVersion: String,
    private val release: RemoteRelease,
    private val store: ConfigStore,
    private val context: Context,
    private val configState: MutableState<*>,
    private val showUpdateState: MutableState<*>,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When bits 0-1 of changed equal 2, no argument changed since the last composition. If
                // the composer also allows skipping, the whole group is reused and nothing below
                // runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val paddedModifier = modifier.padding(18.dp)
                    // The column follows a fixed emit order. The policy, key hash, locals and
                    // materialized modifier are obtained first. Then a reusable node is started,
                    // created on first insertion or reused otherwise, and each property is set
                    // before any child is emitted.
                    val columnPolicy = LoweredLayouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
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
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    LoweredRuntime.updaterSet(composer, setModifier, columnModifier)
                    // The title literal is chosen by forced alone: forced selects the first
                    // literal and any optional update the second.
                    val title = if (forced) "\u5fc5\u987b\u66f4\u65b0" else "\u4e91\u67a2\u516c\u544a"
                    LoweredText.Text(title, null, 0L, PackedUnits.sp(17), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199680, 0, 131030)
                    // This group opens even when hasNewerVersion is false, so the groups after it
                    // keep the same slot positions in both cases.
                    composer.startReplaceableGroup(275421623)
                    if (hasNewerVersion) {
                        LoweredLayouts.Spacer(composer, modifier.height(5.dp))
                        val latestVersion = release.version
                        // Joins currentVersion and release.version between fixed text, so both
                        // values always appear in the one line.
                        val versionLine = "\u5f53\u524d " + currentVersion + " \u2192 \u6700\u65b0 " + latestVersion
                        val versionSize = PackedUnits.sp(11)
                        LoweredText.Text(versionLine, null, PackedColors.Color(4283063672L), versionSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(275429144)
                    val message = release.announcement
                    // A blank announcement, empty or whitespace only, shows nothing, not even its
                    // spacer.
                    if (!message.isBlank()) {
                        LoweredLayouts.Spacer(composer, modifier.height(8.dp))
                        LoweredText.Text(message, null, 0L, PackedUnits.sp(12), null, null, null, 0L, null, null, PackedUnits.sp(19), 0, false,
                            0, 0, null, null, composer, 3072, 6, 130038)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(275436718)
                    // Release notes appear only when a newer version exists and the notes are not
                    // blank. Otherwise this group stays empty.
                    if (hasNewerVersion) {
                        val changelog = release.notes
                        if (!changelog.isBlank()) {
                            LoweredLayouts.Spacer(composer, modifier.height(6.dp))
                            val changelogSize = PackedUnits.sp(11)
                            val changelogLineHeight = PackedUnits.sp(17)
                            LoweredText.Text(changelog, null, PackedColors.Color(4283063672L), changelogSize, null, null, null, 0L, null,
                                null, changelogLineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130034)
                        }
                    }
                    composer.endReplaceableGroup()
                    // The same 12 is used as the spacer height above the buttons and as the
                    // confirm button's corner radius.
                    val spacing = 12f
                    LoweredLayouts.Spacer(composer, modifier.height(spacing.dp))
                    // Button row
                    val rowPolicy = LoweredLayouts.rowMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(modifier)
                    // The row node reuses the column's node factory and property setters, and it
                    // nests inside the column node, which is still open.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LoweredRuntime.updaterSet(composer, setMeasurePolicy, rowPolicy)
                    LoweredRuntime.updaterSet(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    LoweredRuntime.updaterSet(composer, setModifier, rowModifier)
                    val rowScope = RowScopeInstance
                    composer.startReplaceableGroup(946080263)
                    val empty = Composer.Empty
                    if (!forced) {
                        // A dismiss button is only offered when the update is optional
                        composer.startReplaceableGroup(946083340)
                        // The dismiss action is rebuilt only when the release or store changes.
                        // Otherwise the remembered instance is reused.
                        val laterInvalid = composer.changed(release) or composer.changedInstance(store)
                        var laterAction = composer.rememberedValue()
                        if (laterInvalid || laterAction === empty) {
                            // The dismiss button is wired to UpdateDialogAction with variant 1.
                            laterAction = UpdateDialogAction(release, configState, store, showUpdateState, 1)
                            composer.updateRememberedValue(laterAction)
                        }
                        val onLater = laterAction as () -> Unit
                        composer.endReplaceableGroup()
                        LoweredButtons.TextButton(onLater, rowScope.weight(modifier, 1.0f, true), false, null, null, null, null, null, null,
                            UpdateNoticeSingletons.laterButtonContent, composer, 805306368, 508)
                    }
                    // This outer group closes whether or not the dismiss button was emitted, so
                    // its slot exists in both forced and optional layouts.
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(946098325)
                    // The confirm action is rebuilt when either flag, the release, the context
                    // instance or the store instance changes. For example, a release switching
                    // from optional to forced recreates it.
                    val confirmChanged = composer.changed(hasNewerVersion) or composer.changed(release)
                    val confirmInvalid = confirmChanged or composer.changedInstance(context) or composer.changedInstance(store) or
                        composer.changed(forced)
                    var confirmAction = composer.rememberedValue()
                    if (confirmInvalid || confirmAction === empty) {
                        // UrlOpenAction receives both flags, the release, the context, the store
                        // and both mutable states.
                        confirmAction = UrlOpenAction(hasNewerVersion, release, forced, context, configState, store, showUpdateState)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composer.endReplaceableGroup()
                    LoweredButtons.Button(onConfirm, rowScope.weight(modifier, 1.0f, true), false, RoundedCornerShape(spacing.dp), null, null, null, null,
                        null, LoweredComposableLambda.remember(-837612602, UpdateButtonLabel(hasNewerVersion, 0), composer), composer, 805306368, 500)
                    // Closes the button row, so the forced-update note below becomes a child of
                    // the column again.
                    composer.endNode()
                    composer.startReplaceableGroup(275493416)
                    // A forced update adds a fixed note under the buttons in its own color. An
                    // optional update leaves this group empty.
                    if (forced) {
                        LoweredLayouts.Spacer(composer, modifier.height(6.dp))
                        val noteSize = PackedUnits.sp(10)
                        LoweredText.Text("\u5f3a\u5236\u66f4\u65b0\u4e0d\u53ef\u53d6\u6d88\uff0c\u8bf7\u66f4\u65b0\u540e\u518d\u4f7f\u7528\u3002",
                            null, PackedColors.Color(4287249170L), noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3462, 0, 131058)
                    }
                    composer.endReplaceableGroup()
                    // Closes the column node opened at the start of this branch. Each
                    // startReusableNode in this branch is matched by one endNode.
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = RoundedCornerShape(22.dp)
                    // The surface color is read from the current color scheme during composition,
                    // so a change of scheme recomposes this surface with the new color.
                    val surfaceColor = (composer.consume(LocalColorScheme) as ColorScheme).packedSurface
                    LoweredSurface.Surface(null, shape, surfaceColor, 0L, 0.0f, 0.0f, null,
                        LoweredComposableLambda.remember(-1810011184, UpdateNoticeContent(forced, hasNewerVersion, currentVersion, release,
                            store, context, configState, showUpdateState, 0), composer), composer, 12582912, 121)
                }
            }
        }
    }
}
