package app.events

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of compose-foundation's collectIs{Pressed,Focused,Hovered,Dragged}AsState (one class
 * serves all four here; which one [kind] 7 is, is not known). Each keeps the interactions that have started and not
 * ended in [list] and sets [state] to whether any is left; each sees only its own kind of interaction,
 * so this one follows all four.
 */
class InteractionCollector(private val list: MutableList<Any?>, private val kind: Int, private val state: MutableState<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PressInteraction.Press, is FocusInteraction.Focus, is HoverInteraction.Enter, is DragInteraction.Start -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
            is HoverInteraction.Exit -> list.remove(value.enter)
            is DragInteraction.Stop -> list.remove(value.start)
            is DragInteraction.Cancel -> list.remove(value.start)
        }
        state.value = list.isNotEmpty()
    }
}
