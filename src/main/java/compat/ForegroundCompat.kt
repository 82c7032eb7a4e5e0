package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Android 14+ foreground start, which must name the service's foreground type (manifest: dataSync). */
object ForegroundCompat {
    private const val FOREGROUND_ID = 1001

    fun start(service: Service, notification: Notification) {
        service.startForeground(FOREGROUND_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}
