package app.compose

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/** The two lambdas of findViewTreeSavedStateRegistryOwner (savedstate): parentView steps to the parent view, savedStateRegistryOwner reads the owner tag. */
object ViewTreeLambdas {
    @JvmField val parentView: (View) -> View? = { it.parent as? View }

    @JvmField val savedStateRegistryOwner: (View) -> SavedStateRegistryOwner? = { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
}
