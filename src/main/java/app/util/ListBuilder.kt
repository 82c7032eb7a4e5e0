package app.util

/** listOf(vararg), as the preset tables call it. */
fun <T> listOf(vararg items: T): List<T> = items.asList()
