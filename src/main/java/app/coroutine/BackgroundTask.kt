package app.coroutine

import android.content.Context

/**
 * The task started on a plain thread once the terms are accepted and on each update check (kind
 * 2). What it ran is not in the tree: its callers only start it, so it does nothing.
 */
class BackgroundTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() = Unit
}
