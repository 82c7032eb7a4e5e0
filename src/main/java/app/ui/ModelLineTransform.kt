package app.ui

/** A line of text that ThemedContent kind 0 shows small. */
class ModelLineTransform(@JvmField val text: String)
