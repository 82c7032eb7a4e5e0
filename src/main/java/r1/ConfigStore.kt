package r1

/** The one ConfigStore, in storage. */
typealias ConfigStore = storage.ConfigStore
