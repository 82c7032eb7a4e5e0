package app.ui

import E.t1_2
import gateway.ui.ConfigSection
import l3.c_2

/**
 * Every kind calls ConfigSection.showMessage with the same arguments, so kind does not change the
 * behavior.
 */
class StringCallback(
    @JvmField val data: c_2,
    @JvmField val extra: t1_2,
    @JvmField val kind: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (kind) {
            0 -> ConfigSection.showMessage(data, extra, text)
            1 -> ConfigSection.showMessage(data, extra, text)
            2 -> ConfigSection.showMessage(data, extra, text)
            else -> ConfigSection.showMessage(data, extra, text)
        }
    }
}
