package gateway.ui

/** kotlin.text StringsKt. */
object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** The text cut to max characters, the last one an ellipsis, when it is longer. */
    @JvmStatic fun shorten(max: Int, text: String): String = app.common.Texts.ellipsize(max, text)
}
