/*
 * Zero-argument callback that applies one fixed edit, picked by action, to the state it holds.
 * Actions 0, 13, 17 and 25 invert a Boolean, 14 and 15 write strings, 4, 5 and 19 copy an
 * ApiProfile or AccessKey, and the rest, including any number outside 0 to 28, write true or
 * false.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.gateway.AccessKey
import app.gateway.ApiProfile
import java.util.UUID

// 按编号对同一个状态做固定修改的回调
class StateSetterLambda(
    @JvmField val stateHolder: MutableState<Any?>,
    @JvmField val action: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val state = stateHolder
        when (action) {
            0 -> state.value = !(state.value as Boolean)
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = false
            4 -> state.value = (state.value as ApiProfile).copy(models = (state.value as ApiProfile).models)
            // Only the models list is cleared; the copy keeps the profile's other fields.
            5 -> state.value = (state.value as ApiProfile).copy(models = emptyList())
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = true
            10 -> state.value = false
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = !(state.value as Boolean)
            14 -> state.value = "ALL"
            15 -> state.value = ""
            16 -> state.value = false
            17 -> state.value = !(state.value as Boolean)
            18 -> state.value = false
            // The UUID string has 36 characters, 32 after removing the dashes, and the first 24
            // are kept, so the new key is sk- followed by 24 characters.
            19 -> { val v = state.value as AccessKey; state.value = v.copy(key = "sk-${UUID.randomUUID().toString().replace("-", "").take(24)}") }
            20 -> state.value = false
            21 -> state.value = true
            22 -> state.value = true
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = !(state.value as Boolean)
            26 -> state.value = false
            27 -> state.value = true
            28 -> state.value = false
            else -> state.value = false
        }
        return Unit
    }
}
