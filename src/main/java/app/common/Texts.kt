package app.common

/** kotlin.text helpers of the model lists. */
object Texts {
    fun isBlank(text: String): Boolean = text.isBlank()

    /** The text cut to max characters, the last one an ellipsis, when it is longer. */
    fun ellipsize(max: Int, text: String): String = if (text.length <= max) text else text.take(max - 1) + "…"
}
