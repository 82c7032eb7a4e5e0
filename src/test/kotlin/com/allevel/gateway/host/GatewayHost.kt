/*
 * Seeds the app's preferences before the service is built, so GatewayService starts from that
 * config, then reads AppState to learn whether the local server came up. While holding, the main
 * looper is idled every 100 ms so work posted to it still runs. Once the hold ends or the gateway
 * stops, its logs are printed and the service is destroyed.
 */
package com.allevel.gateway.host

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.allevel.gateway.service.GatewayService
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.AppState

/**
 * Starts GatewayService under Robolectric with the config in -Dconfig (a JSON file, stored the way
 * the app stores it) and keeps it serving until -Dhold.seconds pass (0 = until stopped).
 */
@RunWith(RobolectricTestRunner::class)
class GatewayHost {
    @Test
    fun serve() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A missing or blank -Dconfig leaves the stored preferences as they are; commit writes
        // synchronously, so the service reads the new config.
        System.getProperty("config").orEmpty().takeIf { it.isNotBlank() }?.let { path ->
            context.getSharedPreferences("qitong_gateway_lite", Context.MODE_PRIVATE).edit().putString("config", File(path).readText()).commit()
        }
        val service = Robolectric.buildService(GatewayService::class.java).create().startCommand(0, 1)
        val status = AppState.state.value
        // A gateway that did not come up fails the run with the error AppState reports.
        if (!status.isLocalRunning) error("gateway did not start: ${status.error}")
        println("GATEWAY-READY http://127.0.0.1:${status.effectiveRecognizedPort}/v1")
        val hold = Integer.getInteger("hold.seconds", 0)
        val end = System.currentTimeMillis() + hold * 1000L
        // With hold 0 the loop runs until isLocalRunning turns false; with a hold it also ends
        // then, whichever comes first.
        while ((hold == 0 || System.currentTimeMillis() < end) && AppState.state.value.isLocalRunning) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        AppState.state.value.logs.forEach(::println)
        service.destroy()
    }
}
