/*
 * Describes an available release, including whether it is forced and where to download it.
 */
package app.gateway

data class RemoteRelease(
    val version: String,
    val notes: String,
    val announcement: String,
    val force: Boolean,
    val downloadUrl: String,
)
