package l1

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/** The two lambdas of findViewTreeSavedStateRegistryOwner: g steps to the parent view, h reads the owner tag. */
object g_2 {
    @JvmField val g: (View) -> View? = { it.parent as? View }

    @JvmField val h: (View) -> SavedStateRegistryOwner? = { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
}
