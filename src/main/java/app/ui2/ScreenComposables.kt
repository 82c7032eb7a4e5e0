package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/*
 * ScreenContentLambda calls the material3 buttons and text field by their minified names (E.Z0_2,
 * E.Q0_2) with named arguments, as source composables; these are those composables.
 */

/** E.Z0_2 as composables: b Button, f OutlinedButton, h TextButton. */
object MinifiedButtons {
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) = Button(onClick, modifier, content = content)

    @Composable
    fun f(onClick: () -> Unit, shape: Shape = ButtonDefaults.outlinedShape, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick, shape = shape, content = content)

    @Composable
    fun h(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = TextButton(onClick, content = content)
}

/** E.Q0_2 as a composable: a OutlinedTextField. */
object MinifiedTextFields {
    @Composable
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, label: @Composable () -> Unit,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default, singleLine: Boolean = false,
    ) = OutlinedTextField(value, onValueChange, modifier, label = label, keyboardOptions = keyboardOptions, singleLine = singleLine)
}
