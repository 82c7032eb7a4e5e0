package gateway.ui

/** App helpers of the settings and update screens. */
object SettingsUi {
    /**
     * True when version is above current, compared number by number ("1.10" is above "1.9"); a
     * missing part counts as 0 and the non-digits in a part are ignored, so "v1.2.0" equals "1.2".
     */
    @JvmStatic
    fun isNewerVersion(version: String, current: String): Boolean {
        fun parts(text: String) = text.trim().split('.').map { part -> part.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        val offered = parts(version)
        val installed = parts(current)
        for (i in 0 until maxOf(offered.size, installed.size)) {
            val a = offered.getOrElse(i) { 0 }
            val b = installed.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return false
    }
}
