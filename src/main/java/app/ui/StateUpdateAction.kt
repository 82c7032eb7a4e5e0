/*
 * Applies one text-field or switch edit to a Compose state, with caseIndex choosing the target.
 * Some cases replace the value outright. Others copy the held ApiProfile or AccessKey with a
 * single property changed. The held value and the input must have the types the case casts to, or
 * the call throws.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.gateway.AccessKey
import app.gateway.ApiProfile

internal class StateUpdateAction(@JvmField val state: MutableState<Any>, @JvmField val caseIndex: Int) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (caseIndex) {
            0 -> state.value = (input as Boolean)
            // Blank or non-numeric input such as "abc" sets the per-minute limit to 60, while the
            // day, hour and cooldown limits below fall back to 0.
            1 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(requestsPerMinute = s.toIntOrNull() ?: 60) }
            2 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(remark = s) }
            3 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(billingNote = s) }
            4 -> state.value = (input as String)
            5 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(name = s) }
            6 -> state.value = (input as String)
            7 -> { val b = input as Boolean; state.value = (state.value as ApiProfile).copy(enabled = b) }
            8 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(baseUrl = s) }
            9 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(billingTiers = s) }
            10 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(apiSuffix = s) }
            11 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(apiKey = s) }
            12 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(chatPath = s) }
            13 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(modelsPath = s) }
            14 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(requestsPerDay = s.toIntOrNull() ?: 0) }
            15 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(requestsPerHour = s.toIntOrNull() ?: 0) }
            16 -> { val s = input as String; state.value = (state.value as ApiProfile).copy(quotaCooldownSeconds = s.toIntOrNull() ?: 0) }
            // Keeps digits only and at most six of them, so "12a3456789" becomes "123456".
            17 -> state.value = (input as String).filter { it.isDigit() }.take(6)
            18 -> { val s = input as String; state.value = (state.value as AccessKey).copy(label = s) }
            19 -> { val s = input as String; state.value = (state.value as AccessKey).copy(key = s) }
            20 -> state.value = (input as String)
            21 -> { val b = input as Boolean; state.value = (state.value as AccessKey).copy(enabled = b) }
            22 -> state.value = (input as String)
            // Input longer than three characters is ignored and the previous value stays, so
            // typing "1234" after "123" leaves "123".
            23 -> { val s = input as String; if (s.length <= 3) state.value = s }
            else -> state.value = (input as String)
        }
    }
}
