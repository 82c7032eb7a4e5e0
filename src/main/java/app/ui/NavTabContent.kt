@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import k1.NodeUpdates
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/** Navigation tab icon that scales up while its tab is selected. */
class NavTabContent(
    private val tabIndex: Int,
    private val navState: MutableIntState,
    private val tabItem: NavTab
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 3) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            // The target scale is 1.12 for the selected tab and 0.94 otherwise. For example,
            // switching tabs moves one icon from 0.94 to 1.12 and the other back.
            val scale = m.g_2.a(if (this.navState.intValue == this.tabIndex) 1.12f else 0.94f,
                spring<Float>(0.45f, 700.0f), "tabScale", p0, 3120, 20)
            val companion = Modifier
            p0.startReplaceableGroup(946217318)
            // The block is rebuilt only when the State object itself changes, not on each new
            // value. The value is read later, inside the layer block.
            val changed = p0.changed(scale)
            var rememberedValue = p0.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = GraphicsScaleContent(scale, 0)
                p0.updateRememberedValue(rememberedValue)
            }
            val scaleBlock = rememberedValue as GraphicsLayerScope.() -> Unit
            p0.endReplaceableGroup()
            val graphicsModifier = companion.graphicsLayer(scaleBlock)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = p0.compoundKeyHash
            val locals = p0.currentCompositionLocalMap
            val materializedModifier = p0.materialize(graphicsModifier)
            val nodeFactory = ComposeUiNode.Constructor
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(nodeFactory)
            } else {
                p0.useNode()
            }
            H.d_2.Q(p0, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            H.d_2.Q(p0, ComposeUiNode.SetResolvedCompositionLocals, locals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value.
            if (p0.inserting || p0.rememberedValue() != keyHash) {
                NodeUpdates.setCompositeKeyHash(keyHash, p0, keyHash, setKeyHash)
            }
            H.d_2.Q(p0, ComposeUiNode.SetModifier, materializedModifier)
            NodeUpdates.emitContent(0, this.tabItem.content, p0, true)
        }
    }
}
