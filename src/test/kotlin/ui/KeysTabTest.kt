/*
 * Tests the keys tab through TabDriver, which starts the app on a config, clicks and types by
 * label, and reads back the stored config. Each test starts on one OPENAI profile at the driver's
 * upstream with three models all selected, opens the keys tab, and works on the key list or the
 * new/edit form. Where a key is saved or switched, the driver then serves the stored config and
 * the test sends chats with and without the key. The status codes show what the gateway enforces:
 * 401 for a missing or disabled key, and 403 for a model the key may not use.
 */
package ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.gateway.AccessKey
import app.gateway.ApiProfile
import app.gateway.GatewayConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keys tab's jobs through GatewayApp, and the gateway on what it stored. */
@RunWith(RobolectricTestRunner::class)
class KeysTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val tabs = TabDriver(rule)

    @After
    fun tearDown() = tabs.stop()

    /**
     * The form's label field is found by this exact placeholder text.
     */
    private val label = "备注（例如 手机客户端、家里电脑）"

    /**
     * All three models are selected, so a new key's form lists them all and the gateway serves
     * them all.
     */
    private fun start(vararg keys: AccessKey) {
        val models = listOf("stub-chat", "stub-mini", "stub-big")
        tabs.start(GatewayConfig(
            model = "stub-chat", accessKeys = keys.toList(),
            apis = listOf(ApiProfile(id = "oa", name = "oa", baseUrl = tabs.upstream, protocol = "OPENAI", models = models, selectedModels = models)),
        ))
        tabs.click("密钥")
    }

    @Test
    fun theEmptyListShowsTheHeaderAndThatClientsAreNotChecked() {
        start()
        rule.onNodeWithText("访问密钥").assertExists()
        rule.onNodeWithText("未设置密钥：网关不校验客户端。").assertExists()
        assertTrue(tabs.absent("编辑"))
    }

    @Test
    fun newOpensTheFormWithAGeneratedKeyALabelAndTheModels() {
        start()
        tabs.click("新建")
        rule.onNodeWithText("新建访问密钥").assertExists()
        // A generated key is sk- followed by 24 lowercase hex digits, read from the field labelled
        // Key.
        assertTrue(Regex("sk-[0-9a-f]{24}").matches(tabs.text("Key")))
        assertEquals("", tabs.text(label))
        listOf("stub-chat", "stub-mini", "stub-big").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test
    fun aKeyRestrictedToTwoModelsIsStoredAndTheGatewayHoldsItToThem() {
        start()
        tabs.click("新建")
        tabs.type(label, "phone")
        // Ticking two of the three models restricts the key to them; they are stored as
        // stub-chat,stub-mini.
        tabs.click("stub-chat")
        tabs.click("stub-mini")
        tabs.click("保存")
        tabs.await("密钥已保存")
        val key = tabs.store().load().accessKeys.single()
        assertEquals(listOf("phone", "stub-chat,stub-mini"), listOf(key.label, key.allowedModels.joinToString(",")))
        val port = tabs.serve()
        // A valid key asking for stub-big, a model outside its list, gets 403. The same kind of
        // request with no key gets 401 further down.
        assertEquals(403, tabs.chat(port, "stub-big", key.key).first)
        assertEquals(200, tabs.chat(port, "stub-chat", key.key).first)
        assertEquals(200, tabs.chat(port, "stub-mini", key.key).first)
        assertEquals(401, tabs.chat(port, "stub-chat").first)
    }

    @Test
    fun aBlankKeyIsNotStored() {
        start()
        tabs.click("新建")
        // The key is whitespace only. The save still reports success, yet no key is added.
        tabs.type("Key", "  ")
        tabs.click("保存")
        tabs.await("密钥已保存")
        assertTrue(tabs.store().load().accessKeys.isEmpty())
    }

    @Test
    fun editChangesTheLabel() {
        start(AccessKey("sk-one", "old"))
        tabs.click("编辑")
        tabs.type(label, "new")
        tabs.click("保存")
        tabs.await("密钥已保存")
        assertEquals(listOf(AccessKey("sk-one", "new")), tabs.store().load().accessKeys)
    }

    @Test
    fun theSwitchDisablesTheKeyAndTheGatewayThenRefusesIt() {
        start(AccessKey("sk-one", "old"))
        // This is the first row's switch. Its change is stored at once, with no save step.
        tabs.toggle(0)
        assertFalse(tabs.store().load().accessKeys.single().enabled)
        // A disabled key is refused with 401, the same as no key.
        assertEquals(401, tabs.chat(tabs.serve(), "stub-chat", "sk-one").first)
    }

    @Test
    fun deleteRemovesIt() {
        start(AccessKey("sk-one", "old"))
        tabs.click("删除")
        // Waits for the deletion message before reading the store.
        tabs.await("已删除密钥")
        assertTrue(tabs.store().load().accessKeys.isEmpty())
    }
}
