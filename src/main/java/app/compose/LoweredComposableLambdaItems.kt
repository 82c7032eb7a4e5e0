@file:Suppress("FunctionName")

package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui2.InjectionItemsLambda
import app.ui2.LogSectionItem
import app.ui2.PortMappingItem
import app.ui2.ServiceStatusItem
import app.ui2.SettingsItemsLambda

/*
 * ComposableLambdaImpl(tracked, key, block) for the list items whose block is a class with a
 * composable invoke(LazyItemScope) rather than the lowered function of (scope, composer, changed)
 * it compiled to: the block runs that invoke.
 */

private fun item(content: @Composable (LazyItemScope) -> Unit): Any = app.ui2.lazyItem(content)

internal fun LoweredComposableLambda(tracked: Boolean, key: Int, block: ServiceStatusItem) = LoweredComposableLambda(tracked, key, item { block(it) })

internal fun LoweredComposableLambda(tracked: Boolean, key: Int, block: PortMappingItem) = LoweredComposableLambda(tracked, key, item { block(it) })

internal fun LoweredComposableLambda(tracked: Boolean, key: Int, block: LogSectionItem) = LoweredComposableLambda(tracked, key, item { block(it) })

fun LoweredComposableLambda(tracked: Boolean, key: Int, block: InjectionItemsLambda) = LoweredComposableLambda(tracked, key, item { block(it) })

fun LoweredComposableLambda(tracked: Boolean, key: Int, block: SettingsItemsLambda) = LoweredComposableLambda(tracked, key, item { block(it) })
