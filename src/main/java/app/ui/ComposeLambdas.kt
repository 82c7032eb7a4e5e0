package app.ui

import H.*
import E.O1_2

// 按钮文字与卡片按压修饰符
class ComposeLambdas(@JvmField val kind: Int) : N1.o_2 {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? =
        when (kind) {
            0 -> buttonConfirm(composerArg, (changedArg as Number).toInt())
            1 -> buttonExit(composerArg, (changedArg as Number).toInt())
            2 -> buttonCancel(composerArg, (changedArg as Number).toInt())
            else -> cardPressModifier(receiver, composerArg)
        }

    private fun buttonConfirm(composerArg: Any?, changed: Int): Any? {
        val c = composerArg as H.p_2
        // Skips only when bit 4 is set, bit 0 is clear and c.D() is true. For example, changed =
        // 16 may skip, while 17 always draws the text.
        if ((changed and 0b10001) == 0b10000 && c.D()) { c.R(); return A1.H_2.a }
        O1_2.b("确认并进入云枢", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)
        return A1.H_2.a
    }
    private fun buttonExit(composerArg: Any?, changed: Int): Any? {
        val c = composerArg as H.p_2
        if ((changed and 0b10001) == 0b10000 && c.D()) { c.R(); return A1.H_2.a }
        O1_2.b("不同意，退出应用", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)
        return A1.H_2.a
    }
    private fun buttonCancel(composerArg: Any?, changed: Int): Any? {
        val c = composerArg as H.p_2
        if ((changed and 0b10001) == 0b10000 && c.D()) { c.R(); return A1.H_2.a }
        O1_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)
        return A1.H_2.a
    }

    // 卡片按压修饰符
    private fun cardPressModifier(modifierArg: Any?, composerArg: Any?): Any? {
        val modifier = modifierArg as T.q_2
        val c = composerArg as H.p_2
        // Two groups open here. The first closes after pressState is read, the second just before
        // the return. Keep this order.
        c.W(-944171596)
        c.W(1203273295)
        var pressState = c.M()
        val empty = H.l_2.a
        // pressState is created once as false and then reused, so the scale animation and the
        // gesture coroutine share it.
        if (pressState === empty) {
            pressState = H.d_2.I(false, H.W_2.k)
            c.f0(pressState)
        }
        val ps = pressState as H.c0_2<Any?>
        c.q(false)
        // 按下时缩放到 0.975
        val pressScale = m.g_2.a(
            if (ps.value as Boolean) 0.975f else 1.0f,
            m.d_2.j(0.35f, 900.0f, null, 4),
            "cardPress",
            c,
            3120,
            20,
        )
        c.W(1203281679)
        val changed = c.f(pressScale)
        var pressMod = c.M()
        // The layer block is rebuilt when the check on pressScale is true or the slot is empty.
        if (changed || pressMod === empty) {
            pressMod = LayerBlockLambda(pressScale, 1)
            c.f0(pressMod)
        }
        c.q(false)
        val grafMod = androidx.compose.ui.graphics.a_2.a(modifier, pressMod as N1.k_2)
        c.W(1203283872)
        var pressCoro = c.M()
        // The coroutine is created once with the same ps, so the press it records drives the scale
        // above.
        if (pressCoro === empty) {
            val n = PressGestureCoroutine(ps, null)
            c.f0(n)
            pressCoro = n
        }
        c.q(false)
        val result = l0.w_2.a(grafMod, A1.H_2.a, pressCoro as N1.n_2)
        c.q(false)
        return result
    }

    companion object {
        @JvmField val BUTTON_CONFIRM = ComposeLambdas(0)
        @JvmField val BUTTON_EXIT = ComposeLambdas(1)
        @JvmField val BUTTON_CANCEL = ComposeLambdas(2)
        @JvmField val CARD_PRESS_MODIFIER = ComposeLambdas(3)
    }
}
