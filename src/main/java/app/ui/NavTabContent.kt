/*
 * Draws one navigation tab's icon inside a box whose graphics layer scales with a spring
 * animation. The target scale is 1.12 when the shared selection state holds this tab's index and
 * 0.94 otherwise. The animated state is read inside the layer block rather than here, and that
 * block is remembered until the state object itself changes. The box node is then created or
 * reused. Its measure policy, composition locals, key hash and modifier are set in that order
 * before the tab's content is emitted into it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import app.compose.LoweredAnimation
import app.compose.LoweredRuntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.compose.LayoutOutlines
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
    override fun invoke(composer: Composer, changed: Int) {
        // When bits 0-1 equal 2, no argument changed. If the composer also allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading navState here makes this composition follow selection changes. For example,
            // with tabIndex 2 and intValue 2 the target is 1.12, and selecting another tab
            // animates back to 0.94.
            val scale = LoweredAnimation.animateFloatAsState(if (this.navState.intValue == this.tabIndex) 1.12f else 0.94f,
                spring<Float>(0.45f, 700.0f), "tabScale", composer, 3120, 20)
            val modifier = Modifier
            composer.startReplaceableGroup(946217318)
            val scaleChanged = composer.changed(scale)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks a slot that was never filled, so the first composition always
            // creates the layer block.
            if (scaleChanged || rememberedValue === Composer.Empty) {
                rememberedValue = GraphicsScaleContent(scale, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            val scaleBlock = rememberedValue as GraphicsLayerScope.() -> Unit
            composer.endReplaceableGroup()
            val graphicsModifier = modifier.graphicsLayer(scaleBlock)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(graphicsModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged hash costs no update on recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                LayoutOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            LoweredRuntime.updaterSet(composer, ComposeUiNode.SetModifier, materializedModifier)
            LayoutOutlines.emitContent(0, this.tabItem.content, composer, true)
        }
    }
}
