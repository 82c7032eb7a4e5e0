package B1

/** Minified kotlin EmptyList. */
object z_2 {
    @JvmField
    val f: List<Nothing> = emptyList()
}
