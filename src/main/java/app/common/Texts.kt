package app.common

/** Text shaping of the model lists and chips. */
object Texts {
    /** The text cut to max characters, the last one an ellipsis, when it is longer. */
    fun ellipsize(max: Int, text: String): String = if (text.length <= max) text else text.take(max - 1) + "…"
}
