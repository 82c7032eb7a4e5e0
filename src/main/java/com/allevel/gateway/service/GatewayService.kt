/*
 * Runs a gateway server as a foreground service, driven by start intents and a stop action carried
 * by its own notification. Each start stops any running server, reloads the saved config and tries
 * up to six consecutive ports until one binds. Progress and failures are pushed into the shared
 * AppState flow, and the notification is rebuilt on each change. A partial wake lock is held while
 * the server runs, and both stop paths release it, stop the server and mark the state stopped.
 */
package com.allevel.gateway.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.allevel.gateway.MainActivity
import com.allevel.gateway.R
import compat.ForegroundCompat
import app.gateway.ModelUtils
import kotlinx.coroutines.flow.update
import state.AppState
import state.StatusChannels
import storage.ConfigStore

class GatewayService : Service() {

    /**
     * Null whenever no server is listening; every start or stop path stops and clears it first, so
     * only one instance is ever kept.
     */
    private var server: ModelUtils? = null
    private lateinit var store: ConfigStore
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()
        store = ConfigStore(this)
        
        // Create the status notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StatusChannels.prepare()
            val statusChannel = StatusChannels.create()
            statusChannel.description = "本地网关运行状态与停止按钮"
            StatusChannels.configure(statusChannel)
            
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(statusChannel)
        }
    }

    override fun onDestroy() {
        releaseWakeLock()
        server?.stop()
        server = null
        AppState.markStopped()
        super.onDestroy()
    }

    private fun releaseWakeLock() {
        // Any exception from the held check or release is swallowed, so the reference is still
        // cleared afterwards.
        runCatching {
            if (wakeLock?.isHeld == true) wakeLock?.release()
        }
        wakeLock = null
    }

    /**
     * Anything other than the stop action, including a null intent, counts as a start request and
     * restarts the server with freshly loaded config.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (action == ACTION_STOP) {
            server?.stop()
            server = null
            releaseWakeLock()
            AppState.markStopped()
            AppState.log("网关已停止")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        // The old server is stopped before retrying so its port is released and can be rebound.
        server?.stop()
        server = null

        var config = store.load().normalized()
        val originalPort = config.port

        AppState.state.update {
            it.copy(
                isWaking = true,
                config = config,
                error = null
            )
        }

        // Going foreground happens before config is checked, so even a failed start first posts a
        // notification and then removes it.
        val startingNotification = buildNotification("正在启动", "正在监听端口 $originalPort")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundCompat.start(this, startingNotification)
        } else {
            startForeground(FOREGROUND_ID, startingNotification)
        }

        val upstream = config.baseUrl
        val model = config.model
        if (upstream.isBlank() || model.isBlank()) {
            AppState.error("请先填写接口地址和模型名称")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_STICKY
        }

        var lastError: Exception? = null
        // Six ports are tried in order: with port 8080 the loop tries 8080 through 8085.
        for (candidatePort in originalPort..originalPort + 5) {
            try {
                // The server receives a loader rather than a snapshot, so it can read the current
                // stored config itself.
                val newServer = ModelUtils({ store.load().normalized() }, { AppState.log(it) })
                newServer.start(candidatePort, config.allowLan)
                server = newServer
                
                // Update state after successful start
                AppState.state.update {
                    it.copy(
                        isLocalRunning = true,
                        isWaking = false,
                        effectiveRecognizedPort = candidatePort,
                        allowLan = config.allowLan,
                        config = config,
                        error = null
                    )
                }

                // The host is only used in the log line; the notification always shows the
                // loopback address.
                val host = if (config.allowLan) "0.0.0.0" else "127.0.0.1"
                AppState.log("监听 $host:$candidatePort，上游 $upstream，模型 $model")
                
                // Update notification to show success
                val runningNotification = buildNotification("云枢运行中", "地址 http://127.0.0.1:$candidatePort/v1 · 模型 $model")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundCompat.start(this, runningNotification)
                } else {
                    startForeground(FOREGROUND_ID, runningNotification)
                }
                
                // Acquire WakeLock
                if (wakeLock?.isHeld != true) {
                    val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                    // Without reference counting, one release frees the lock no matter how many
                    // starts reached this point, and the held check above avoids acquiring it
                    // twice.
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sampleco:gateway").apply {
                        setReferenceCounted(false)
                        acquire()
                    }
                }
                return START_STICKY
            } catch (e: Exception) {
                lastError = e
                // A failure counts as a port conflict if it is a BindException or its message
                // mentions bind in any case; any other error ends the loop at once.
                val isBindError = e is java.net.BindException || (e.message?.contains("bind", ignoreCase = true) == true)
                if (isBindError) {
                    AppState.log("端口 $candidatePort 被占用，尝试下一个端口")
                    continue
                } else {
                    break
                }
            }
        }

        // After six bind failures the last bind error's message is shown; the fallback text only
        // appears if no exception was recorded.
        val errMsg = lastError?.message ?: "端口均被占用"
        AppState.error("启动失败: $errMsg")
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val FOREGROUND_ID = 1001
        private const val ACTION_STOP = "com.allevel.gateway.action.STOP"
    }

    private fun buildNotification(title: String, text: String): Notification {
        val openIntent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request codes 0 and 1 keep the open and stop pending intents distinct; FLAG_IMMUTABLE is
        // required for pending intents from API 31.
        val contentPi = PendingIntent.getActivity(
            this, 0, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val stopIntent = Intent(this, GatewayService::class.java).setAction(ACTION_STOP)
        val stopPi = PendingIntent.getService(
            this, 1, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        
        val builder = NotificationCompat.Builder(this, StatusChannels.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_gateway)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(contentPi)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(0, "停止", stopPi)
            
        // The big text style shows the full address and model line when the notification is
        // expanded.
        val style = NotificationCompat.BigTextStyle().bigText(text)
        builder.setStyle(style)

        return builder.build()
    }
}
