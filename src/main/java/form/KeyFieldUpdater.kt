package form

import androidx.compose.runtime.MutableState

/** The access-key form's field edits: app.ui.StateUpdateAction (18 label, 19 key, 20 filter text, 21 enabled). */
@Suppress("FunctionName")
internal fun KeyFieldUpdater(state: MutableState<*>, caseIndex: Int) = app.ui.StateUpdateAction(state, caseIndex)
