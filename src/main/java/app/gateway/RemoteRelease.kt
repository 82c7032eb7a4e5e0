package app.gateway

data class RemoteRelease(
    val version: String,
    val notes: String,
    val announcement: String,
    val force: Boolean,
    val downloadUrl: String,
) {
    // Names the update notice reads for these fields.
    val message: String get() = announcement
    val note: String get() = announcement
    val changelog: String get() = notes
    val forceUpdate: Boolean get() = force
    @JvmField val pageUrl: String = downloadUrl
}
