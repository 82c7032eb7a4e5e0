package com.allevel.gateway.host

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.allevel.gateway.service.GatewayService
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import state.AppState
import state.ConfigState
import storage.ConfigStore
import ui.GatewayApp

/**
 * Composes GatewayApp in an activity the way MainActivity does behind its signature check: the
 * config (-Dconfig, a JSON file, stored first the way the app stores it) is loaded from the
 * preferences and published, then the screen is composed. Clicks the nodes named in -Dui.clicks
 * (comma separated texts; "label=value" types into that field, "toggle:N" clicks the N-th switch) in order, once each has appeared (a
 * list is scrolled to it), and saves the screen to -Dui.png after the texts in -Dui.wait have
 * appeared; the list is scrolled to the texts in -Dui.show before. Prints the intents the app sent
 * (the service's are delivered to it) and the stored config, and keeps a started gateway serving
 * for -Dhold.seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// 320dp wide, the platform's preferred dialog width: a dialog window is then measured at one width.
// On a wider screen Robolectric measures it at that width and the screen's in turn, and a dialog
// with a text field never settles.
@Config(qualifiers = "w320dp-h700dp-xhdpi")
class UiHost {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun show() {
        val context = rule.activity.applicationContext
        System.getProperty("config").orEmpty().takeIf { it.isNotBlank() }?.let { path ->
            context.getSharedPreferences("qitong_gateway_lite", Context.MODE_PRIVATE).edit().putString("config", File(path).readText()).commit()
        }
        val config = ConfigStore(context).load()
        ConfigState.update(config)
        // Robolectric's part of the service the screen starts and stops: each intent the app sends it is
        // delivered to GatewayService (-Dui.gateway=true starts it first, as the app's start does).
        val app = context as Application
        fun sent() {
            StartedServices.run().forEach { intent ->
                println("UI-SERVICE ${intent.action ?: "start"}: running ${AppState.state.value.isLocalRunning}, port ${AppState.state.value.effectiveRecognizedPort}")
            }
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { println("UI-ACTIVITY ${it.action} ${it.dataString}") }
        }
        if (java.lang.Boolean.getBoolean("ui.gateway")) context.startService(Intent(context, GatewayService::class.java)).also { sent() }
        rule.setContent { GatewayApp(config) }
        rule.waitForIdle()
        fun texts(name: String) = System.getProperty(name).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // A node may appear late (the update notice waits for its fetch): each is waited for.
        fun scrollTo(text: String) {
            val lists = rule.onAllNodes(hasScrollToNodeAction())
            lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(text)) } }
        }
        // A node further down a list is scrolled to first.
        fun await(text: String) = rule.waitUntil(10_000) {
            rule.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() || run { scrollTo(text); false }
        }
        texts("ui.wait").forEach(::await)
        texts("ui.clicks").forEach { entry ->
            // "toggle:N" clicks the N-th switch or checkbox.
            if (entry.startsWith("toggle:")) {
                rule.onAllNodes(isToggleable())[entry.substringAfter(':').toInt()].apply { runCatching { performScrollTo() } }.performClick()
                rule.waitForIdle()
                println("UI clicked: $entry")
                return@forEach
            }
            // "label=value" types value into the field of that label instead of clicking.
            val text = entry.substringBefore('=').substringBefore('#')
            await(text)
            // An icon is found by its description. Of several nodes with the text, "text#n" clicks
            // the n-th, else the last one (a menu's or a dialog's, on top) is clicked.
            val nodes = rule.onAllNodes(hasText(text) or hasContentDescription(text))
            if ('=' in entry) rule.onNode(hasText(text) and hasSetTextAction()).performTextReplacement(entry.substringAfter('='))
            else (entry.substringAfter('#', "").toIntOrNull()?.let { nodes[it - 1] } ?: nodes.onLast()).let { node ->
                runCatching { node.performScrollTo() }
                // A title that is not clickable itself switches the toggle in line with it.
                val bounds = node.fetchSemanticsNode().boundsInRoot
                val toggles = rule.onAllNodes(isToggleable())
                val beside = toggles.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.top < bounds.bottom && it.boundsInRoot.bottom > bounds.top }
                if (SemanticsActions.OnClick in node.fetchSemanticsNode().config || beside < 0) node.performClick() else toggles[beside].performClick()
            }
            rule.waitForIdle()
            println("UI ${if ('=' in entry) "typed" else "clicked"}: $entry")
            sent()
            rule.waitForIdle()
        }
        texts("ui.show").forEach { await(it); scrollTo(it) }
        rule.waitForIdle()
        // The activity and each dialog are windows of their own; each is drawn in turn.
        val screen = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread {
            val canvas = Canvas(bitmap)
            val windows = WindowManagerGlobal.getInstance()
            windows.viewRootNames.map { windows.getRootView(it) }.forEach { view ->
                canvas.save()
                if (view !== screen) {
                    // Robolectric places no dialog window: it is dimmed behind and centered, as on a device.
                    canvas.drawColor(0x66000000)
                    canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
                }
                view.draw(canvas)
                canvas.restore()
            }
        }
        val png = File(System.getProperty("ui.png", "target/ui.png"))
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("UI-PNG ${png.absolutePath} ${bitmap.width}x${bitmap.height}")
        println("UI-FINISHING ${rule.activity.isFinishing}")
        // A started gateway keeps serving for -Dhold.seconds.
        val end = System.currentTimeMillis() + Integer.getInteger("hold.seconds", 0) * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        StartedServices.destroy()
        // The config as the app stored it, which a gateway run (-Dconfig) can start from.
        println("UI-CONFIG " + context.getSharedPreferences("qitong_gateway_lite", Context.MODE_PRIVATE).getString("config", ""))
    }
}
