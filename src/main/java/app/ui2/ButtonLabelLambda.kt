/*
 * Draws the label content for buttons and rows as a Compose function that takes a scope, a
 * Composer and change flags, and kind picks one of eight bodies. Every branch first decides from
 * the flags and composer.skipping whether it may call skipToGroupEnd. Otherwise it reads
 * state.value and emits text, sometimes with a trailing arrow icon, a spinner or a refresh icon.
 * state is only read here, never written, so the label changes only when whoever owns that
 * MutableState writes a new value and the caller composes again.
 */
package app.ui2

import app.compose.LoweredModifiers
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons
import app.compose.LoweredIcon
import app.compose.LoweredComposableLambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.LoweredText
import app.compose.LoweredProgressIndicator
import app.compose.weight
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import app.gateway.ApiProfile
import app.compose.LoweredLayouts.Spacer

/**
 * kind selects the label and the type state.value must hold. Kinds 0, 1 and 4 read an
 * ApiProfile, kinds 2, 3, 5 and 6 read a Boolean, and any other kind hands state itself to
 * ScreenContentPiece. A mismatched value throws ClassCastException.
 */
class ButtonLabelLambda(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only kind 4 reads scope, as a RowScope. Every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Modifier here is the empty modifier. Kind 3 sizes it, 14 for the spinner and 15 for the
        // refresh icon, and kind 4 weights it; every other kind passes null as the text's
        // modifier.
        val modifier = Modifier
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skipping is allowed only when the masked flags equal 16 and the composer reports
                // skipping. With changed=17, 17 and 0x11 = 17, so the label is emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text is providerLabel of the current profile's protocol, recomputed on
                    // every pass that is not skipped, and the ArrowDropDown icon is emitted right
                    // after it.
                    LoweredText.Text(providerLabel((state.value as ApiProfile).protocol), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878)
                    LoweredIcon.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same shape as kind 0, but the text is billingModeLabel of the profile's
                    // billingMode.
                    LoweredText.Text(billingModeLabel((state.value as ApiProfile).billingMode), null, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878)
                    LoweredIcon.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // true picks the first string and false the second. Nothing else is emitted,
                    // so there is no icon.
                    LoweredText.Text(
                        if (state.value as Boolean) "收起高级项" else "高级：自定义路径 / 额度",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070,
                    )
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both this test and the text below read state.value in the same pass, so the
                    // spinner and "拉取中" always appear together. Each side has its own group key and
                    // its own endReplaceGroup().
                    if (state.value as Boolean) {
                        // Because the two sides use different group keys, a flip of the Boolean
                        // makes the composer treat the spinner and the refresh icon as different
                        // groups rather than reusing one slot layout for the other.
                        composer.startReplaceGroup(890086222)
                        LoweredProgressIndicator.CircularProgressIndicator(LoweredModifiers.size(modifier, 14), 0L, 2, 0L, 0, composer, 390)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(890214779)
                        LoweredIcon.Icon(Icons.Filled.Refresh, null, LoweredModifiers.size(modifier, 15), 0L,
                            composer, 432, 8)
                        composer.endReplaceGroup()
                    }
                    // The spacer of width 4 is emitted in both states, after whichever indicator
                    // was drawn and before the text.
                    Spacer(composer, LoweredModifiers.width(4))
                    LoweredText.Text(
                        if (state.value as Boolean) "拉取中" else "拉取模型",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070,
                    )
                }
                return Unit
            }
            4 -> {
                // Kind 4 is the only branch that needs the scope, because weight is called on a
                // RowScope. Any other value throws here before anything is drawn.
                val rowScope = scope as RowScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When both bits of 6 are clear, 4 or 2 is ORed in from composer.changed(rowScope). For
                // example, changed=16 becomes 18, and 18 and 0x13 = 18 may skip. If it becomes 20
                // instead, 20 and 0x13 = 16, so the row redraws.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The text is the fixed prefix plus suffixLabel of the profile's apiSuffix.
                    // weight 1 with fill true gives it the width left in the row after the arrow
                    // icon that follows.
                    LoweredText.Text(
                        "接口后缀：" + suffixLabel((state.value as ApiProfile).apiSuffix),
                        rowScope.weight(modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                        0, null, null, composer, 0, 3072, 122876,
                    )
                    LoweredIcon.Icon(Icons.Filled.ArrowDropDown, null, null, 0L, composer, 48, 12)
                }
                return Unit
            }
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 5 and 6 are the same single-text toggle with different wording: true
                    // picks the first string, false the second.
                    LoweredText.Text(
                        if (state.value as Boolean) "隐藏" else "显示",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070,
                    )
                }
                return Unit
            }
            6 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same Boolean switch as kind 5, with its own pair of strings.
                    LoweredText.Text(
                        if (state.value as Boolean) "收起" else "查看",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070,
                    )
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A new ScreenContentPiece(state, 7) is constructed on each pass that is not
                    // skipped and handed to remember under key 55073684. The result becomes the
                    // content of the section named by the first argument.
                    gateway.ui.SettingsUi.SettingsSection(
                        "关于",
                        null,
                        LoweredComposableLambda.remember(55073684, ScreenContentPiece(state, 7), composer),
                        composer,
                        438,
                    )
                }
                return Unit
            }
        }
    }
}
