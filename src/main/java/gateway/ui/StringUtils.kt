package gateway.ui

/** kotlin.text StringsKt. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
