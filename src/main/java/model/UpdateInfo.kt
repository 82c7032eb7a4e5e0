package model

/** The release the update check found. */
typealias UpdateInfo = app.gateway.RemoteRelease
