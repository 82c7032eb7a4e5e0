@file:OptIn(InternalComposeApi::class)

package H

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

/** Minified compose-runtime Composer, with the members the lowered code calls under their minified names. */
typealias p_2 = Composer

/** startRestartGroup */
fun Composer.X(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()

/** skipping */
fun Composer.D(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.R() = skipToGroupEnd()

/** startReplaceGroup */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** ComposerImpl.end(isNode): endNode for a node, else endReplaceGroup. */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
fun Composer.M(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.f0(value: Any?) = updateRememberedValue(value)

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Float) */
fun Composer.c(value: Float): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** consume(CompositionLocal) */
fun Composer.k(local: CompositionLocal<*>): Any? = consume(local)

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** compoundKeyHash */
val Composer.P_3: Int get() = compoundKeyHash

/** startReusableNode */
fun Composer.Z() = startReusableNode()

/** inserting */
val Composer.O: Boolean get() = inserting

/** createNode */
fun Composer.l(factory: () -> Any?) = createNode(factory)

/** useNode */
fun Composer.i0() = useNode()

/** startDefaults */
fun Composer.T() = startDefaults()

/** endDefaults */
fun Composer.r() = endDefaults()

/** defaultsInvalid */
fun Composer.B(): Boolean = defaultsInvalid

/**
 * Runs a real composable on this composer, as a lowered call does: the composable lambda is
 * invoked as the Function2 of (composer, changed) it compiles to.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.runComposable(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 0)
}

/** Runs a real composable that returns a value on this composer and gives that value. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.composeValue(content: @Composable () -> T): T {
    var result: Any? = null
    runComposable { result = content() }
    return result as T
}
