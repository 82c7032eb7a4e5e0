package com.allevel.gateway.host

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.gateway.GatewayConfig
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import state.ConfigState
import storage.ConfigStore
import ui.GatewayApp

/**
 * Composes GatewayApp in an activity the way MainActivity does behind its signature check: the
 * config (-Dconfig, a JSON file, stored first the way the app stores it) is loaded from the
 * preferences and published, then the screen is composed. Clicks the nodes named in -Dui.clicks
 * (comma separated texts; "label=value" types into a field) in order, once each has appeared, saves
 * the screen to -Dui.png after the texts in -Dui.wait have appeared, and prints the stored config.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// 320dp wide: on a wider screen Robolectric never settles a dialog that holds a text field (a
// dialog window is measured at the platform's preferred dialog width first, then again).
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
        rule.setContent { GatewayApp(config) }
        rule.waitForIdle()
        fun texts(name: String) = System.getProperty(name).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // A node may appear late (the update notice waits for its fetch): each is waited for.
        fun await(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        texts("ui.clicks").forEach { step ->
            // "label=value" types value into the field with that label, "toggle:N" clicks the N-th switch or
            // checkbox; else the (last) node with the text or description is clicked.
            val text = step.substringBefore('=')
            if (!step.startsWith("toggle:")) rule.waitUntil(10_000) { rule.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() }
            val node = when {
                step.startsWith("toggle:") -> rule.onAllNodes(isToggleable())[step.substringAfter(':').toInt()]
                '=' in step -> rule.onAllNodes(hasText(text) and hasSetTextAction()).onLast()
                else -> rule.onAllNodes(hasText(text) or hasContentDescription(text)).onLast()
            }
            runCatching { node.performScrollTo() }
            if ('=' in step) node.performTextReplacement(step.substringAfter('=')) else node.performClick()
            rule.waitForIdle()
            println("UI clicked: $step")
        }
        texts("ui.wait").forEach(::await)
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
        // The stored config, as -Dconfig of the gateway host takes it.
        println("UI-CONFIG " + ConfigStore(context).json.encodeToString(GatewayConfig.serializer(), ConfigStore(context).load()))
    }
}
