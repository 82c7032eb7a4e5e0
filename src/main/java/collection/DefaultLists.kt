package collection

/** The empty list that list defaults are compared with. */
object DefaultLists {
    val EMPTY: List<Nothing> = emptyList()
}
