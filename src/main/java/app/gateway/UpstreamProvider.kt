package app.gateway

/** The API editor's name for an API profile. */
typealias UpstreamProvider = ApiProfile
