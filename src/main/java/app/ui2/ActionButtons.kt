/*
 * Supplies the text content of six buttons as composable lambdas that take a RowScope. Each
 * companion constant fixes one kind, and invoke emits the label for that kind and nothing else.
 * Kinds 0 to 4 each have their own branch. Every other value, including the 5 used by
 * OPEN_WEBSITE, falls to the else branch. The RowScope argument is never read; it exists only so
 * the object fits a row-content slot.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.compose.LoweredText
import androidx.compose.foundation.layout.RowScope

/**
 * Content of the main screen's buttons; [kind] picks the label that is shown.
 */
class ActionButtons(val kind: Int) : (RowScope, Composer, Int) -> Unit {

    /**
     * Only bits 0x10 and 0x01 of changed are tested. The first branch needs 0x10 set, 0x01 clear
     * and composer.skipping true; any other combination reaches the label call. Every kind repeats this
     * test.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoweredText.Text("一键推荐配置", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoweredText.Text("保存网络参数", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoweredText.Text("停止", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoweredText.Text("退出应用（同时停止后台网关）", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoweredText.Text("清空", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            else -> {
                // Any kind not matched above ends up here, so negative or larger values show this
                // label as well.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoweredText.Text("打开官网", null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
        }
    }

    /**
     * Each constant is created once, when the companion is initialized, and is then reused. Every
     * reference therefore passes the same lambda object instead of building a new one.
     */
    companion object {
        @JvmField
        val RECOMMEND = ActionButtons(0)

        @JvmField
        val SAVE_NETWORK = ActionButtons(1)

        @JvmField
        val STOP = ActionButtons(2)

        @JvmField
        val EXIT = ActionButtons(3)

        @JvmField
        val CLEAR = ActionButtons(4)

        @JvmField
        val OPEN_WEBSITE = ActionButtons(5)
    }
}
