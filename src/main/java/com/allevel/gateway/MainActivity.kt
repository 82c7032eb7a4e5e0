/*
 * Starts the app's Compose screen, but only after the install passes a signature check. onCreate
 * runs its steps in a fixed order. It checks the signature and, on a mismatch, finishes before
 * preferences are read. It then decodes the stored JSON config, falling back to defaults, and
 * publishes it to ConfigState. Next it switches launcher aliases and optionally hides the task
 * from recents. On Android 13+ it asks for notification permission, and finally it hands the same
 * config to GatewayApp. The permission launcher is a property, so it is registered when the
 * activity is constructed, before onCreate calls launch.
 */
package com.allevel.gateway

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import app.gateway.GatewayConfig
import state.ConfigState
import ui.GatewayApp

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // 安装包完整性校验：入口处比对安装包签名的 SHA-256 与预置值。
        // 不一致则提示后结束, 不进入任何页面, 不读取配置存储。
        if (!verifyPackageSignature()) {
            Toast.makeText(
                this,
                "安装包签名异常，请从官方渠道重新安装",
                Toast.LENGTH_LONG,
            ).show()
            finish()
            return
        }

        // 加载配置（从 SharedPreferences 获取）
        val prefs = applicationContext.getSharedPreferences("qitong_gateway_lite", android.content.Context.MODE_PRIVATE)
        val jsonStr = prefs.getString("config", null)
        // A decode exception of any kind, such as malformed JSON or a type mismatch, yields a
        // default GatewayConfig instead of a crash. Lenient parsing that ignores unknown keys lets
        // stored JSON with extra fields still load.
        val config = if (jsonStr != null) {
            runCatching {
                kotlinx.serialization.json.Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                }.decodeFromString(
                    GatewayConfig.serializer(),
                    jsonStr,
                )
            }.getOrDefault(GatewayConfig())
        } else {
            GatewayConfig()
        }
        // ConfigState receives this config before setContent runs, and GatewayApp is given the
        // same instance.
        ConfigState.update(config)
        // 隐形入口：按伪装风格启用对应的启动别名、停用另一个。
        runCatching {
            val ink = android.content.ComponentName(packageName, "com.allevel.gateway.LauncherInk")
            val cloud = android.content.ComponentName(packageName, "com.allevel.gateway.LauncherCloud")
            // Any iconStyle other than exactly "INK", including other letter cases or an empty
            // value, selects the cloud alias. The other alias is disabled first. DONT_KILL_APP
            // keeps this process alive while the components change. If disabling throws, enabling
            // is skipped and the error is swallowed.
            val useInk = config.iconStyle == "INK"
            val enable = if (useInk) ink else cloud
            val disable = if (useInk) cloud else ink
            runCatching {
                packageManager.setComponentEnabledSetting(
                    disable,
                    android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    android.content.pm.PackageManager.DONT_KILL_APP,
                )
                packageManager.setComponentEnabledSetting(
                    enable,
                    android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    android.content.pm.PackageManager.DONT_KILL_APP,
                )
            }
        }
        // 隐藏最近任务
        if (config.hideFromRecents) {
            runCatching {
                val activityManager = getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                // Only the first app task is excluded, and nothing happens if the list is empty.
                activityManager.appTasks.firstOrNull()?.setExcludeFromRecents(true)
            }
        }
        // 自动检查通知权限 (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request result is ignored, so a denial changes nothing here and the same check
            // runs again on the next launch.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS,
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                // 自动请求权限
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        setContent {
            GatewayApp(config)
        }
    }

    // Android 13+ 通知授权 launcher
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { /* 忽略结果，app 仍可工作 */ }

    /**
     * 安装包签名运行时校验。
     * 取第一个签名者证书, 计算 SHA-256 并与预置值比对。
     */
    private fun verifyPackageSignature(): Boolean = runCatching {
        val pm = packageManager
        // The flag must match the field read below: on API 28+ the signers come from signingInfo,
        // and on older levels from the deprecated signatures array.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.content.pm.PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            @Suppress("DEPRECATION")
            android.content.pm.PackageManager.GET_SIGNATURES
        }
        val info = pm.getPackageInfo(packageName, flags)
        val sigs: Array<android.content.pm.Signature>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                info.signatures
            }
        // A null signer array or an empty one returns false, which makes onCreate finish.
        val signers = sigs ?: return@runCatching false
        val digest = java.security.MessageDigest.getInstance("SHA-256")
        // Only the first signer is hashed, so any further signers are never compared.
        val signer = signers.firstOrNull() ?: return@runCatching false
        val sha = digest.digest(signer.toByteArray())
        // Each byte becomes two lowercase hex digits, for example -1 becomes "ff" and 10 becomes
        // "0a". The 32-byte digest therefore gives 64 characters, which are compared
        // case-sensitively with the constant.
        val hex = sha.joinToString("") { b -> "%02x".format(b) }
        hex == EXPECTED_SIGNATURE_SHA256
    }.getOrElse { t ->
        Log.w("SecurityGuard", "signature check failed", t)
        false
    }

    companion object {
        // 预置的签名 SHA-256（hash 值，非密钥明文）。
        private const val EXPECTED_SIGNATURE_SHA256 = "4c1340ad607548075a9d5b8100b3c1c30edbb993e3f0842558ac8fedf1df1a02"
    }
}
