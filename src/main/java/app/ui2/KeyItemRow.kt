@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import H.*
import E.O1_2
import H.c0_2Any as c0_2
import H.p_2
import androidx.compose.foundation.layout.FillElement
import app.gateway.AccessKey

/**
 * One selectable model row: a checkbox plus the model name, toggled by clicking the row.
 */
class KeyItemRow(val models: ArrayList<String>, val keyState: c0_2) : (s.c_2, Int, p_2, Int) -> Unit {

    override fun invoke(scope: s.c_2, index: Int, composer: p_2, changed: Int) {
        // When bits 0x30 of changed are both clear, dirty gains 32 or 16 depending on
        // composer.d(index). Otherwise changed is used as is.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed
        // The first branch needs 0x80 and 0x10 set, 0x01 clear, and composer.D() true.
        if ((dirty and 0x91) == 144 && composer.D()) {
            composer.R()
        } else {
            // index must lie within models, or this throws.
            val modelId = this.models[index]
            val centerVertically = T.b_2.p
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            composer.W(490091140)
            val modelChanged = composer.f(modelId)
            var rememberedClick = composer.M()
            val empty = H.l_2.a
            val keyState = this.keyState
            // The click action is rebuilt only when composer.f(modelId) reports a change or the
            // stored value equals H.l_2.a. Otherwise the stored lambda is reused, so the row keeps
            // acting on the model it was built for.
            if (modelChanged || rememberedClick == empty) {
                rememberedClick = ModelClickAction(modelId, keyState, 2)
                composer.f0(rememberedClick)
            }
            val onClick = rememberedClick as () -> Unit
            composer.q(false)
            val rowModifier = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.a_2.e(7, onClick, fillMaxWidth, null, false), 4f, 0.0f, 2
            )
            val measurePolicy = r.e0_2.b(r.l_2.a, centerVertically, composer, 48)
            val compositeKeyHash = composer.P_3
            val localMap = composer.m()
            val materialized = T.a_2.d(composer, rowModifier)
            val nodeConstructor = r0.j_2.b
            composer.Z()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.i0()
            }
            H.d_2.Q(composer, r0.j_2.f, measurePolicy)
            H.d_2.Q(composer, r0.j_2.e, localMap)
            val setCompositeKeyHash = r0.j_2.g
            if (composer.O || composer.M() != compositeKeyHash) {
                k1.c_2.n(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            H.d_2.Q(composer, r0.j_2.d, materialized)
            // Selection is recomputed from keyState on every pass. keyState must hold an
            // AccessKey, or the cast throws.
            val selected = (keyState.value as AccessKey).allowedModels.contains(modelId)
            composer.W(699231139)
            val modelChangedAgain = composer.f(modelId)
            var rememberedCheck = composer.M()
            // The checkbox gets its own action with the same rebuild rule. Clicking the row and
            // ticking the box both reach keyState, through ModelClickAction and ModelCheckAction.
            if (modelChangedAgain || rememberedCheck == empty) {
                rememberedCheck = ModelCheckAction(modelId, keyState, 1)
                composer.f0(rememberedCheck)
            }
            val onCheckedChange = rememberedCheck as (Boolean) -> Unit
            composer.q(false)
            E.N_2.a(selected, onCheckedChange, null, false, null, null, composer, 0)
            O1_2.b(modelId, null, 0L, a.a_2.G(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 3072, 3120, 120822)
            composer.q(true)
        }
    }
}
