/*
 * Calls the keys tab's callbacks on plain GatewayConfig values and Compose states, without
 * Robolectric, capturing the config each one hands to its save lambda and the messages it sends.
 * Keys are compared as whole AccessKey values, so the order and every field of each entry count.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.gateway.AccessKey
import app.gateway.GatewayConfig
import app.ui.ActionCallback
import app.ui.AsyncActionRunner
import app.ui.StateSetterLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the keys tab's jobs rest on: saving over the edited entry, toggling, regenerating, deleting. */
class KeyRulesTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T) = mutableStateOf(value) as MutableState<Any?>

    private val a = AccessKey("sk-a", "A")
    private val b = AccessKey("sk-b", "B")

    /**
     * Saves key while editing is the entry being edited, checks that the dialog state was set to
     * false, and returns the stored keys with the messages shown.
     */
    private fun save(config: GatewayConfig, editing: AccessKey?, key: AccessKey): Pair<List<AccessKey>, List<String>> {
        var saved = config
        val messages = mutableListOf<String>()
        val open = state(true)
        KeyScreenContent({ m: String -> messages += m }, state(editing), config, { c: GatewayConfig -> saved = c }, open)(key)
        assertEquals(false, open.value)
        return saved.accessKeys to messages
    }

    @Test
    fun savingReplacesTheEditedEntryInPlaceAndAppendsANewKeyOnce() {
        val config = GatewayConfig(accessKeys = listOf(a, b))
        // The edited entry a is replaced at its own index, so b stays second.
        assertEquals(listOf(AccessKey("sk-a2", "A"), b) to listOf("密钥已保存"), save(config, a, AccessKey("sk-a2", "A")))
        assertEquals(listOf(a, b, AccessKey("sk-c")), save(config, null, AccessKey("sk-c")).first)
        // With nothing being edited, a key whose value is already stored replaces that entry
        // instead of being appended.
        assertEquals(listOf(a.copy(label = "again"), b), save(config, null, a.copy(label = "again")).first)
    }

    @Test
    fun theSwitchReplacesTheKeyByValueAndDeleteRemovesEveryEntryWithIt() {
        var saved = GatewayConfig()
        val config = GatewayConfig(accessKeys = listOf(a, b, a))
        // The switch finds b by its key value and stores it disabled; both copies of a stay as
        // they were.
        ActionCallback(b, config, { c: GatewayConfig -> saved = c }, 1).invoke(false)
        assertEquals(listOf(a, b.copy(enabled = false), a), saved.accessKeys)
        val messages = mutableListOf<Any>()
        // Deleting a removes both copies of it, leaving only b, and shows one message.
        AsyncActionRunner({ c: Any -> saved = c as GatewayConfig }, config, { m: Any -> messages += m }, a, 3)()
        assertEquals(listOf(b) to listOf<Any>("已删除密钥"), saved.accessKeys to messages)
    }

    @Test
    fun aModelIsToggledInTheAllowedListByTheRowAndTheCheckbox() {
        val key = state(a)
        StateValueAction("m1", key, 2).invoke()
        BooleanToggleAction("m2", key, 1).invoke(true)
        assertEquals(listOf("m1", "m2"), (key.value as AccessKey).allowedModels)
        // invoke(true) on m1, which is already allowed, removes it: both the row and the checkbox
        // flip membership whatever boolean is passed.
        BooleanToggleAction("m1", key, 1).invoke(true)
        StateValueAction("m2", key, 2).invoke()
        assertTrue((key.value as AccessKey).allowedModels.isEmpty())
    }

    @Test
    fun regeneratingGivesANewKeyAndKeepsTheRest() {
        val key = state(a.copy(allowedModels = listOf("m")))
        StateSetterLambda(key, 19).invoke()
        val first = key.value as AccessKey
        StateSetterLambda(key, 19).invoke()
        // A regenerated key is sk- followed by 24 hex digits, and two runs give different keys
        // while label, enabled and allowed models stay.
        assertTrue(first.key, Regex("sk-[0-9a-f]{24}").matches(first.key))
        assertNotEquals(first.key, (key.value as AccessKey).key)
        assertEquals(a.copy(key = first.key, allowedModels = listOf("m")), first)
    }
}
