package app.data

/** The one ConfigStore, in storage. */
typealias ConfigStore = storage.ConfigStore
