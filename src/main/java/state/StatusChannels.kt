package state

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel "gateway_status" that the service's notification is posted on (API 26+). */
object StatusChannels {
    const val CHANNEL_ID = "gateway_status"

    /** Kept as the first step of the channel setup; the channel needs nothing before it is built. */
    fun prepare() = Unit

    fun create() = NotificationChannel(CHANNEL_ID, "网关状态", NotificationManager.IMPORTANCE_LOW)

    /** A quiet, ongoing status: no badge on the launcher icon. */
    fun configure(channel: NotificationChannel) = channel.setShowBadge(false)
}
