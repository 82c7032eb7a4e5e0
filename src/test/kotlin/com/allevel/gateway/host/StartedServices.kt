package com.allevel.gateway.host

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.allevel.gateway.service.GatewayService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Robolectric's part of starting a service: it records the intents the app starts services with and
 * runs none. Each recorded intent goes to the one GatewayService, created on the first, as the system
 * would deliver it.
 */
object StartedServices {
    private var service: ServiceController<GatewayService>? = null
    private var startId = 0

    /** Delivers the intents started since the last call, and returns them. */
    fun run(): List<Intent> {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        return generateSequence { app.nextStartedService }.toList().onEach { intent ->
            val controller = service ?: Robolectric.buildService(GatewayService::class.java, intent).create().also { service = it }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
    }

    /** Ends the service (its server with it), as the system does when the app goes. */
    fun destroy() {
        service?.destroy()
        service = null
    }
}
