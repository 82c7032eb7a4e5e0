/*
 * Coroutine that, once terms are accepted, starts a BackgroundTask thread, loads a RemoteRelease
 * on Dispatchers.IO and may raise the update prompt. It reads termsAccepted and configState, and
 * writes updateInfoState and showUpdateState only when the release is newer than the installed
 * version or carries an announcement not yet seen. Stage 0 runs the checks and the load; stage 1
 * is the resume after the load suspends, and both fall through to the comparison with the loaded
 * value in outcome.
 */
package app.ui

import app.coroutine.LoweredSuspendLambda
import app.lang.ResultCalls
import androidx.compose.runtime.MutableState
import android.content.Context
import app.gateway.GatewayConfig
import app.gateway.RemoteRelease
import app.coroutine.BackgroundTask
import gateway.ui.FilterChip
import gateway.ui.SettingsUi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// 获取远程版本信息，版本更新或说明变化时显示更新提示
class UpdateCheckCoroutine(
    @JvmField val appContext: Context,
    @JvmField val termsAccepted: MutableState<Any?>,
    @JvmField val configState: MutableState<Any?>,
    @JvmField val updateInfoState: MutableState<Any?>,
    @JvmField val showUpdateState: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : LoweredSuspendLambda(2, completion), (Any?, Any?) -> Any? {
    @JvmField var stage: Int = 0
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val coroutine = UpdateCheckCoroutine(appContext, termsAccepted, configState, updateInfoState, showUpdateState, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(scopeArg: Any?, completion: Any?): Any? =
        (create(scopeArg as CoroutineScope, completion as Continuation<Any?>) as UpdateCheckCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        when (this.stage) {
            0 -> {
                ResultCalls.throwOnFailure(outcome)
                // Terms not yet accepted stop the check before anything is started or requested.
                if (!(termsAccepted.value as Boolean)) return Unit
                // The thread starts before the URL check, so it runs even when UPDATE_URL is
                // blank.
                Thread(BackgroundTask(appContext, 2)).start()
                if (FilterChip.UPDATE_URL.isBlank()) return Unit
                // Setting stage to 1 before withContext makes a resume enter the next branch,
                // where outcome holds the loaded value.
                this.stage = 1; outcome = app.coroutine.CoroutineCalls.withContext(Dispatchers.IO, SuspendLoader(2, null), this); if (outcome === suspended) return suspended
            }
            1 -> ResultCalls.throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null release ends the check with no state changed.
        val release = outcome as RemoteRelease? ?: return Unit
        val versionName = try { appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName } catch (e: Throwable) { null }
        // When the package info cannot be read or has no versionName, 1.0.0 is compared instead.
        val currentVersion = versionName ?: "1.0.0"
        val newer = SettingsUi.isNewerVersion(release.version, currentVersion)
        val announcement = release.announcement
        // An announcement counts as new only when it differs from seenAnnouncement. Either a newer version or a
        // new announcement shows the prompt.
        val newAnnouncement = !announcement.isBlank() && announcement != (configState.value as GatewayConfig).seenAnnouncement
        if (newer || newAnnouncement) {
            updateInfoState.value = release
            // Both writes happen together, so updateInfoState holds a release whenever this path
            // sets showUpdateState to true.
            showUpdateState.value = true
        }
        return Unit
    }
}
