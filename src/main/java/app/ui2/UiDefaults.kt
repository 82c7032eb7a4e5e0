package app.ui2

/** A static that ScopedContent variant 1 reads and never uses; nothing in the tree gives it a value. */
object UiDefaults {
    @JvmField val options: Any? = null
}
