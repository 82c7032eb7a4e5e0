/*
 * Calls the routes tab's action helpers directly, without composing anything. Each helper takes
 * the config and the current model order, and reports a new config through onChange, which the
 * test captures in changed. The shared config mixes three kinds of profile: one disabled, one with
 * no selection but with priorities, and one whose priority names a model it does not list.
 * Removing, sorting and adding each meet those cases. The persona test drives the form's save
 * action with five states and records what it passes on.
 */
package ui

import androidx.compose.runtime.mutableStateOf
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import app.ui.AsyncActionRunner
import app.ui2.ModelAddAction
import app.ui2.NetworkSettingsSaveAction
import gateway.ui.GatewayHelpers
import gateway.ui.SortComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the routes tab's jobs rest on: moving, removing, sorting and adding models, and the persona form's values. */
class RoutesRulesTest {
    private val config = GatewayConfig(
        model = "b",
        apis = listOf(
            ApiProfile(id = "off", baseUrl = "http://off", enabled = false, models = listOf("x"), selectedModels = listOf("x")),
            ApiProfile(id = "p", baseUrl = "http://p", models = listOf("a", "b", "c"), modelPriority = mapOf("a" to 1, "c" to 3)),
            ApiProfile(id = "q", baseUrl = "http://q", models = listOf("b", "d"), selectedModels = listOf("b", "d"), modelPriority = mapOf("a" to 7)),
        ),
    )
    private var changed: GatewayConfig? = null
    /**
     * Keeps the last config reported, and stays null if a helper reports nothing.
     */
    private val onChange: (Any?) -> Unit = { changed = it as GatewayConfig }

    @Test
    fun aModelMovesWithinTheOrderAndNotPastItsEnds() {
        // Index 3 is past the end of a three-item list, so nothing is reported.
        GatewayHelpers.moveItem(2, 3, onChange, arrayListOf("a", "b", "c"), config)
        assertNull(changed)
        // Moving a from index 0 to index 2 gives b, c, a as the fallback order.
        GatewayHelpers.moveItem(0, 2, onChange, arrayListOf("a", "b", "c"), config)
        assertEquals(listOf("b", "c", "a"), changed!!.fallbackOrder)
    }

    @Test
    fun removingTheDefaultModelUnselectsItEverywhereAndPassesTheDefaultOn() {
        // Removes b, the default model, from the order b, d, a.
        AsyncActionRunner("b", config, arrayListOf("b", "d", "a"), onChange, 5)()
        val result = changed!!
        // A profile without a selection is given all its models but the one removed.
        assertEquals(listOf(listOf("x"), listOf("a", "c"), listOf("d")), result.apis.map { it.selectedModels })
        // The default passes to d, the next model in the remaining order.
        assertEquals("d", result.model)
        assertEquals(listOf("d", "a"), result.fallbackOrder)
    }

    @Test
    fun sortingUsesEachModelsHighestPriorityAndKeepsTheOrderOfEquals() {
        // The key is each model's highest priority across profiles. a is 7, because q's entry
        // counts even though q does not list a; c is 3; b and d have none. b and d keep their
        // input order.
        assertEquals(listOf("a", "c", "b", "d"), listOf("b", "c", "d", "a").sortedWith(SortComparator(5, config)))
        var message = ""
        // The same sort, run as the button's action, stores the order and reports the
        // sorted-by-priority message.
        AsyncActionRunner(arrayListOf("b", "c", "d", "a"), onChange, config, { it: Any -> message = it as String }, 6)()
        assertEquals(listOf("a", "c", "b", "d"), changed!!.fallbackOrder)
        assertEquals("已按优先级排序", message)
    }

    @Test
    fun anAddedModelGoesToTheFirstUsableProfileOnly() {
        // Gives p the selection [a]. off keeps [x] and q keeps [b, d].
        val usable = config.copy(apis = config.apis.map { it.copy(selectedModels = it.selectedModels.ifEmpty { listOf("a") }) })
        // Adds c. off is disabled and is passed over, p gets c after a, q is untouched, and c is
        // appended to the order.
        ModelAddAction(usable, onChange, arrayListOf("a", "b", "d"), "c", {})()
        val result = changed!!
        assertEquals(listOf(listOf("x"), listOf("a", "c"), listOf("b", "d")), result.apis.map { it.selectedModels })
        assertEquals(listOf("a", "b", "d", "c"), result.fallbackOrder)
    }

    @Test
    fun thePersonaFormTrimsItsTextsAndReadsAnAgeThatIsNoNumberAsZero() {
        var saved: List<Any?> = emptyList()
        val onSave = object : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) { saved = listOf(p1, p2, p3, p4, p5) }
        }
        // The age 十八 is written in characters, not digits.
        val states = listOf(" 小云 ", "十八", " 温柔 ", " 活泼 ", " 背景 ").map { mutableStateOf(it) }
        NetworkSettingsSaveAction(onSave, states[0], states[1], states[2], states[3], states[4])()
        // Name, traits and background are trimmed, and the age becomes 0. The fourth value is
        // passed on as typed.
        assertEquals(listOf("小云", 0, "温柔", " 活泼 ", "背景"), saved)
    }
}
