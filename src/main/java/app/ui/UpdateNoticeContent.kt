@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import E.p
import k1.NodeUpdates
import app.gateway.RemoteRelease
import storage.ConfigStore
import androidx.compose.foundation.layout.Arrangement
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
    private val needsUpdate: Boolean,
    private val hasNewerVersion: Boolean,
    private val currentVersion: String,
    private val updateInfo: RemoteRelease,
    private val styleState: ConfigStore,
    private val context: Context,
    private val visibleState: MutableState<*>,
    private val progressState: MutableState<*>,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        when (variant) {
            0 -> {
                // When bits 0-1 of p1 equal 2, no argument changed since the last composition. If
                // the composer also allows skipping, the whole group is reused and nothing below
                // runs.
                if ((p1 and 3) == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val paddedModifier = androidx.compose.foundation.layout.a_2.f(modifier, 18f)
                    val columnPolicy = r.s_2.a(Arrangement.Top, Alignment.Start, p0, 0)
                    val columnKeyHash = p0.compoundKeyHash
                    val columnLocals = p0.currentCompositionLocalMap
                    val columnModifier = p0.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // This opens the column node, and it stays open until the last endNode below.
                    // Everything emitted in between becomes a child of the column, including the
                    // button row and the forced-update note.
                    p0.startReusableNode()
                    // A node is created only when this group is first inserted. On recomposition
                    // the existing node is reused in place.
                    if (p0.inserting) {
                        p0.createNode(nodeFactory)
                    } else {
                        p0.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    H.d_2.Q(p0, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    H.d_2.Q(p0, setLocals, columnLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert or when it differs from the remembered
                    // value, so unchanged recompositions skip the write.
                    if (p0.inserting || p0.rememberedValue() != columnKeyHash) {
                        NodeUpdates.setCompositeKeyHash(columnKeyHash, p0, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    H.d_2.Q(p0, setModifier, columnModifier)
                    val title = if (needsUpdate) "\u5fc5\u987b\u66f4\u65b0" else "\u4e91\u67a2\u516c\u544a"
                    E.O1_2.b(title, null, 0L, a.a_2.G(17), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, p0, 199680, 0, 131030)
                    // Each conditional block sits in its own replaceable group with a fixed key.
                    // Toggling one condition then swaps only that block and leaves the slots of
                    // later siblings where they are.
                    p0.startReplaceableGroup(275421623)
                    val release = updateInfo
                    if (hasNewerVersion) {
                        r.e_2.a(p0, androidx.compose.foundation.layout.c_2.d(modifier, 5f))
                        val latestVersion = release.version
                        val versionLine = "\u5f53\u524d " + currentVersion + " \u2192 \u6700\u65b0 " + latestVersion
                        val versionSize = a.a_2.G(11)
                        E.O1_2.b(versionLine, null, a0.O_2.d(4283063672L), versionSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, p0, 3456, 0, 131058)
                    }
                    p0.endReplaceableGroup()
                    p0.startReplaceableGroup(275429144)
                    val message = release.message
                    // An empty or whitespace-only message shows nothing at all, not even its
                    // spacer.
                    if (!message.isBlank()) {
                        r.e_2.a(p0, androidx.compose.foundation.layout.c_2.d(modifier, 8f))
                        E.O1_2.b(message, null, 0L, a.a_2.G(12), null, null, null, 0L, null, null, a.a_2.G(19), 0, false,
                            0, 0, null, null, p0, 3072, 6, 130038)
                    }
                    p0.endReplaceableGroup()
                    p0.startReplaceableGroup(275436718)
                    // The changelog needs both a newer version and non-blank text.
                    if (hasNewerVersion) {
                        val changelog = release.changelog
                        if (!changelog.isBlank()) {
                            r.e_2.a(p0, androidx.compose.foundation.layout.c_2.d(modifier, 6f))
                            val changelogSize = a.a_2.G(11)
                            val changelogLineHeight = a.a_2.G(17)
                            E.O1_2.b(changelog, null, a0.O_2.d(4283063672L), changelogSize, null, null, null, 0L, null,
                                null, changelogLineHeight, 0, false, 0, 0, null, null, p0, 3456, 6, 130034)
                        }
                    }
                    p0.endReplaceableGroup()
                    val spacing = 12f
                    r.e_2.a(p0, androidx.compose.foundation.layout.c_2.d(modifier, spacing))
                    // Button row
                    val rowPolicy = r.e0_2.b(Arrangement.spacedBy(8.dp), Alignment.Top, p0, 6)
                    val rowKeyHash = p0.compoundKeyHash
                    val rowLocals = p0.currentCompositionLocalMap
                    val rowModifier = p0.materialize(modifier)
                    // The row node is nested inside the still-open column. The first of the two
                    // endNode calls below closes it.
                    p0.startReusableNode()
                    if (p0.inserting) {
                        p0.createNode(nodeFactory)
                    } else {
                        p0.useNode()
                    }
                    H.d_2.Q(p0, setMeasurePolicy, rowPolicy)
                    H.d_2.Q(p0, setLocals, rowLocals)
                    if (p0.inserting || p0.rememberedValue() != rowKeyHash) {
                        NodeUpdates.setCompositeKeyHash(rowKeyHash, p0, rowKeyHash, setKeyHash)
                    }
                    H.d_2.Q(p0, setModifier, rowModifier)
                    val rowScope = r.h0_2.a_3
                    p0.startReplaceableGroup(946080263)
                    val empty = Composer.Empty
                    val progress = progressState
                    val config = styleState
                    val visible = visibleState
                    if (!needsUpdate) {
                        // A dismiss button is only offered when the update is optional
                        p0.startReplaceableGroup(946083340)
                        // The dismiss action is rebuilt only when the release or config changes.
                        // Otherwise the remembered instance is reused.
                        val laterInvalid = p0.changed(release) or p0.changedInstance(config)
                        var laterAction = p0.rememberedValue()
                        if (laterInvalid || laterAction === empty) {
                            laterAction = UpdateDialogAction(release, visible, config, progress, 1)
                            p0.updateRememberedValue(laterAction)
                        }
                        val onLater = laterAction as () -> Unit
                        p0.endReplaceableGroup()
                        E.Z0_2.h(onLater, rowScope.b(modifier, 1.0f, true), false, null, null, null, null, null, null,
                            UpdateNoticeSingletons.laterButtonContent, p0, 805306368, 508)
                    }
                    p0.endReplaceableGroup()
                    p0.startReplaceableGroup(946098325)
                    // Any change to these five keys replaces the remembered confirm action.
                    val confirmChanged = p0.changed(hasNewerVersion) or p0.changed(release)
                    val context = this.context
                    val confirmInvalid = confirmChanged or p0.changedInstance(context) or p0.changedInstance(config) or
                        p0.changed(needsUpdate)
                    var confirmAction = p0.rememberedValue()
                    if (confirmInvalid || confirmAction === empty) {
                        confirmAction = UpdateConfirmAction(hasNewerVersion, release, needsUpdate, context, visible, config, progress)
                        p0.updateRememberedValue(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    p0.endReplaceableGroup()
                    E.Z0_2.b(onConfirm, rowScope.b(modifier, 1.0f, true), false, RoundedCornerShape(spacing.dp), null, null, null, null,
                        null, P.g_2.b(-837612602, UpdateButtonLabel(hasNewerVersion, 0), p0), p0, 805306368, 500)
                    // This closes the row, so the forced-update note below lands in the column
                    // under the buttons.
                    p0.endNode()
                    p0.startReplaceableGroup(275493416)
                    // The note appears only for forced updates, which also have no dismiss button.
                    if (needsUpdate) {
                        r.e_2.a(p0, androidx.compose.foundation.layout.c_2.d(modifier, 6f))
                        val noteSize = a.a_2.G(10)
                        E.O1_2.b("\u5f3a\u5236\u66f4\u65b0\u4e0d\u53ef\u53d6\u6d88\uff0c\u8bf7\u66f4\u65b0\u540e\u518d\u4f7f\u7528\u3002",
                            null, a0.O_2.d(4287249170L), noteSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, p0, 3462, 0, 131058)
                    }
                    p0.endReplaceableGroup()
                    p0.endNode()
                }
            }
            else -> {
                if ((p1 and 3) == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    val shape = RoundedCornerShape(22.dp)
                    val surfaceColor = (p0.consume(E.Q_2.a) as E.O_2).p
                    // The inner content is a fresh variant-0 instance built from the same fields,
                    // so both variants show identical data.
                    E.G1_2.a(null, shape, surfaceColor, 0L, 0.0f, 0.0f, null,
                        P.g_2.b(-1810011184, UpdateNoticeContent(needsUpdate, hasNewerVersion, currentVersion, updateInfo,
                            styleState, context, visibleState, progressState, 0), p0), p0, 12582912, 121)
                }
            }
        }
    }
}
