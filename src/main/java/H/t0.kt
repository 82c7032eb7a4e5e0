package H

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Minified compose-runtime ScopeUpdateScope (what endRestartGroup gives). */
typealias t0 = ScopeUpdateScope

/** The restart block: setting it is updateScope(block). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)
