/*
 * Acts, by kind, as one of four lambdas: kinds 0 to 2 draw a fixed button label through
 * LoweredText.Text, and any other kind builds a card modifier that shrinks while pressed. invoke
 * dispatches on kind, and the companion holds one shared instance per kind. The modifier path
 * remembers a Boolean press state, animates a scale from it, applies that scale with
 * graphicsLayer, and gives the same state to a PressGestureCoroutine attached with pointerInput.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.*
import app.compose.LoweredText
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

// 按钮文字与卡片按压修饰符
class ComposeLambdas(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * receiver is used only by the modifier path, as the Modifier to extend, while changedArg is
     * used only by the text paths and must be a Number there or the cast throws.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> buttonConfirm(composerArg, (changedArg as Number).toInt())
            1 -> buttonExit(composerArg, (changedArg as Number).toInt())
            2 -> buttonCancel(composerArg, (changedArg as Number).toInt())
            else -> cardPressModifier(receiver, composerArg)
        }

    private fun buttonConfirm(composerArg: Any?, changed: Int): Any? {
        val composer = composerArg as Composer
        // Skips only when bit 4 is set, bit 0 is clear and composer.skipping is true. For example, changed =
        // 16 may skip, while 17 always draws the text.
        if ((changed and 0b10001) == 0b10000 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
        // The three label methods differ only in the string; the trailing integers go to
        // LoweredText.Text unchanged.
        LoweredText.Text("确认并进入云枢", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        return Unit
    }
    private fun buttonExit(composerArg: Any?, changed: Int): Any? {
        val composer = composerArg as Composer
        if ((changed and 0b10001) == 0b10000 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
        LoweredText.Text("不同意，退出应用", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        return Unit
    }
    private fun buttonCancel(composerArg: Any?, changed: Int): Any? {
        val composer = composerArg as Composer
        if ((changed and 0b10001) == 0b10000 && composer.skipping) { composer.skipToGroupEnd(); return Unit }
        LoweredText.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        return Unit
    }

    // 卡片按压修饰符
    private fun cardPressModifier(modifierArg: Any?, composerArg: Any?): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        // Two groups open here. The second closes after pressState is read, the first just before
        // the return. Keep this order.
        composer.startReplaceGroup(-944171596)
        composer.startReplaceGroup(1203273295)
        // Composer.Empty marks a slot never written, so the state is created on first composition
        // and the same instance comes back on every later one.
        var pressState = composer.rememberedValue()
        val empty = Composer.Empty
        if (pressState === empty) {
            pressState = mutableStateOf(false, structuralEqualityPolicy())
            composer.updateRememberedValue(pressState)
        }
        val pressed = pressState as MutableState<Any?>
        composer.endReplaceGroup()
        // 按下时缩放到 0.975
        val pressScale = LoweredAnimation.animateFloatAsState(
            if (pressed.value as Boolean) 0.975f else 1.0f,
            spring<Float>(0.35f, 900.0f),
            "cardPress",
            composer,
            3120,
            20,
        )
        // composer.changed compares the State object returned by the animation, not its current
        // value; the layer block is rebuilt when that object differs or on first composition.
        composer.startReplaceGroup(1203281679)
        val changed = composer.changed(pressScale)
        var layerBlock = composer.rememberedValue()
        if (changed || layerBlock === empty) {
            layerBlock = GraphicsScaleContent(pressScale, 1)
            composer.updateRememberedValue(layerBlock)
        }
        composer.endReplaceGroup()
        val scaled = modifier.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
        composer.startReplaceGroup(1203283872)
        var gesture = composer.rememberedValue()
        // The coroutine is created once with the same pressed state, so the press it records drives the scale
        // above.
        if (gesture === empty) {
            // completion is null here; each run of the gesture block goes through invoke, which
            // makes a new instance with its own stage and scope.
            val coroutine = PressGestureCoroutine(pressed, null)
            composer.updateRememberedValue(coroutine)
            gesture = coroutine
        }
        composer.endReplaceGroup()
        // With Unit as the key, recomposition never restarts the gesture block; it runs until the
        // modifier leaves the composition.
        val result = scaled.pointerInput(Unit, gesture as suspend PointerInputScope.() -> Unit)
        composer.endReplaceGroup()
        return result
    }

    /**
     * The shared instances hold no field but kind, so the same object can be passed from every
     * call site.
     */
    companion object {
        @JvmField val BUTTON_CONFIRM = ComposeLambdas(0)
        @JvmField val BUTTON_EXIT = ComposeLambdas(1)
        @JvmField val BUTTON_CANCEL = ComposeLambdas(2)
        @JvmField val CARD_PRESS_MODIFIER = ComposeLambdas(3)
    }
}
