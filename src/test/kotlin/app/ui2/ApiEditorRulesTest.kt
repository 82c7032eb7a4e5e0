/*
 * Calls the API editor's callbacks directly on Compose MutableState holders under Robolectric,
 * with UpstreamStub answering the model fetch. Each case builds a callback from its states and an
 * integer, invokes it, and reads the states back. The states are created as MutableState<Any?>, so
 * each value read back is cast to its real type.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.gateway.ApiProfile
import app.ui.AsyncActionRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.UpstreamStub

/** The rules the API editor's jobs rest on: templates, the save check, the fetch, priorities, manual models. */
@RunWith(RobolectricTestRunner::class)
class ApiEditorRulesTest {
    /**
     * Each test instance starts its own stub: second is the port the pull case connects to, and
     * first is stopped after each test.
     */
    private val stub = UpstreamStub.start(0)

    @After
    fun tearDown() {
        stub.first.stop(0, 0)
    }

    /**
     * The unchecked cast gives states of every value type the one MutableState<Any?> type the
     * callbacks are handed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T) = mutableStateOf(value) as MutableState<Any?>

    /**
     * Every preset carries the same protocol, billing mode and remark, so the template case can
     * check that they are copied.
     */
    private fun preset(name: String, url: String) = VendorPreset(name, url, "GEMINI", "LOCAL", "note")

    @Test
    fun aTemplateSplitsItsKnownSuffixOffAndTakesItsFields() {
        val profile = state(ApiProfile(id = "x", apiSuffix = "/mine"))
        val menu = state(true)
        // The path /api/paas/v4/ is split off as the suffix without its trailing slash, leaving
        // the bare host as baseUrl and replacing the earlier /mine suffix; the menu state is set
        // to false.
        ConfigActionCallback(preset("智谱", "https://open.bigmodel.cn/api/paas/v4/"), profile, menu, 1)()
        val filled = profile.value as ApiProfile
        assertEquals(listOf("智谱", "https://open.bigmodel.cn", "/api/paas/v4", "GEMINI", "LOCAL", "note"),
            listOf(filled.name, filled.baseUrl, filled.apiSuffix, filled.protocol, filled.billingMode, filled.remark))
        assertEquals(false, menu.value)
        ConfigActionCallback(preset("Azure OpenAI", "https://x.example/api/v1"), profile, menu, 1)()
        // For this preset the suffix becomes NONE even though its URL has a path.
        assertEquals("NONE", (profile.value as ApiProfile).apiSuffix)
        profile.value = (profile.value as ApiProfile).copy(apiSuffix = "/mine")
        // This preset leaves the user's own /mine suffix in place.
        ConfigActionCallback(preset("自定义 / 中转站", "https://y.example/api/v1"), profile, menu, 1)()
        assertEquals("/mine", (profile.value as ApiProfile).apiSuffix)
    }

    @Test
    fun savingRefusesABlankUrlAndHandsOnTheNormalizedProfile() {
        val saved = mutableListOf<ApiProfile>()
        val message = state<String?>(null)
        val profile = state(ApiProfile(id = "x", name = " A ", baseUrl = " "))
        // A blank baseUrl only sets the message; the save lambda is never called.
        ConfigActionCallback({ p: ApiProfile -> saved += p }, profile, message, 0)()
        assertEquals("请先填写接口地址", message.value)
        assertTrue(saved.isEmpty())
        profile.value = ApiProfile(id = "x", name = " A ", baseUrl = "http://h.example/", protocol = "gemini", selectedModels = listOf("m", "m", ""))
        ConfigActionCallback({ p: ApiProfile -> saved += p }, profile, message, 0)()
        // The profile handed on is normalized: the name is trimmed, the trailing slash is dropped,
        // the protocol is upper-cased, and the selected models lose the duplicate and the blank.
        assertEquals(listOf("A", "http://h.example", "GEMINI", "m"), saved.single().let { listOf(it.name, it.baseUrl, it.protocol, it.selectedModels.joinToString()) })
    }

    @Test
    fun pullingTakesTheModelsOrSaysWhyNoneCameAndClearsTheBusyFlag() {
        // While this property is set, the stub's model list is a-1 and b-2, which is what the
        // first pull must store.
        System.setProperty("stub.models", "a-1,b-2")
        val profile = state(ApiProfile(id = "x", baseUrl = "http://127.0.0.1:${stub.second}", protocol = "OPENAI"))
        val busy = state(false)
        val error = state<String?>("old")
        // The runner gets runBlocking's scope, so any coroutine it launches there has finished,
        // and the states are final, when runBlocking returns.
        runBlocking { AsyncActionRunner(this, busy, error, profile, 2)() }
        assertEquals(listOf("a-1", "b-2"), (profile.value as ApiProfile).models)
        assertNull(error.value)
        assertFalse(busy.value as Boolean)
        profile.value = (profile.value as ApiProfile).copy(apiKey = "bad-key", models = emptyList())
        runBlocking { AsyncActionRunner(this, busy, error, profile, 2)() }
        // With this key the pull fails: the error carries the failure prefix, and the emptied
        // model list stays empty.
        assertTrue(error.value as String, (error.value as String).startsWith("拉取失败："))
        assertTrue((profile.value as ApiProfile).models.isEmpty())
        // While a pull runs, another tap starts none.
        busy.value = true
        profile.value = (profile.value as ApiProfile).copy(apiKey = "")
        runBlocking { AsyncActionRunner(this, busy, error, profile, 2)() }
        assertTrue((profile.value as ApiProfile).models.isEmpty())
        System.clearProperty("stub.models")
    }

    @Test
    fun aPriorityIsLoadedPerModelAndUnreadableTextStoresZero() {
        val profile = state(ApiProfile(modelPriority = mapOf("a" to 5)))
        val text = state("")
        val open = state(false)
        // A model with no stored priority loads as "0"; a stored one loads as its number, and
        // either way the dialog state turns true.
        ValueMapUpdateAction("b", profile, text, open, 0)()
        assertEquals(listOf("0", true), listOf(text.value, open.value))
        ValueMapUpdateAction("a", profile, text, open, 0)()
        assertEquals("5", text.value)
        text.value = "x"
        // Built with 1, the callback takes text before profile; the unreadable "x" stores 0 under
        // "a" and closes the dialog.
        ValueMapUpdateAction("a", text, profile, open, 1)()
        assertEquals(listOf(mapOf("a" to 0), false), listOf((profile.value as ApiProfile).modelPriority, open.value))
    }

    @Test
    fun aManualModelIsAddedOnceSelectedAndTheInputCleared() {
        val profile = state(ApiProfile(models = listOf("a")))
        val input = state("  ")
        // Blank input adds nothing to the models.
        ClearInputAction(input, profile, 0).invoke()
        assertEquals(listOf("a"), (profile.value as ApiProfile).models)
        input.value = " a "
        ClearInputAction(input, profile, 0).invoke()
        input.value = "b"
        ClearInputAction(input, profile, 0).invoke()
        input.value = "b"
        ClearInputAction(input, profile, 0).invoke()
        // " a " is trimmed to the existing "a", so it is only selected, while "b" is added to
        // models and selection once despite two entries, and the input ends empty.
        assertEquals(listOf(listOf("a", "b"), listOf("a", "b"), ""), (profile.value as ApiProfile).let { listOf(it.models, it.selectedModels, input.value) })
    }
}
