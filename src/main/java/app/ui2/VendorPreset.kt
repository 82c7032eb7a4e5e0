package app.ui2

/**
 * 预置服务商模板。
 */
data class VendorPreset(
    val name: String,
    val baseUrl: String,
    val protocol: String = "OPENAI",
    val billing: String = "PAID",
    val note: String = ""
) {
    /**
     * The preset table's form: the defaults mask of the constructor (bit 2 protocol, bit 3 billing,
     * bit 4 note); billing is always left at its default there, so it takes no value.
     */
    constructor(name: String, baseUrl: String, protocol: String?, note: String?, mask: Int) : this(
        name, baseUrl, if (mask and 4 != 0 || protocol == null) "OPENAI" else protocol, "PAID",
        if (mask and 16 != 0 || note == null) "" else note,
    )
}
