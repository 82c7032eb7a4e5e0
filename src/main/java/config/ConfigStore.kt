package config

/** The one ConfigStore, in storage. */
typealias ConfigStore = storage.ConfigStore
