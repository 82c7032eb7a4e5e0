package io.ktor.server.http

import android.app.NotificationChannel

/** An R8-outlined NotificationChannel setter that landed in this package: the channel's description. */
object a_2 {
    fun u(channel: NotificationChannel) {
        channel.description = "本地网关运行状态与停止按钮"
    }
}
