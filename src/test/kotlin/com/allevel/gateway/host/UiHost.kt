package com.allevel.gateway.host

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import state.ConfigState
import storage.ConfigStore
import ui.GatewayApp

/**
 * Composes GatewayApp in an activity the way MainActivity does behind its signature check: the
 * config (-Dconfig, a JSON file, stored first the way the app stores it) is loaded from the
 * preferences and published, then the screen is composed. Clicks the nodes named in -Dui.clicks
 * (comma separated texts) in order, once each has appeared, runs the services a click started,
 * waits for the texts in -Dui.wait, scrolls the list to those in -Dui.scroll, saves the screen to
 * -Dui.png, and keeps a started gateway serving for -Dhold.seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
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
        texts("ui.clicks").forEach { text ->
            await(text)
            rule.onNodeWithText(text).performClick()
            StartedServices.run()
            rule.waitForIdle()
            println("UI clicked: $text")
        }
        texts("ui.wait").forEach(::await)
        // A list is scrolled to each text in -Dui.scroll (those below the screen are not composed yet).
        texts("ui.scroll").forEach { rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(it, substring = true)) }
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
        // A started gateway keeps serving for -Dhold.seconds.
        val end = System.currentTimeMillis() + Integer.getInteger("hold.seconds", 0) * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        StartedServices.destroy()
    }
}
