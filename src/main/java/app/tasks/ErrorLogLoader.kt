package app.tasks

/** The same task as app.coroutine.BackgroundTask. */
typealias ErrorLogLoader = app.coroutine.BackgroundTask
