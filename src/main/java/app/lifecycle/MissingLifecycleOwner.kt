/*
 * Default factory for a lifecycle owner local; calling it always throws IllegalStateException.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner

object MissingLifecycleOwner : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
