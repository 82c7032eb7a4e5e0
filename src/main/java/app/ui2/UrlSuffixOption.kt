package app.ui2

/** A base-URL suffix choice: the suffix and the label the menu shows. */
data class UrlSuffixOption(@JvmField val suffix: String, @JvmField val label: String)
