@file:Suppress("FunctionName", "UNUSED_PARAMETER", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import app.compose.LoweredLayouts
import app.compose.LoweredMenu
import app.compose.LoweredButtons
import app.compose.LoweredText

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.BorderStroke

/*
 * The real composables and layout functions that the lowered tab bodies call in their lowered form,
 * with the composer and the change and default flags passed explicitly: each goes to the adapter that
 * runs the library's lowered function. Colours and sizes come as Color and TextUnit or as packed Longs.
 */

private fun packed(value: Any): Long = when (value) {
    is Color -> value.value.toLong()
    is TextUnit -> value.packedValue
    else -> value as Long
}

/** material3 Text */
internal fun Text(
    text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
    changed1: Int, default: Int,
) = LoweredText.Text(
    text, modifier, packed(color), packed(fontSize), fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

/** foundation Spacer */
internal fun Spacer(composer: Composer, modifier: Modifier) = LoweredLayouts.Spacer(composer, modifier)

/** foundation columnMeasurePolicy */
internal fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    LoweredLayouts.columnMeasurePolicy(arrangement, alignment, composer, changed)

/** foundation rowMeasurePolicy */
internal fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    LoweredLayouts.rowMeasurePolicy(arrangement, alignment, composer, changed)

/** material3 IconButton */
internal fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
    content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int,
) = LoweredButtons.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, default)

/** material3 Button */
internal fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>,
    composer: Composer, changed: Int, default: Int,
) = LoweredButtons.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

/** material3 OutlinedButton */
internal fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>,
    composer: Composer, changed: Int, default: Int,
) = LoweredButtons.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)

/** material3 DropdownMenuItem, its default mask dropped as in LoweredMenu */
internal fun DropdownMenuItem(
    text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?,
    enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?, composer: Composer,
    changed: Int,
) = LoweredMenu.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource, composer, changed)
