package l1

import androidx.savedstate.SavedStateRegistryOwner

/** Minified androidx-savedstate SavedStateRegistryOwner. */
typealias f = SavedStateRegistryOwner
